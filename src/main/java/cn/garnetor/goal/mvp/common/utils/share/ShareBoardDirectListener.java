/*
 * Handles clicks on the board opened by ShareHelper.openShareBoard by acting directly. The copy
 * button puts shareHelper.shareUrl on the clipboard and shows a toast, the save button does
 * nothing, and each of the five platforms starts a share of shareHelper.webMedia that reports
 * through shareHelper.shareCallback. Those fields are read at click time, so openWebShareBoard
 * must have set them before the board opened.
 */
package cn.garnetor.goal.mvp.common.utils.share;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.mvp.common.utils.ClipboradUtil;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.h;
import com.umeng.socialize.utils.ShareBoardlistener;

class ShareBoardDirectListener implements ShareBoardlistener {
    final ShareHelper shareHelper;

    ShareBoardDirectListener(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void a(h snsPlatform, SHARE_MEDIA share_media) {
        if (share_media == null) {
            // Custom buttons arrive with a null SHARE_MEDIA and are recognised by comparing Jxa
            // with the same localized labels ShareHelper resolved when adding them; a label that
            // matches neither falls through with no action.
            if (snsPlatform.Jxa.equals(ResourceUtils.getString(shareHelper.mActivity, R.string.umeng_sharebutton_save))) {
                //保存：此面板不做处理
            } else if (snsPlatform.Jxa
                    .equals(ResourceUtils.getString(shareHelper.mActivity, R.string.umeng_sharebutton_copy))) {
                //拷贝
                ClipboradUtil.getInstance(shareHelper.mActivity).copyText(shareHelper.shareUrl);
                // Confirms the copy with the ymj_share_copy text; the clipboard holds the URL
                // stored by openWebShareBoard, not anything taken from the board itself.
                ToastUtils2.showToast(shareHelper.mActivity, ResourceUtils.getString(shareHelper.mActivity, R.string.ymj_share_copy));
            }
        } else {
            // Each platform branch builds a fresh ShareAction on mActivity with the same webMedia
            // and shareCallback, differing only in the platform, so results surface as
            // ShareToastCallback toasts.
            if (share_media == SHARE_MEDIA.QQ) {
                new ShareAction(shareHelper.mActivity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(shareHelper.webMedia)
                        .setCallback(shareHelper.shareCallback).share();
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                new ShareAction(shareHelper.mActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(shareHelper.webMedia)
                        .setCallback(shareHelper.shareCallback).share();
            } else if (share_media == SHARE_MEDIA.QZONE) {
                new ShareAction(shareHelper.mActivity)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(shareHelper.webMedia)
                        .setCallback(shareHelper.shareCallback).share();
            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                new ShareAction(shareHelper.mActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(shareHelper.webMedia)
                        .setCallback(shareHelper.shareCallback).share();
            } else if (share_media == SHARE_MEDIA.SINA) {
                new ShareAction(shareHelper.mActivity)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(shareHelper.webMedia)
                        .setCallback(shareHelper.shareCallback).share();
            }

        }
    }
}
