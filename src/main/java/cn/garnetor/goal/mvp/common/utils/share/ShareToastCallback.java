/*
 * Reports share outcomes for ShareHelper's default callback. Cancel, failure and success each log
 * and show a long toast built from localized strings, while start only logs.
 */
package cn.garnetor.goal.mvp.common.utils.share;

import android.util.Log;
import android.widget.Toast;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareToastCallback implements UMShareListener {
    final ShareHelper shareHelper;

    ShareToastCallback(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onCancel(SHARE_MEDIA arg0) {
        Log.e("ShareLog", "分享取消的回调 ");
        // The toast is skipped when mActivity is null, e.g. after ShareHelper.release, so a late
        // result only logs.
        if (shareHelper.mActivity != null)
            Toast.makeText(shareHelper.mActivity, ResourceUtils.getString(shareHelper.mActivity, R.string.umeng_share_cancel), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(SHARE_MEDIA arg0, Throwable throwable) {
        if (shareHelper.mActivity != null)
            Toast.makeText(shareHelper.mActivity, ResourceUtils.getString(shareHelper.mActivity, R.string.umeng_share_failed), Toast.LENGTH_LONG).show();
        // This log runs even when no activity is set, and it includes the throwable's message.
        Log.e("ShareLog", "失败了" + throwable.getMessage());
    }

    @Override
    public void onResult(SHARE_MEDIA arg0) {
        Log.e("ShareLog", "分享成功的回调 ");
        if (shareHelper.mActivity != null)
            Toast.makeText(shareHelper.mActivity, ResourceUtils.getString(shareHelper.mActivity, R.string.umeng_share_success), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStart(SHARE_MEDIA arg0) {
        Log.e("ShareLog", "kaishile ");
    }
}
