/*
 * Click handler for one payment option: it records method 1 on the activity, switches the icons so
 * only the third shows the selected drawable, and sets the chosen-method flag.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.View;
import android.widget.ImageView;

import cn.garnetor.goal.R;

class PayMethodOneClickListener implements View.OnClickListener {
  final SetMoneyActivity activity;
  final ImageView firstIcon;
  final ImageView secondIcon;
  final ImageView thirdIcon;

  PayMethodOneClickListener(SetMoneyActivity setMoneyActivity, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon) {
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
    // Method 1 pairs with thirdIcon highlighted; the confirm listener later reads this value
    // through getPayMethod.
    setMoneyActivity.setPayMethod(1);
    firstIcon.setImageResource(R.drawable.ic_normal_selected);
    secondIcon.setImageResource(R.drawable.ic_normal_selected);
    thirdIcon.setImageResource(R.drawable.ic_selected);
    // payInProgress is the flag the confirm listener needs before it calls requestPay, and that
    // listener clears it again after each confirm.
    setMoneyActivity.payInProgress = true;
  }
}
