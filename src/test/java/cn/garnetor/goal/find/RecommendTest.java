/*
 * Tests the recommend page of the Find tab: the two banners at its top, and the paged feed with
 * ads placed by a saved ad setting. The first test seeds a check-in, an article, a watched goal
 * and the viewer's own goal. It then clicks through the focus banner's pages, keeping the started
 * intents by target class. The second test seeds 22 check-ins, so the feed needs two pages of 20,
 * and checks ad slots, order, the page query and refresh.
 */
package cn.garnetor.goal.find;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.refresh.headerview.JDHeaderView;
import cn.garnetor.goal.mvp.ad.view.LoadMoreRecyclerView;
import cn.garnetor.goal.mvp.ad.view.MyAdapter;
import cn.garnetor.goal.mvp.common.model.entity.AdEntity;
import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;
import cn.garnetor.goal.mvp.find.ui.fragment.RecommendFragment;
import com.zhpan.bannerview.BannerViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The recommend page of the Find tab. */
public class RecommendTest extends FindTestBase {

    @Test
    public void bannersShowTheHomeAndOpenByType() {
        String ta = signIn("13710000001");
        String[] pictured = Feed.goalWithSign(server, "13710000001", ta, "Swim", "400m", 1);
        server.addArticle("How to keep going", "tips");
        String tb = signIn("13710000002");
        // The second user watches the first user's goal.
        Feed.call(server, tb, "POST", "v1/fe/attention/", "{\"goal_id\":\"" + pictured[0] + "\"}");
        String own = Feed.goal(server, "13710000002", tb, "Read");

        FragmentActivity a = openFind();
        RecommendFragment page = fragment(a, RecommendFragment.class);
        BannerViewPager<?, ?> focus = view(page, R.id.banner_view), goals = view(page, R.id.banner_view2);
        // The goal banner lists the viewer's own goal, Read.
        await(true, () -> text(goals, "Read") != null);

        Map<String, Intent> opened = new HashMap<>();
        ViewPager pages = (ViewPager) focus.getChildAt(0);
        // Jumps to four pages in a row without animation and idles so their views are laid out,
        // then clicks every page the pager holds. opened keeps one intent per target class, so
        // repeats across pages collapse.
        for (int k = 0; k < 4; k++) {
            pages.setCurrentItem(400 + k, false);
            idle();
            for (int i = 0; i < pages.getChildCount(); i++) {
                pages.getChildAt(i).findViewById(R.id.banner_image).performClick();
                Intent next = next(a);
                opened.put(target(next), next);
            }
        }
        assertEquals(pictured[1], opened.get("PunchCardDetailsActivity").getStringExtra("signid"));
        assertEquals(pictured[0], opened.get("TargetDetailActivity").getBundleExtra("TargetDetailActivity_goal_id_bundle")
                .getString("TargetDetailActivity_goal_id"));
        // The article link is built from the article's id, 1.
        assertEquals("https://app.example/h5/article.html?id=1", opened.get("PageWebviewActivity")
                .getBundleExtra("recommendreason_item_id_bundle").getString("webviewactivity_url"));
        assertNotNull(opened.get("EarlySignActivity"));

        // On the own-goal card, the check-in button opens PunchCardActivity with that goal's id,
        // while the card body opens the goal detail.
        goals.findViewById(R.id.tv_daka).performClick();
        Intent punch = next(a);
        assertEquals("PunchCardActivity", target(punch));
        assertEquals(own, punch.getStringExtra("goal_id"));
        goals.findViewById(R.id.rl_rl_card).performClick();
        assertEquals("TargetDetailActivity", target(next(a)));
    }

    @Test
    public void feedPagesRefreshesAndPlacesAdsAsConfigured() {
        String td = signIn("13710000003");
        for (int i = 0; i < 22; i++) Feed.goalWithSign(server, "13710000003", td, "Goal " + i, "step " + i, 0);
        signIn("13710000004");
        // The ad setting is saved before the page opens, so the feed reads it when it loads.
        UserPrefs.saveAdList(app(), Collections.singletonList(new AdEntity(2, true, 10)));

        FragmentActivity a = openFind();
        RecommendFragment page = fragment(a, RecommendFragment.class);
        LoadMoreRecyclerView list = view(page, R.id.find_recyclerview);
        MyAdapter feed = (MyAdapter) list.getAdapter();
        // The first page's 20 check-ins plus two ad entries make 22.
        await(22, () -> feed.getData().size());
        List<FindRecommondLisEntity.ResultsBean> rows = feed.getData();
        assertNotNull(rows.get(5).getmTTFeedAd());
        // Ad entries sit at positions 5 and 16, and rows with no ad are check-ins.
        assertNotNull(rows.get(16).getmTTFeedAd());
        // Newest first, so the last seeded check-in, step 21, leads.
        assertEquals("step 21", rows.get(0).getContent());

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        // The small scroll after reaching the end lets the list trigger its load of the next page.
        list.smoothScrollBy(0, 50);
        // step 0, the oldest, is only on the second page.
        await(true, () -> feed.getData().stream().anyMatch(r -> "step 0".equals(r.getContent())));
        assertTrue(server.lastUri().getQuery(), server.lastUri().getQuery().contains("page=2&page_size=20"));
        Set<String> signs = new HashSet<>();
        // Across both pages, no check-in content appears twice.
        for (FindRecommondLisEntity.ResultsBean r : feed.getData()) if (r.getmTTFeedAd() == null) assertTrue(signs.add(r.getContent()));

        Feed.goalWithSign(server, "13710000003", td, "Goal new", "fresh", 0);
        ((JDHeaderView) view(page, R.id.find_pull_refresh_header)).autoRefresh();
        // Pull-to-refresh reloads from page 1, putting the new check-in first.
        await("fresh", () -> feed.getData().get(0).getContent());
        assertNotNull(text(row(list, "fresh"), "fresh"));
    }
}
