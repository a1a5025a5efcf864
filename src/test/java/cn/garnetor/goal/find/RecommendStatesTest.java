/*
 * Checks the recommend page's status view through three states: an empty feed, a refresh with no
 * network, and recovery through the retry button. The network is cut in two ways at once.
 * ConnectivityManager reports a disconnected Wi-Fi network, and the goal.backend property points
 * at a closed local port. Both are restored before retry is pressed.
 */
package cn.garnetor.goal.find;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.headerview.JDHeaderView;
import cn.garnetor.goal.mvp.ad.view.MyAdapter;
import cn.garnetor.goal.mvp.find.ui.fragment.RecommendFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The recommend page's empty, no-network and retry states. */
public class RecommendStatesTest extends FindTestBase {

    @Test
    public void emptyFeedThenNoNetworkThenRetry() {
        // This user has no goals, so the feed comes back empty.
        signIn("13720000001");
        FragmentActivity a = openFind();
        RecommendFragment page = fragment(a, RecommendFragment.class);
        View status = view(page, R.id.ll_no_net), retry = view(page, R.id.btn_qust_net);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertNotNull(text(status, "暂无更多数据"));
        assertEquals(View.GONE, retry.getVisibility());
        // With no goals of the user's own, the goal banner stays hidden.
        assertEquals(View.GONE, view(page, R.id.banner_view2).getVisibility());

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connected state can be restored later.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        // Sends requests to port 1 on the loopback address, where the test server isn't listening.
        System.setProperty("goal.backend", "http://127.0.0.1:1/");
        ((JDHeaderView) view(page, R.id.find_pull_refresh_header)).autoRefresh();
        // The failure text replaces the empty text, the retry button appears and a toast reports
        // the lost network.
        await(true, () -> text(status, "网络连接失败，请检查网络后重试") != null);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(online);
        System.setProperty("goal.backend", server.baseUrl());
        String t = signIn("13720000002");
        Feed.goalWithSign(server, "13720000002", t, "Walk", "10000 steps", 0);
        RecyclerView list = view(page, R.id.find_recyclerview);
        // Retry reloads the feed, which now holds the one check-in just posted, and hides the
        // status view.
        retry.performClick();
        await(1, () -> ((MyAdapter) list.getAdapter()).getData().size());
        assertEquals(View.GONE, status.getVisibility());
        assertNotNull(text(row(list, "10000 steps"), "10000 steps"));
    }
}
