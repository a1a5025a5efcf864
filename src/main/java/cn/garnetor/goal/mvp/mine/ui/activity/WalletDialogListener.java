/*
 * Dialog button listener chosen by actionType. Type 1 starts WeChat authorization, type 2 shows
 * loading and asks the presenter for Alipay auth info, and any other value does neither. In every
 * case bindDialog is then dismissed if it is set.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.DialogInterface;

import me.jessyan.art.mvp.Message;

class WalletDialogListener implements DialogInterface.OnClickListener {
  final MyWalletActivity activity;

  final int actionType;

  WalletDialogListener(MyWalletActivity activity, int actionType) {
    this.activity = activity;
    this.actionType = actionType;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (1 == actionType) {
      activity.requestWechatAuth();
    } else if (2 == actionType) {
      activity.showLoading();
      // The auth info reply comes back through the framework Message bound to the activity.
      activity.mPresenter.getZfbAuthInfo(Message.obtain(activity));
    }

    if (null != activity.bindDialog) {
      activity.bindDialog.dismiss();
    }
  }
}
