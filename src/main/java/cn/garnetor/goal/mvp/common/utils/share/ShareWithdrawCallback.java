/*
 * Reports outcomes the same way as ShareToastCallback for the board opened by
 * ShareHelper.openWithdrawShareBoard, except that a successful share also sets
 * WithdrawActivity.pendingRequest to 1.
 */
package cn.garnetor.goal.mvp.common.utils.share;

import android.util.Log;
import android.widget.Toast;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.mine.ui.activity.WithdrawActivity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareWithdrawCallback implements UMShareListener {
    final ShareHelper shareHelper;

    ShareWithdrawCallback(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onCancel(SHARE_MEDIA arg0) {
        Log.e("ShareLog", "分享取消的回调 ");
        // Cancel and failure leave pendingRequest untouched; only onResult writes it.
        if (shareHelper.mActivity != null)
            Toast.makeText(shareHelper.mActivity, ResourceUtils.getString(shareHelper.mActivity, R.string.umeng_share_cancel), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(SHARE_MEDIA arg0, Throwable throwable) {
        if (shareHelper.mActivity != null)
            Toast.makeText(shareHelper.mActivity, ResourceUtils.getString(shareHelper.mActivity, R.string.umeng_share_failed), Toast.LENGTH_LONG).show();
        Log.e("ShareLog", "失败了" + throwable.getMessage());
    }

    @Override
    public void onResult(SHARE_MEDIA arg0) {
        Log.e("ShareLog", "分享成功的回调 ");
        // The flag is set only inside the activity check, so a success that arrives after release,
        // when mActivity is null, neither shows a toast nor sets pendingRequest.
        if (shareHelper.mActivity != null) {
            WithdrawActivity.pendingRequest = 1;
            Toast.makeText(shareHelper.mActivity, ResourceUtils.getString(shareHelper.mActivity, R.string.umeng_share_success), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStart(SHARE_MEDIA arg0) {
        Log.e("ShareLog", "kaishile ");
    }
}
