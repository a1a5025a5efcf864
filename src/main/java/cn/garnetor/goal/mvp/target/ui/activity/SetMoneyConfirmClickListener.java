/*
 * Confirm handler for the payment popup. It warns if no method was chosen; otherwise it requests
 * payment for method 1, 2 or 3 and dismisses the popup, then clears the chosen flag.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.View;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.toast.ToastUtils2;

class SetMoneyConfirmClickListener implements View.OnClickListener {
  final SetMoneyActivity activity;

  SetMoneyConfirmClickListener(SetMoneyActivity setMoneyActivity) {
    this.activity = setMoneyActivity;
  }

  @Override
  public void onClick(View view) {
    SetMoneyActivity setMoneyActivity = this.activity;
    int payMethod = setMoneyActivity.getPayMethod();
    if (!setMoneyActivity.payInProgress) {
      // No return follows the toast; with the flag false, none of the branches below match and the
      // reset is skipped.
      ToastUtils2.showToast(setMoneyActivity, R.string.ymj_goal_select_please_payment);
    }
    // A method outside 1 to 3 with the flag set requests nothing and leaves the popup open, yet
    // the flag is still cleared below.
    if (payMethod == 1 && setMoneyActivity.payInProgress) {
      setMoneyActivity.requestPay(payMethod);
      setMoneyActivity.payPopup.dismiss();
    } else if (payMethod == 2 && setMoneyActivity.payInProgress) {
      setMoneyActivity.requestPay(payMethod);
      setMoneyActivity.payPopup.dismiss();
    } else if (payMethod == 3 && setMoneyActivity.payInProgress) {
      setMoneyActivity.requestPay(payMethod);
      setMoneyActivity.payPopup.dismiss();
    }
    // Clearing the flag means the next confirm needs a fresh method tap; for example, tapping
    // confirm twice requests payment once and then shows the toast.
    if (setMoneyActivity.payInProgress) {
      setMoneyActivity.payInProgress = false;
    }
  }
}
