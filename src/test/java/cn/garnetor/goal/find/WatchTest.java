/*
 * Drives the Find tab's watch page against the test server. One user posts goals and a second
 * follows them, and the server clock is pushed ahead between batches. The page is then opened as
 * the follower. The two helpers find a list by fragment class and its fromType argument, and
 * switch sub-tabs by clicking the nearest clickable ancestor of a label. The single test reuses
 * one open activity throughout: the watching-now list (like, detail, sign, report, refresh), then
 * the history list, then the earnings list, each with its paging.
 */
package cn.garnetor.goal.find;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import java.time.Duration;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.headerview.JDHeaderView;
import cn.garnetor.goal.mvp.common.model.entity.FindLookListEntity;
import cn.garnetor.goal.mvp.find.ui.fragment.LookCurrentFragment;
import cn.garnetor.goal.mvp.find.ui.fragment.LookerMoneyFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The watch page of the Find tab: counts, watching now, history, earnings. */
public class WatchTest extends FindTestBase {

    /**
     * A fragment with null arguments matches whatever fromType is asked for; otherwise its
     * "fromType" argument must equal the one given. The first match in fragment-manager order
     * wins.
     */
    private static RecyclerView list(FragmentActivity a, Class<? extends Fragment> type, int fromType) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && (f.getArguments() == null || f.getArguments().getInt("fromType") == fromType)) return view(f, R.id.find_recyclerview);
        // Reached only when no attached fragment matches, e.g. "no list LookCurrentFragment1".
        throw new AssertionError("no list " + type.getSimpleName() + fromType);
    }

    private static void tab(FragmentActivity a, String name) {
        View v = text(a.getWindow().getDecorView(), name);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    @Test
    public void countsListsActionsAndEarnings() {
        String th = signIn("13740000001"), tw = signIn("13740000002");
        // Three batches of ten follows give 30 goals; the four-day shift after each batch leaves
        // the first batch twelve days behind the clock.
        for (int batch = 0; batch < 3; batch++) {
            for (int i = 0; i < 10; i++)
                Feed.call(server, tw, "POST", "v1/fe/attention/", "{\"goal_id\":\"" + Feed.goal(server, "13740000001", th, "Lost " + batch + i) + "\"}");
            server.shiftClock(Duration.ofDays(4));
        }
        String again = Feed.goal(server, "13740000001", th, "Again");
        Feed.call(server, tw, "POST", "v1/fe/attention/", "{\"goal_id\":\"" + again + "\"}");
        // Following then unfollowing "Again" adds a 31st entry, which history shows on its second
        // page below.
        Feed.call(server, tw, "DELETE", "v1/fe/attention/" + again + "/", null);
        // Each pair is a goal name and its sign text; the sign text is used below to find the row.
        for (String[] g : new String[][]{{"Yoga", "stretch"}, {"Chess", "opening"}})
            Feed.call(server, tw, "POST", "v1/fe/attention/", "{\"goal_id\":\"" + Feed.goalWithSign(server, "13740000001", th, g[0], g[1], 0)[0] + "\"}");

        FragmentActivity a = openFind();
        View root = a.getWindow().getDecorView();
        await(true, () -> text(root, "2/10") != null && text(root, "31") != null && text(root, "¥300.00") != null);

        RecyclerView now = list(a, LookCurrentFragment.class, 0);
        await(2, () -> rows(now).size());
        // The bean at position 1 is taken as Yoga's; clicks on the "stretch" row act on it, so its
        // fields reflect the like.
        FindLookListEntity.ResultsBean yoga = (FindLookListEntity.ResultsBean) rows(now).get(1);
        row(now, "stretch").findViewById(R.id.rl_pup_select).performClick();
        text(shadowOf(app()).getLatestPopupWindow().getContentView(), "赞").performClick();
        await(1, yoga::getLevel);
        assertTrue(yoga.getSign().isIs_like());
        // next(a) reads the intent each click started: the goal area carries the goal id, the card
        // carries the sign id.
        row(now, "stretch").findViewById(R.id.rl_uesr_target).performClick();
        assertEquals(yoga.getGoal_id(), next(a).getBundleExtra("TargetDetailActivity_goal_id_bundle").getString("TargetDetailActivity_goal_id"));
        row(now, "stretch").findViewById(R.id.ll_push_card).performClick();
        assertEquals(yoga.getSign().getSign_id(), next(a).getStringExtra("signid"));
        row(now, "opening").findViewById(R.id.rl_pup_select).performClick();
        // Reporting Chess drops its row at once, leaving one.
        text(shadowOf(app()).getLatestPopupWindow().getContentView(), "广告垃圾").performClick();
        assertEquals(1, rows(now).size());
        settle();

        // A follow made after the page loaded appears only after the refresh header is triggered;
        // the list then counts three rows.
        Feed.call(server, tw, "POST", "v1/fe/attention/", "{\"goal_id\":\"" + Feed.goal(server, "13740000001", th, "Fresh") + "\"}");
        ((JDHeaderView) ((View) now.getParent()).findViewById(R.id.find_pull_refresh_header)).autoRefresh();
        await(3, () -> rows(now).size());
        assertNotNull(text(row(now, "Fresh"), "Fresh"));

        tab(a, "已结束");
        RecyclerView history = list(a, LookCurrentFragment.class, 1);
        // The first page holds 30 rows; loading more asks for page 2 with page_size 30 and adds
        // the 31st.
        await(30, () -> rows(history).size());
        loadMore(history);
        await(31, () -> rows(history).size());
        assertEquals("/v1/fe/attention/history/", server.lastUri().getPath());
        assertTrue(server.lastUri().getQuery(), server.lastUri().getQuery().contains("page=2&page_size=30"));
        row(history, "Again").findViewById(R.id.ll_find_look).performClick();
        await(View.INVISIBLE, () -> row(history, "Again").findViewById(R.id.ll_find_look).getVisibility());

        tab(a, "围观收益");
        RecyclerView earnings = list(a, LookerMoneyFragment.class, 0);
        // Earnings show 20 rows first and 30 once page 2 loads.
        await(20, () -> rows(earnings).size());
        loadMore(earnings);
        await(30, () -> rows(earnings).size());
        assertTrue(server.lastUri().getQuery(), server.lastUri().getQuery().contains("page=2"));
    }
}
