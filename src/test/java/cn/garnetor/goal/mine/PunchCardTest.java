/*
 * Tests the check-in screen, which serves both goal check-ins and settings feedback. A check-in is
 * started from a goal row on the "me" page, a picture is added through the image picker, text is
 * entered, and the server's list of check-ins is read back through the app's service. The photo
 * grid always has one more cell than it has pictures, so one picture gives two cells. Compressed
 * copies are counted in the goal folder before and after sending, to show that a copy was made.
 */
package cn.garnetor.goal.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.constant.EventCodes;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.PunchCardActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.SettingActivity;
import cn.garnetor.goal.mvp.mine.ui.fragment.CurrentTargetFragment;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PunchCardTest extends MineBase {

    /**
     * Counts files in the goal folder; if the folder does not exist, list returns null and the
     * count is 0.
     */
    static int compressed() {
        String[] files = new File(EventCodes.GOAL_DIR_PATH).list();
        return files == null ? 0 : files.length;
    }

    @Test
    public void checkInWithPictureFromCurrentGoal() throws Exception {
        signIn("13900000201");
        String goal = paidGoal("每天读书", 10);
        allowPictures();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        MeFragment me = openMe(main);
        // Waits until the current-goals page exists and lists the new goal.
        waitTimed(() -> tab(me, CurrentTargetFragment.class) != null && row(tab(me, CurrentTargetFragment.class), "每天读书") != null);
        View goalRow = row(tab(me, CurrentTargetFragment.class), "每天读书");
        goalRow.findViewById(R.id.item_current_target_btn_immediately_card).performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        PunchCardActivity punch = Robolectric.buildActivity(PunchCardActivity.class, start).setup().get();

        punch.mToolbarRightText.performClick();
        // Sending with no text only shows a toast; the screen stays open.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = punch.findViewById(R.id.punch_card_rv);
        // The first grid cell is the add cell; tapping it starts the image picker that pick plays.
        grid.getChildAt(0).findViewById(R.id.item_user_detail_iv).performClick();
        int before = compressed();
        pick(punch, photo());
        // One picture plus the add cell gives two cells.
        waitTimed(() -> grid.getAdapter().getItemCount() == 2);
        ((EditText) punch.findViewById(R.id.punch_card_et)).setText("读了三十页");
        punch.mToolbarRightText.performClick();
        waitFor(punch::isFinishing);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // signs lists newest first, so index 0 is this check-in.
        assertEquals("读了三十页", signs(goal).get(0).getContent());
        assertEquals(1, signs(goal).get(0).getAlbum().getImage_list().size());
        // Exactly one new file in the goal folder, the compressed copy of the one picture.
        assertEquals(before + 1, compressed()); // the compressed copy went up

        // Handing the result back marks the row's button as already checked in at once.
        shadowOf(main).receiveResult(start, shadowOf(punch).getResultCode(), shadowOf(punch).getResultIntent());
        shadowOf(getMainLooper()).idle();
        assertEquals(main.getString(R.string.me_punched_card),
                ((Button) goalRow.findViewById(R.id.item_current_target_btn_immediately_card)).getText().toString());
        // The resume makes the page reload from the server, where progress now reads one of ten
        // days.
        screen.pause().resume();
        // back on the me page, the check-in's refresh reloads the list from the server
        waitTimed(() -> withText(tab(me, CurrentTargetFragment.class).getView(), "进度：1/10天") != null);
    }

    @Test
    public void settingsFeedbackIsSent() {
        signIn("13900000202");
        // Feedback reuses the check-in screen, opened from settings with the feedback title.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, new Intent(app(), SettingActivity.class)).setup().get();
        setting.findViewById(R.id.setting_rl_feedback).performClick();
        PunchCardActivity feedback = Robolectric.buildActivity(PunchCardActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals(setting.getString(R.string.ymj_setting_feedback), ((TextView) feedback.findViewById(R.id.toolbar_title)).getText().toString());
        ((EditText) feedback.findViewById(R.id.punch_card_et)).setText("希望加个夜间模式");
        feedback.mToolbarRightText.performClick();
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // The server stores each feedback entry as the user id, a colon and a space, then the
        // text.
        assertEquals(server.userId("13900000202") + ": 希望加个夜间模式", server.feedback().get(0));
    }

    @Test
    public void aRemovedPictureIsNotSent() throws Exception {
        signIn("13900000203");
        String goal = paidGoal("练字", 10);
        allowPictures();
        // Started directly with the check-in type and goal id, without going through the "me"
        // page.
        Intent start = new Intent(app(), PunchCardActivity.class).putExtra("type", PunchCardActivity.RESULT_PUNCH_CARD).putExtra("goal_id", goal);
        PunchCardActivity punch = Robolectric.buildActivity(PunchCardActivity.class, start).setup().get();
        RecyclerView grid = punch.findViewById(R.id.punch_card_rv);
        grid.getChildAt(0).findViewById(R.id.item_user_detail_iv).performClick();
        pick(punch, photo(), photo());
        // Two pictures plus the add cell give three cells.
        waitTimed(() -> grid.getAdapter().getItemCount() == 3);
        // Removing the first picture leaves two cells, so only one picture is sent with the
        // check-in.
        grid.getChildAt(0).findViewById(R.id.item_user_detail_iv_cancle).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getItemCount());
        ((EditText) punch.findViewById(R.id.punch_card_et)).setText("一页");
        punch.mToolbarRightText.performClick();
        waitFor(punch::isFinishing);
        assertEquals(1, signs(goal).get(0).getAlbum().getImage_list().size());
    }
}
