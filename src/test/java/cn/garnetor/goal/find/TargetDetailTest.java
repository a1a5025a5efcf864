/*
 * Tests the goal detail screen opened from a web link, from the Find tab's goal banner, for a goal
 * the server doesn't know, and while offline. Goals and check-ins are seeded on the test server
 * before a second user opens the detail. Results are passed between built activities by hand with
 * receiveResult. share taps the toolbar's share button and answers the permission request as
 * granted. A zero-filled result array means PERMISSION_GRANTED for every permission.
 */
package cn.garnetor.goal.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.utils.share.ShareHelper;
import cn.garnetor.goal.mvp.find.ui.activity.TargetDetailActivity;
import cn.garnetor.goal.mvp.find.ui.fragment.RecommendFragment;
import cn.garnetor.goal.mvp.find.ui.fragment.TargetLookUserFragment;
import cn.garnetor.goal.mvp.find.ui.fragment.TargetPunchCardFragment;
import cn.garnetor.goal.mvp.mine.ui.activity.PunchCardActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goal detail, opened by its link and from the app. */
public class TargetDetailTest extends FindTestBase {

    private static void share(Activity a) {
        a.findViewById(R.id.toolbar_detail_right).performClick();
        a.onRequestPermissionsResult(ShareHelper.REQUEST_PERMISSION_CODE, ShareHelper.PERMISSIONS, new int[ShareHelper.PERMISSIONS.length]);
    }

    @Test
    public void linkOpensHeaderTabsWatchUnwatchAndShare() {
        String to = signIn("13750000001");
        String goal = Feed.goal(server, "13750000001", to, "Marathon");
        // Posts 11 check-ins on 11 consecutive days, moving the server clock one day after each.
        for (int day = 0; day < 11; day++, server.shiftClock(Duration.ofDays(1))) Feed.sign(server, to, goal, "km " + day, 0);
        // 21 other users watch the goal, one more than a page of 20.
        for (int i = 0; i < 21; i++)
            Feed.call(server, Feed.user(server, "137510000" + (10 + i)), "POST", "v1/fe/attention/", "{\"goal_id\":\"" + goal + "\"}");
        signIn("13750000002");

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/h5/detail.html?goal_id=" + goal + "&code=X"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // A browsable view intent for the detail link resolves to TargetDetailActivity through the
        // app's intent filter.
        assertEquals(TargetDetailActivity.class.getName(),
                app().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        FragmentActivity a = Robolectric.buildActivity(TargetDetailActivity.class, link).setup().get();
        await("Marathon", () -> label(a, R.id.tv_target_head_content));
        assertEquals("用户0001", label(a, R.id.find_use_nick));
        // The header counts the 11 check-in days.
        assertEquals("已打卡11/30天", label(a, R.id.tv_target_head_day));
        await("打卡 11", () -> label(a, R.id.punch_card_detail_tv_comment));
        await("围观 21", () -> label(a, R.id.punch_card_detail_tv_zan));
        RecyclerView signs = view(fragment(a, TargetPunchCardFragment.class), R.id.find_recyclerview);
        RecyclerView watchers = view(fragment(a, TargetLookUserFragment.class), R.id.find_recyclerview);
        // The check-in list pages by 10, so 11 check-ins need a second load, while the watcher
        // list pages by 20.
        assertEquals(10, rows(signs).size());
        loadMore(signs);
        await(11, () -> rows(signs).size());
        a.findViewById(R.id.punch_card_detail_tv_zan).performClick();
        assertEquals(20, rows(watchers).size());
        loadMore(watchers);
        await(21, () -> rows(watchers).size());

        assertEquals("围观", label(a, R.id.tv_target_button));
        a.findViewById(R.id.iv_toolbar_selectlook).performClick();
        // Watching changes the button's text, shows a dialog, raises the count from 21 to 22 and
        // reports is_attention 1.
        await("已围观", () -> label(a, R.id.tv_target_button));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await("围观 22", () -> label(a, R.id.punch_card_detail_tv_zan));
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("is_attention", 0));

        a.findViewById(R.id.iv_toolbar_selectlook).performClick();
        // The second tap asks first, and verty_negative confirms the unwatch, giving is_attention
        // 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.verty_negative).performClick();
        await("围观", () -> label(a, R.id.tv_target_button));
        assertEquals(2, shadowOf(a).getResultIntent().getIntExtra("is_attention", 0));
        // The server's own watcher_count is back to 21, compared as a Double.
        assertEquals(21.0, Feed.call(server, to, "GET", "v1/fe/goal/" + goal + "/", null).get("watcher_count"));

        share(a);
        ShareAction.lastOpened().clickBoard(SHARE_MEDIA.WEIXIN);
        await("分享成功", ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void punchInFromTheDetailReloadsAndReportsBack() {
        // The user opens their own goal with no check-in yet today, so the button offers to check
        // in.
        String tp = signIn("13750000003");
        String goal = Feed.goal(server, "13750000003", tp, "Diary");
        FragmentActivity main = openFind();
        View banner = view(fragment(main, RecommendFragment.class), R.id.banner_view2);
        await(true, () -> text(banner, "Diary") != null);
        banner.findViewById(R.id.rl_rl_card).performClick();
        Intent detail = next(main);
        FragmentActivity a = Robolectric.buildActivity(TargetDetailActivity.class, detail).setup().get();
        await("立即打卡", () -> label(a, R.id.tv_target_button));

        // The button starts PunchCardActivity, whose posted check-in returns RESULT_PUNCH_CARD.
        a.findViewById(R.id.tv_target_button).performClick();
        Intent open = next(a);
        Activity punch = Robolectric.buildActivity(PunchCardActivity.class, open).setup().get();
        ((TextView) punch.findViewById(R.id.punch_card_et)).setText("dear diary");
        punch.findViewById(R.id.tv_toolbar_right).performClick();
        await(PunchCardActivity.RESULT_PUNCH_CARD, () -> shadowOf(punch).getResultCode());
        // Hands that result to the detail, which switches the button to sharing and reloads its
        // check-in count to 1.
        shadowOf(a).receiveResult(open, shadowOf(punch).getResultCode(), shadowOf(punch).getResultIntent());
        assertEquals("今日已打卡，分享一下", label(a, R.id.tv_target_button));
        await("打卡 1", () -> label(a, R.id.punch_card_detail_tv_comment));
        settle();

        share(a);
        await(true, () -> a.getSupportFragmentManager().findFragmentByTag("Alert") != null);
        a.findViewById(R.id.detail_toolbar_back).performClick();
        // Going back passes RESULT_PUNCH_CARD and the goal id on to whatever opened the detail.
        assertEquals(PunchCardActivity.RESULT_PUNCH_CARD, shadowOf(a).getResultCode());
        assertEquals(goal, shadowOf(a).getResultIntent().getStringExtra("goalid"));
        shadowOf(main).receiveResult(detail, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        // Once MainActivity receives that result, the goal banner ends up hidden.
        await(View.GONE, banner::getVisibility);
    }

    @Test
    public void unknownGoalShowsTheNotFoundPage() {
        signIn("13750000004");
        // No goal has id 404, so the server answers not found.
        FragmentActivity a = Robolectric.buildActivity(TargetDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/h5/detail.html?goal_id=404"))).setup().get();
        await("请求的内容不存在", ShadowToast::getTextOfLatestToast);
        ViewGroup content = a.findViewById(android.R.id.content);
        // The not-found page is the last child added to the content view.
        View page = content.getChildAt(content.getChildCount() - 1);
        assertEquals(R.id.ll_no_net, page.getId());
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    @Test
    public void offlineOpenShowsTheCoveringRetryThatLoadsOnceOnline() {
        String to = signIn("13750000005");
        String goal = Feed.goal(server, "13750000005", to, "Swim");
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        System.setProperty("goal.backend", "http://127.0.0.1:1/");
        FragmentActivity a;
        View page;
        // The finally block restores the network and backend even if an assertion fails, so the
        // tests that follow aren't left offline.
        try {
            a = Robolectric.buildActivity(TargetDetailActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/h5/detail.html?goal_id=" + goal))).setup().get();
            ViewGroup content = a.findViewById(android.R.id.content);
            page = content.getChildAt(content.getChildCount() - 1);
            await("网络连接失败，请检查网络后重试", () -> ((TextView) page.findViewById(R.id.page_err_title)).getText().toString());
            assertEquals(View.VISIBLE, page.findViewById(R.id.btn_qust_net).getVisibility());
        } finally {
            shadowOf(cm).setActiveNetworkInfo(online);
            System.setProperty("goal.backend", server.baseUrl());
        }
        // Once online, the retry button loads the goal and hides the covering page.
        page.findViewById(R.id.btn_qust_net).performClick();
        await("Swim", () -> label(a, R.id.tv_target_head_content));
        assertEquals(View.GONE, page.getVisibility());
    }
}
