/*
 * Dialog button listener that only closes the activity's bindDialog; the null check makes a click
 * harmless when bindDialog is unset.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
  final MyWalletActivity activity;

  DismissDialogListener2(MyWalletActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (null != activity.bindDialog) {
      activity.bindDialog.dismiss();
    }
  }
}
