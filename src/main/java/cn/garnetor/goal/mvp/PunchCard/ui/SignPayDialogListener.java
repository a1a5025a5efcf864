/*
 * Opens the subscription pay screen when a dialog button is pressed, then dismisses the dialog.
 */
package cn.garnetor.goal.mvp.PunchCard.ui;

import android.content.DialogInterface;

import cn.garnetor.goal.mvp.promotion.early.ui.activity.EarlySignPayActivity;

class SignPayDialogListener implements  DialogInterface.OnClickListener {
  final EarlyPunchCardActivity activity;

  SignPayDialogListener(EarlyPunchCardActivity pca){
    activity = pca;
  }


  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // The button index i is not checked, so every button opens the pay screen.
    EarlySignPayActivity.start(activity, "subscribe");
    dialogInterface.dismiss();
  }
}
