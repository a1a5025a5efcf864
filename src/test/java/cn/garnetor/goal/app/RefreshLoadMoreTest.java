/*
 * Drives two list behaviours under Robolectric: a drag on the refresh header of the watch-money
 * fragment, and the load-more footer of a wallet adapter placed in a plain list. The first test
 * hosts the fragment in a bare FragmentActivity and waits for its first page. It then feeds touch
 * sequences through drag and checks the header's refreshing flag and the last request the test
 * server saw. The second test counts load-more callbacks while footer scrolls to the end and runs
 * the main looper, so each count reflects what one showing of the footer triggered.
 */
package cn.garnetor.goal.app;

import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.headerview.JDHeaderView;
import cn.garnetor.goal.mvp.common.model.entity.MyWalletRecordEntity;
import cn.garnetor.goal.mvp.find.ui.fragment.LookerMoneyFragment;
import cn.garnetor.goal.mvp.mine.adapter.MyWalletAdapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pull-to-refresh (JDHeaderView) and the load-more footer (BaseQuickAdapter) of the wallet-record lists. */
public class RefreshLoadMoreTest extends AppTestBase {

    /**
     * Builds one gesture from the y positions. The first becomes ACTION_DOWN, the last ACTION_UP
     * and those between ACTION_MOVE, all at x 100 and 16 ms apart from one shared down time. With
     * two values no move is sent, and with one value only a down is sent.
     */
    private static void drag(View view, float... ys) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each event carries the gesture's down time t and its own time t + i*16; dispatching
            // straight into the view skips any parent's interception.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, 100, ys[i], 0));
        }
    }

    /**
     * Scrolls to the last adapter position, which includes the footer row, then runs the main
     * looper for a simulated second. That way layout and any posted load-more request happen
     * before the tip view is looked up, and the lookup gives null if the footer is not attached.
     */
    private static TextView footer(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list.findViewById(R.id.tv_load_more_tip);
    }

    /**
     * Gson's fromJson reads this lenient JSON with unquoted keys and single quotes; a new list is
     * built per call, so setNewData and addData never share one.
     */
    private static List<MyWalletRecordEntity.ResultsBean> rows() {
        List<MyWalletRecordEntity.ResultsBean> rows = new ArrayList<>();
        for (int i = 0; i < 2; i++)
            rows.add(new Gson().fromJson("{record_type:1,amount:'1.00'}", MyWalletRecordEntity.ResultsBean.class));
        return rows;
    }

    /** The watch-money tab: a short pull springs back; one past the header starts the screen's reload of page 1. */
    @Test
    public void pullPastTheHeaderReloadsTheFirstPage() {
        // Signing in comes before the fragment is added, so its first load already runs as this
        // user.
        signIn("13900000301");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously into the content view, so its views exist
        // and its first load has started before waitFor polls.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, LookerMoneyFragment.newInstance()).commitNow();
        waitFor(() -> host.findViewById(R.id.rl_Progress).getVisibility() == View.GONE); // first page answered
        JDHeaderView header = host.findViewById(R.id.find_pull_refresh_header);

        // Peaks at y 60 from a start of 10, a 50-pixel pull, which must fall short of starting a
        // refresh.
        drag(header, 10, 40, 60, 60);
        assertFalse(header.isRefreshing());
        // This pull reaches 400, 390 pixels from the start, and the header must report refreshing
        // right after the up event, before the looper runs.
        drag(header, 10, 40, 120, 240, 400, 400);
        assertTrue(header.isRefreshing());
        waitFor(() -> !header.isRefreshing()); // the screen's answer ends it
        // The URI doubles as the failure message; the pattern demands the divide_record path with
        // page 1 and a page size of 20.
        assertTrue(server.lastUri().toString(), server.lastUri().toString().matches(".*/divide_record/\\?.*page=1&page_size=20.*"));
    }

    /** Wired as the screens wire it: asked once per showing, again after loadMoreComplete or a tap on a failed footer, not after loadMoreEnd. */
    @Test
    public void footerAsksForTheNextPageUntilTheEnd() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setContentView(R.layout.fragment_find_recommend);
        RecyclerView list = host.findViewById(R.id.find_recyclerview);
        list.setLayoutManager(new LinearLayoutManager(host));
        MyWalletAdapter adapter = new MyWalletAdapter(R.layout.item_my_wallet_balance, host, null);
        // A one-element array lets the lambda increment a count the test reads back.
        int[] asked = {0};
        adapter.setOnLoadMoreListener(() -> asked[0]++);
        adapter.setEnableLoadMore(true);
        list.setAdapter(adapter);

        // The first page shows the footer with its loading text and fires exactly one request.
        adapter.setNewData(rows());
        assertEquals(app().getString(R.string.ymj_loading), footer(list).getText().toString());
        assertEquals(1, asked[0]);
        // Showing the footer again while that request is unanswered must not ask a second time.
        footer(list);
        assertEquals(1, asked[0]);
        // Adding the page and calling loadMoreComplete re-arms the footer, so the next showing
        // makes the second request.
        adapter.addData(rows());
        adapter.loadMoreComplete();
        footer(list);
        assertEquals(2, asked[0]);
        // loadMoreFail puts the footer in its failed state; the click goes to the tip's parent,
        // the footer row, and retries.
        adapter.loadMoreFail();
        ((View) footer(list).getParent()).performClick();
        // Showing the footer once more lets the retry's request run before counting 3.
        footer(list);
        assertEquals(3, asked[0]);
        // loadMoreEnd replaces the tip with the end text and stops requests, so showing it leaves
        // the count at 3.
        adapter.loadMoreEnd(app().getString(R.string.ymj_load_end));
        assertEquals(app().getString(R.string.ymj_load_end), footer(list).getText().toString());
        assertEquals(3, asked[0]);
        adapter.setNewData(rows()); // a refresh pages again
        // After setNewData re-arms paging, this showing makes the fourth request.
        footer(list);
        assertEquals(4, asked[0]);
    }
}
