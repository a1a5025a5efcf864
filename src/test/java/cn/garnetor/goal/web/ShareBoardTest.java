/*
 * Robolectric tests of ShareHelper's share board. A board is opened for a listener, and its
 * buttons are clicked through ShareAction's hooks. The labels the listener records show which
 * handler each button reached. Further checks cover the platform a share reports, its success
 * toast, the withdraw board's own share, and copy and save buttons that one board hides coming
 * back on the next.
 */
package cn.garnetor.goal.web;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.utils.share.ShareHelper;
import cn.garnetor.goal.mvp.common.widget.listener.ActionListener;
import cn.garnetor.goal.mvp.mine.ui.activity.WithdrawActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.j;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The share board of ShareHelper as the screens open it. */
public class ShareBoardTest extends AppTestBase {

    /** A screen's board handlers; the screens read onFinish as WeChat, onStart2 Moments, onSkip Qzone. */
    static class Screen implements ActionListener {
        /**
         * Labels are appended in call order, so one list shows both which handlers ran and in what
         * order.
         */
        final List<String> got = new ArrayList<>();
        public void onCancel2() { got.add("copy"); }
        public void onConfirm() { got.add("qq"); }
        public void onStart2() { got.add("moments"); }
        public void onFinish() { got.add("wechat"); }
        public void onSkip() { got.add("qzone"); }
        public void onRetry() { got.add("save"); }
        public void onDismiss() { got.add("weibo"); }
    }

    @Test
    public void boardButtonsReachTheScreenAndSharesReportBackToIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Screen screen = new Screen();
        ShareHelper.getInstance().showShareBoardWithActivity(host, screen);
        ShareAction board = ShareAction.lastOpened();
        // Every SHARE_MEDIA value is clicked in enum order, yet only five platform labels are
        // expected, so any other values must reach no handler.
        for (SHARE_MEDIA platform : SHARE_MEDIA.values()) board.clickBoard(platform);
        // Copy and save are not SHARE_MEDIA values, so they are clicked by their button text from
        // the app resources.
        board.clickBoard(host.getString(R.string.umeng_sharebutton_copy));
        board.clickBoard(host.getString(R.string.umeng_sharebutton_save));
        assertEquals(Arrays.asList("wechat", "moments", "qq", "qzone", "weibo", "copy", "save"), screen.got);

        ShareHelper.getInstance().shareToQQ(new j("https://app.example/h5/detail.html"));
        // Runs the tasks queued on the main looper so the share's result and its toast exist
        // before the asserts.
        shadowOf(getMainLooper()).idle();
        assertEquals(SHARE_MEDIA.QQ, ShareAction.lastShared());
        assertEquals(host.getString(R.string.umeng_share_success), ShadowToast.getTextOfLatestToast());

        // the withdraw board shares by itself and marks the withdrawal as shared
        WithdrawActivity.pendingRequest = 0;
        ShareHelper.getInstance().openWithdrawShareBoard(host, "https://app.example/h5/welfare.html", "t", "d", "", R.mipmap.ic_launcher);
        ShareAction.lastOpened().clickBoard(SHARE_MEDIA.WEIXIN_CIRCLE);
        shadowOf(getMainLooper()).idle();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.lastShared());
        // With pendingRequest reset to 0 just above, a value of 1 means this share marked the
        // withdrawal exactly once.
        assertEquals(1, WithdrawActivity.pendingRequest);
    }

    @Test
    public void buttonsOneScreenHidesAreBackOnTheNextScreensBoard() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This first board hides copy and save, and its Screen is never checked.
        ShareHelper.getInstance().setShowCopyButton(false).setShowSaveButton(false).showShareBoardWithActivity(host, new Screen());
        Screen next = new Screen();
        ShareHelper.getInstance().showShareBoardWithActivity(host, next);
        ShareAction.lastOpened().clickBoard(host.getString(R.string.umeng_sharebutton_save));
        ShareAction.lastOpened().clickBoard(host.getString(R.string.umeng_sharebutton_copy));
        // Both labels, in click order, show that the second board got back the buttons the first
        // one hid.
        assertEquals(Arrays.asList("save", "copy"), next.got);
    }
}
