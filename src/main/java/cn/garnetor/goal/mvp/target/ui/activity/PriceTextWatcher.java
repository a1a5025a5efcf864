/*
 * Watches the custom amount field, and only afterTextChanged acts. It removes CJK ideographs one
 * at a time, then copies the typed text into defaultMoney and money; on empty input it falls back
 * to pendingAmount and resets the flags.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.garnetor.goal.R;

class PriceTextWatcher implements TextWatcher {
  final SetMoneyActivity activity;

  PriceTextWatcher(SetMoneyActivity setMoneyActivity) {
    this.activity = setMoneyActivity;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    String text = editable.toString();
    // An odd agreementClicks clears moneySelected here, but for non-empty text with no ideograph
    // it is set true again below.
    if (text.length() == 0 || this.activity.agreementClicks % 2 != 0) {
      this.activity.moneySelected = false;
    }
    if (text.length() > 0) {
      this.activity.customMoneyEntered = true;
      // strip CJK ideographs from the input
      for (int i = 0; i < editable.length(); i++) {
        char charAt = editable.charAt(i);
        if (charAt >= '\u4e00' && charAt <= '\u9fff') {
          // Deleting changes the Editable, which runs afterTextChanged again; each pass removes
          // one character and returns, so "12中3" becomes "123" and the next pass stores it.
          editable.delete(i, i + 1);
          return;
        }
      }
      this.activity.defaultMoney = text;
      this.activity.moneySelected = true;
      // text is non-empty in this branch, so money takes the typed value.
      if (this.activity.defaultMoney.length() > 0) {
        this.activity.money = this.activity.defaultMoney;
      } else {
        this.activity.money = this.activity.pendingAmount;
      }
    } else {
      this.activity.moneySelected = false;
      this.activity.defaultMoney = "0";
      this.activity.money = this.activity.pendingAmount;
      // pendingAmount may be null, so money is null-checked before the comparison with the string
      // resource.
      if (this.activity.money != null && this.activity.money.equals(this.activity.getStringRes(R.string.ymj_goal_setmoney_oneeighteight))) {
        this.activity.customMoneyEntered = false;
      }
    }
  }
}
