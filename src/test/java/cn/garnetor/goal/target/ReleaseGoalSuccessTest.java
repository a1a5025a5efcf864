/*
 * Opens the screen shown after a goal is launched, with the goal's title, link and challenge
 * amount as intent extras. Sharing shows a share dialog fragment filled from those extras. Leaving
 * returns to MainActivity and sets the refresh markers of three screens.
 */
package cn.garnetor.goal.target;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.widget.dilog.share.TargetSuccessShareView;
import cn.garnetor.goal.mvp.find.ui.fragment.LookFragment;
import cn.garnetor.goal.mvp.find.ui.fragment.RecommendFragment;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;
import cn.garnetor.goal.mvp.target.ui.activity.ReleaseGoalSuccessActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReleaseGoalSuccessTest extends TargetTestBase {

    @Test
    public void sharesTheGoalPictureAndReturnsToTheRefreshedMainScreen() {
        // The extras are the ones the screen reads: the title, the goal's page URL and the
        // challenge amount as a string.
        Intent intent = new Intent(app(), ReleaseGoalSuccessActivity.class).putExtra("title", "早睡")
                .putExtra("url", "https://app.example/h5/detail.html?goal_id=7&code=AB").putExtra("challenge", "188");
        ReleaseGoalSuccessActivity screen = Robolectric.buildActivity(ReleaseGoalSuccessActivity.class, intent).setup().get();
        assertEquals("目标发起成功", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        click(screen.findViewById(R.id.release_goal_success_share));
        // The share view is a dialog fragment added under the tag "Alert".
        TargetSuccessShareView share = (TargetSuccessShareView) screen.getSupportFragmentManager().findFragmentByTag("Alert");
        assertEquals("早睡", ((TextView) share.getView().findViewById(R.id.share_describe)).getText().toString());
        // The amount is shown after the prefix "挑战", so "188" reads "挑战188".
        assertEquals("挑战188", ((TextView) share.getView().findViewById(R.id.share_challenge)).getText().toString());
        // The QR code image holds a drawable once the share view is shown.
        assertNotNull(((ImageView) share.getView().findViewById(R.id.share_bottom_QRcode)).getDrawable());
        share.dismiss();

        // The three markers are static and outlive a single test, so they are reset to 0 to make
        // the sum count only what the following click sets.
        RecommendFragment.refreshFlag = LookFragment.needRefresh = MeFragment.pendingRefresh = 0;
        click(screen.findViewById(R.id.release_goal_Sneak_efforts));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(3, RecommendFragment.refreshFlag + LookFragment.needRefresh + MeFragment.pendingRefresh);
    }
}
