/*
 * Click handler that records payment method 3, gives the second icon the selected drawable and the
 * first and third the normal one, and sets the chosen-method flag.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.View;
import android.widget.ImageView;

import cn.garnetor.goal.R;

class PayMethodThreeClickListener implements View.OnClickListener {
  final SetMoneyActivity activity;
  final ImageView firstIcon;
  final ImageView secondIcon;
  final ImageView thirdIcon;

  PayMethodThreeClickListener(SetMoneyActivity setMoneyActivity, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon) {
    this.activity = setMoneyActivity;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  @Override
  public void onClick(View view) {
    SetMoneyActivity setMoneyActivity = this.activity;
    ImageView firstIcon = this.firstIcon;
    ImageView secondIcon = this.secondIcon;
    ImageView thirdIcon = this.thirdIcon;
    setMoneyActivity.setPayMethod(3);
    firstIcon.setImageResource(R.drawable.ic_normal_selected);
    // The highlighted icon differs per listener: method 3 uses secondIcon, while method 1 uses
    // thirdIcon.
    secondIcon.setImageResource(R.drawable.ic_selected);
    thirdIcon.setImageResource(R.drawable.ic_normal_selected);
    // Without this flag set, the confirm listener only shows the select-payment toast and requests
    // no payment.
    setMoneyActivity.payInProgress = true;
  }
}
