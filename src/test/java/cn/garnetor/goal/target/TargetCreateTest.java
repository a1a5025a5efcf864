/*
 * Tests goal creation on TargetCreateActivity: the choice of plan and rest days, the check-in
 * window and the start date. Every test starts signed in on a new screen. submit() confirms,
 * checks that SetMoneyActivity opened once for the goal, and returns the goal's JSON as the server
 * holds it, which the tests search for fields. A refused input is shown by a toast or a dialog and
 * by no screen being started.
 */
package cn.garnetor.goal.target;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.target.ui.activity.SetMoneyActivity;
import cn.garnetor.goal.mvp.target.ui.activity.TargetCreateActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TargetCreateTest extends TargetTestBase {
    private TargetCreateActivity screen;

    @Before
    public void open() {
        signIn("13900000701");
        screen = Robolectric.buildActivity(TargetCreateActivity.class, new Intent(app(), TargetCreateActivity.class)).setup().get();
    }

    private void click(int id) {
        // Clicks through TargetTestBase.click, so the clock moves and the looper idles as for any
        // click.
        click(screen.findViewById(id));
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void assertToast(int text) {
        // A refused step shows the toast and starts no screen.
        assertEquals(screen.getString(text), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Submits and returns the goal as the backend holds it, after checking SetMoneyActivity opened for it. */
    private String submit() throws Exception {
        // The request is asynchronous, so the test waits until the next screen is started.
        click(R.id.btn_next_step);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SetMoneyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("每天跑步", next.getStringExtra("goalTitle"));
        settle();
        assertNull("sent once", shadowOf(screen).getNextStartedActivity());
        // The goal's id comes from the intent extra, so the JSON read is for the goal just made.
        return goal(next.getStringExtra("goalId"));
    }

    private static void assertHas(String goal, String... parts) {
        for (String part : parts) assertTrue(goal, goal.contains(part));
    }

    @Test
    public void createsTheGoalAndOpensSetMoney() throws Exception {
        // Confirming with an empty title is refused first.
        click(R.id.btn_next_step);
        assertToast(R.string.ymj_goal_select_please_title);
        type(R.id.title_edit, "每天跑步");
        type(R.id.content_edit, "五公里");
        // Picked options: a 30-day plan, two rest days giving 4 holidays, a custom check-in window
        // from 06:30 whose end stays at 21:00, the imgwords check-in type (sign_type 2) and a
        // start tomorrow.
        click(R.id.three_zero);
        click(R.id.two_days);
        click(R.id.custom_day);
        type(R.id.target_time_edit_start, "06:30");
        click(R.id.imgwords);
        click(R.id.tommrow);
        // Tomorrow is now plus 86,400,000 ms, formatted in the default time zone as the screen
        // formats it.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L));
        assertHas(submit(), "\"describe\":\"五公里\"", "\"days\":30,", "\"holidays\":4,", "\"sign_type\":2,",
                "\"sign_time_start\":\"06:30\"", "\"sign_time_end\":\"21:00\"", "\"start_date\":\"" + tomorrow + "\"");
    }

    @Test
    public void restDaysOverEightyPercentAreRefused() throws Exception {
        type(R.id.title_edit, "每天跑步");
        // A touch on the field comes before typing, as a user taps it first.
        screen.findViewById(R.id.hope_edit).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // 17 rest days in the default 21-day plan is 81%, over 80%, so confirming is refused; 16
        // is 76% and passes.
        type(R.id.hope_edit, "17");
        click(R.id.btn_next_step);
        assertToast(R.string.ymj_goal_select_days_hope_eighty_percent);
        type(R.id.hope_edit, "16");
        // Without a custom window the day runs from 00:00 to 23:59.
        assertHas(submit(), "\"days\":21,", "\"holidays\":16,", "\"sign_time_start\":\"00:00\"", "\"sign_time_end\":\"23:59\"");
        // Two rest days on the 21-day plan give 3 holidays.
        click(R.id.two_days);
        assertHas(submit(), "\"holidays\":3,");
        // Choosing custom rest days reads the field again, now 12.
        click(R.id.custom_hope_days);
        type(R.id.hope_edit, "12");
        assertHas(submit(), "\"holidays\":12,");
    }

    @Test
    public void customPlanAndCheckInWindowAreChecked() throws Exception {
        type(R.id.title_edit, "每天跑步");
        click(R.id.custom_day);
        // "9:00" lacks the leading zero and fails the time format check.
        type(R.id.target_time_edit_end, "9:00");
        click(R.id.btn_next_step);
        assertToast(R.string.ymj_goal_select_please_time_format);
        type(R.id.target_time_edit_end, "22:00");
        click(R.id.custom_plan_days);
        // A 5-day plan is refused in a dialog with a knowbutton and starts nothing.
        type(R.id.plan_edit, "5");
        click(R.id.btn_next_step);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.knowbutton));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // 400 days passes the screen and is refused with a toast the test waits for, as the reply
        // comes back asynchronously.
        type(R.id.plan_edit, "400");
        click(R.id.btn_next_step);
        waitFor(() -> "挑战天数应在1到365天之间".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        type(R.id.plan_edit, "40");
        // 40 days gives 10 holidays, and the custom window starts at 07:00 when only the end was
        // typed.
        assertHas(submit(), "\"days\":40,", "\"holidays\":10,", "\"sign_time_start\":\"07:00\"", "\"sign_time_end\":\"22:00\"");
        // a seven-day plan stays valid when the field is touched again
        type(R.id.plan_edit, "7");
        screen.findViewById(R.id.plan_edit).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertHas(submit(), "\"days\":7,");
    }
}
