/*
 * Dialog button listener that only closes the activity's sendMesDialog if it is set.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.DialogInterface;

class WalletDismissListener implements DialogInterface.OnClickListener {
  final MyWalletActivity activity;

  WalletDismissListener(MyWalletActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (null != activity.sendMesDialog) {
      activity.sendMesDialog.dismiss();
    }
  }
}
