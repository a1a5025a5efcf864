/*
 * Drives actions on single rows of the recommend list in MainActivity's Find tab against the test
 * server, then checks that a check-in detail's result updates the row it was opened from. One user
 * posts three goals with one check-in each, and a second user opens Find to like, watch, hide and
 * open rows. choose opens a row's popup and clicks an item by its text. bean reads the adapter's
 * data entry by content, so assertions check the model while row re-finds the view after each
 * scroll.
 */
package cn.garnetor.goal.find;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.ad.view.MyAdapter;
import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;
import cn.garnetor.goal.mvp.find.ui.activity.PunchCardDetailsActivity;
import cn.garnetor.goal.mvp.find.ui.fragment.RecommendFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The actions of a recommend row, and what a detail screen changed coming back to it. */
public class FeedRowTest extends FindTestBase {

    /**
     * The popup is read back as the application's latest popup window, so it has to be the one
     * this click opened; if the item isn't shown, text returns null and the click throws.
     */
    private static void choose(View row, String item) {
        row.findViewById(R.id.rl_pup_select).performClick();
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        text(pop.getContentView(), item).performClick();
    }

    /**
     * Returns null when no entry has this content, which is how a removed row is detected.
     */
    private static FindRecommondLisEntity.ResultsBean bean(RecyclerView list, String content) {
        for (FindRecommondLisEntity.ResultsBean b : ((MyAdapter) list.getAdapter()).getData())
            if (content.equals(b.getContent())) return b;
        return null;
    }

    @Test
    public void rowActionsReachTheServerAndTheScreens() {
        // goalWithSign returns the goal id at [0] and the check-in id at [1], as the intent checks
        // below show.
        String to = signIn("13730000001");
        String[] one = Feed.goalWithSign(server, "13730000001", to, "Piano", "one", 0);
        String[] two = Feed.goalWithSign(server, "13730000001", to, "Guitar", "two", 0);
        Feed.goalWithSign(server, "13730000001", to, "Drums", "three", 0);
        String tv = signIn("13730000002");
        FragmentActivity a = openFind();
        RecyclerView list = view(fragment(a, RecommendFragment.class), R.id.find_recyclerview);

        choose(row(list, "three"), "赞");
        // The liked goal's level goes to 1 once the server answers; await runs the looper until it
        // does.
        await(1, () -> bean(list, "three").getGoal().getLevel());
        assertTrue(bean(list, "three").isIs_like());
        row(list, "three").findViewById(R.id.ll_find_look).performClick();
        await(true, () -> bean(list, "three").getGoal().isIs_attention());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The row's text is rebuilt from the updated bean, now showing level 1.
        assertNotNull(text(row(list, "three"), "亲密度1 | 挑战金10.00元"));

        // Choosing the not-interested item drops the entry from the list at once.
        choose(row(list, "one"), "不感兴趣");
        assertEquals(null, bean(list, "one"));
        // The server also stops recommending it to this user, which the polled GET confirms.
        await(false, () -> Feed.call(server, tv, "GET", "v1/fe/sign/recommend/", null).toString().contains("content=one"));

        // Each click starts one activity and next takes it off the queue, so clicks and next calls
        // must alternate.
        row(list, "two").findViewById(R.id.rl_uesr_target).performClick();
        Intent goal = next(a);
        assertEquals(two[0], goal.getBundleExtra("TargetDetailActivity_goal_id_bundle").getString("TargetDetailActivity_goal_id"));
        row(list, "two").findViewById(R.id.civ_user_header).performClick();
        assertEquals(server.userId("13730000001"), next(a).getStringExtra("userid"));
        choose(row(list, "two"), "评论");
        // The comment item opens the detail with type 1, while tapping the check-in body below
        // gives type 0.
        assertEquals(1, next(a).getIntExtra("type", 0));
        row(list, "two").findViewById(R.id.ll_push_card).performClick();
        Intent detail = next(a);
        assertEquals(two[1], detail.getStringExtra("signid"));
        assertEquals(0, detail.getIntExtra("type", -1));

        // Builds the detail screen from the intent the row sent, so it loads the same check-in.
        Activity screen = Robolectric.buildActivity(PunchCardDetailsActivity.class, detail).setup().get();
        await("two", () -> ((TextView) screen.findViewById(R.id.punch_card_detail_tv_content)).getText().toString());
        screen.findViewById(R.id.bottom_ll_praise).performClick();
        // The result intent stays null until the like is answered, so the supplier maps null to 0.
        await(1, () -> shadowOf(screen).getResultIntent() == null ? 0 : shadowOf(screen).getResultIntent().getIntExtra("isPraise", 0));
        TextView level = screen.findViewById(R.id.punch_card_detail_goal_tv_level); // the reloaded detail brings the new level
        // The expected text is the intimacy label followed by the level, 1.
        await(screen.getString(R.string.ymj_detail_intimacy) + 1, () -> level.getText().toString());
        screen.findViewById(R.id.punch_card_detail_title_iv_back).performClick();
        // The detail's result is handed to MainActivity for the request that opened it, and the
        // row's bean then takes the like and the new level.
        shadowOf(a).receiveResult(detail, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(bean(list, "two").isIs_like());
        assertEquals(1, bean(list, "two").getGoal().getLevel());
    }
}
