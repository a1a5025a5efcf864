/*
 * Cancels the activity's dialog and then finishes the activity when the bound view is clicked.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.View;

class CancelAndFinishClickListener implements View.OnClickListener {
  final SetMoneyActivity activity;

  CancelAndFinishClickListener(SetMoneyActivity setMoneyActivity) {
    this.activity = setMoneyActivity;
  }

  @Override
  public void onClick(View view) {
    // dialog must already be set on the activity; it is cancelled before finish() closes the
    // screen.
    this.activity.dialog.cancel();
    this.activity.finish();
  }
}
