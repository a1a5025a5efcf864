/*
 * Tests the "me" tab of the main screen: the profile, wallet balance and unread-message icon, the
 * current and history goal tabs, and the invite entry. Goals are made and paid through the app's
 * own service before the main screen is built, and the server's clock is moved so a short goal
 * ends. Tabs are found by page class among the fragment's children and rows by the text they show,
 * waiting with the looper's clock running, since loads and posted work arrive late.
 */
package cn.garnetor.goal.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.widget.dilog.share.TargetSuccessShareView;
import cn.garnetor.goal.mvp.find.ui.activity.TargetDetailActivity;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.SettingActivity;
import cn.garnetor.goal.mvp.mine.ui.fragment.CurrentTargetFragment;
import cn.garnetor.goal.mvp.mine.ui.fragment.HistoryTargetFragment;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;
import cn.garnetor.goal.mvp.webview.YPageWebviewActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends MineBase {

    @Test
    public void profileShowsUserWalletAndUnreadState() {
        signIn("13900000101");
        paidGoal("每天跑步", 10);
        server.topUp("13900000101", "12.50");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeFragment me = openMe(main);
        TextView balance = me.getView().findViewById(R.id.me_my_balance_tv_content);
        TextView name = me.getView().findViewById(R.id.me_name);
        ImageView message = me.getView().findViewById(R.id.me_iv_message);
        // Waits for the balance, the name, and for the message icon to no longer be the
        // ic_dialog_email drawable.
        waitTimed(() -> balance.getText().toString().contains("12.50") && name.getText().length() > 0
                && shadowOf(message.getDrawable()).getCreatedFromResId() != android.R.drawable.ic_dialog_email);
        assertEquals("用户0101", name.getText().toString());
        // the paid goal's notice is unread
        assertEquals(R.drawable.ic_news, shadowOf(message.getDrawable()).getCreatedFromResId());

        // settings, started from the main screen, hands its refresh back through it
        server.topUp("13900000101", "5");
        me.getView().findViewById(R.id.me_iv_setting).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        setting.finish();
        // Settings is finished and its result handed back to the main screen, which triggers the
        // reload the wait below checks.
        shadowOf(main).receiveResult(started, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        waitTimed(() -> balance.getText().toString().contains("17.50"));
    }

    @Test
    public void goalTabsListOpenAndShare() {
        signIn("13900000102");
        paidGoal("读完一本书", 1);
        // Moving the server clock two days ends the one-day goal unmet, so it shows under history;
        // the ten-day goal is made after the shift.
        server.shiftClock(Duration.ofDays(2)); // the first goal ends unmet
        String current = paidGoal("早睡早起", 10);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeFragment me = openMe(main);
        TextView currentTab = me.getView().findViewById(R.id.me_tv_current_target);
        // The current tab label ends with its goal count, here 1.
        waitTimed(() -> currentTab.getText().toString().endsWith("1"));
        // Settling first keeps the pages found next from being replaced by a later setup.
        settle(); // each user-info answer sets up the pager's pages anew
        Fragment history = tab(me, HistoryTargetFragment.class), now = tab(me, CurrentTargetFragment.class);
        waitTimed(() -> row(history, "读完一本书") != null && row(now, "早睡早起") != null);
        assertEquals(me.getString(R.string.ymj_me_target_history) + "\t1", ((TextView) me.getView().findViewById(R.id.me_tv_history_target)).getText().toString());
        // The ended goal is not listed among current goals.
        assertNull(row(now, "读完一本书"));

        row(now, "早睡早起").performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TargetDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the goal id inside a bundle extra, not as a plain extra.
        assertEquals(current, detail.getBundleExtra("TargetDetailActivity_goal_id_bundle").getString("TargetDetailActivity_goal_id"));

        row(now, "早睡早起").findViewById(R.id.item_current_target_btn_invalid_crowd).performClick();
        shadowOf(getMainLooper()).idle();
        // Tapping the share button adds the share view as a child fragment of the current-goals
        // page; the test expects it to be the first child fragment.
        Fragment share = now.getChildFragmentManager().getFragments().get(0);
        assertTrue(share instanceof TargetSuccessShareView);
        assertEquals("早睡早起", ((TextView) share.getView().findViewById(R.id.share_describe)).getText().toString());
    }

    @Test
    public void inviteOpensTheInvitePage() {
        signIn("13900000103");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openMe(main).getView().findViewById(R.id.me_rl_invite).performClick();
        Intent invite = shadowOf(main).getNextStartedActivity();
        assertEquals(YPageWebviewActivity.class.getName(), invite.getComponent().getClassName());
        // Takes the value under whichever key the extras list first, without naming the key, and
        // expects the invite page address.
        assertEquals("https://h5host.example/h5/invite.html", invite.getExtras().getString(invite.getExtras().keySet().iterator().next()));
    }
}
