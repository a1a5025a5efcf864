/*
 * Opens the withdraw share board from a dialog button, then dismisses shareDialog if it is set.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.DialogInterface;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.utils.share.ShareHelper;

class WithdrawShareListener implements DialogInterface.OnClickListener {
    final WithdrawActivity activity;

    WithdrawShareListener(WithdrawActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Defaults apply when shareInfo is null: a single-space url, the app name as title, the
        // ymj_my_wallet_item_type_4 string as text and an empty image url; otherwise all four come
        // from shareInfo with no fallback per field.
        String url = " ";
        String title = activity.getStringRes(R.string.app_name);
        String context = activity.getStringRes(R.string.ymj_my_wallet_item_type_4);
        String imgUrl = "";

        if (activity.shareInfo != null) {
            url = activity.shareInfo.getUrl();
            title = activity.shareInfo.getTitle();
            context = activity.shareInfo.getDescription();
            imgUrl = activity.shareInfo.getIcon();
        }
        // The launcher icon is passed alongside imgUrl.
        ShareHelper.getInstance().openWithdrawShareBoard(activity, url, title, context, imgUrl, R.mipmap.ic_launcher);
        if (activity.shareDialog != null) {
            activity.shareDialog.dismiss();
        }
    }
}
