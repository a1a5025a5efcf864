/*
 * Handles a button of the account bind dialog by dialog type: type 1 sends a WeChat authorization
 * request, and type 2 shows loading and asks the presenter for Alipay auth info.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.DialogInterface;

import me.jessyan.art.mvp.Message;

class AccountSafeDialogListener implements DialogInterface.OnClickListener {
    final AccountAndSafeActivity activity;
    final int dialogType;

    AccountSafeDialogListener(AccountAndSafeActivity accountAndSafeActivity, int i) {
        activity = accountAndSafeActivity;
        dialogType = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        int type = dialogType;
        if (type == 1) {
            activity.sendWechatAuthRequest();
        } else if (type == 2) {
            activity.showLoading();
            activity.mPresenter.getZfbAuthInfo(Message.obtain(activity));
        }
        // The dialog is closed after the request starts, and also for any other type, where no
        // request is sent.
        if (activity.bindDialog != null) {
            activity.bindDialog.dismiss();
        }
    }
}
