/*
 * Cancels the activity's dialog on click and leaves the activity running, unlike the
 * cancel-and-finish listener.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
  final SetMoneyActivity activity;

  DialogCancelClickListener(SetMoneyActivity setMoneyActivity) {
    this.activity = setMoneyActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.dialog.cancel();
  }
}
