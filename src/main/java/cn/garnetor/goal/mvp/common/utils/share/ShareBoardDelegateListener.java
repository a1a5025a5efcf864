/*
 * Forwards share-board clicks from ShareHelper's showShareBoard paths to its ActionListener
 * instead of sharing. A null SHARE_MEDIA marks one of the custom buttons, told apart by comparing
 * the clicked item's Jxa with the localized save and copy labels, while each of the five platforms
 * maps to its own listener callback.
 */
package cn.garnetor.goal.mvp.common.utils.share;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.h;
import com.umeng.socialize.utils.ShareBoardlistener;

class ShareBoardDelegateListener implements ShareBoardlistener {
    final ShareHelper shareHelper;

    ShareBoardDelegateListener(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void a(h snsPlatform, SHARE_MEDIA share_media) {
        if (share_media == null) {
            if (snsPlatform.Jxa.equals(ResourceUtils.getString(shareHelper.mActivity, R.string.umeng_sharebutton_save))) {
                //保存
                shareHelper.listener.onRetry();
            } else if (snsPlatform.Jxa
                    .equals(ResourceUtils.getString(shareHelper.mActivity, R.string.umeng_sharebutton_copy))) {
                //拷贝
                shareHelper.listener.onCancel2();
            }
        } else {
            // shareHelper.listener must already be set, which showShareBoard and
            // showShareBoardWithActivity do before opening the board; any media outside these five
            // is ignored.
            if (share_media == SHARE_MEDIA.QQ) {
                shareHelper.listener.onConfirm();
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                shareHelper.listener.onFinish();
            } else if (share_media == SHARE_MEDIA.QZONE) {
                shareHelper.listener.onSkip();
            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                shareHelper.listener.onStart2();
            } else if (share_media == SHARE_MEDIA.SINA) {
                shareHelper.listener.onDismiss();
            }

        }
    }
}
