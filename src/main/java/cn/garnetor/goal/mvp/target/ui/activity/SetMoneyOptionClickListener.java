/*
 * Click handler that picks the first of three payment options on SetMoneyActivity: it sets pay
 * method 2, marks that option's icon as selected, resets the other two icons, and then sets
 * payInProgress.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.View;
import android.widget.ImageView;

import cn.garnetor.goal.R;

class SetMoneyOptionClickListener implements View.OnClickListener {
  final SetMoneyActivity activity;

  final ImageView optionOneIcon;

  final ImageView optionTwoIcon;

  final ImageView optionThreeIcon;

  SetMoneyOptionClickListener(SetMoneyActivity activity, ImageView optionOneIcon,
          ImageView optionTwoIcon, ImageView optionThreeIcon) {
    this.activity = activity;
    this.optionOneIcon = optionOneIcon;
    this.optionTwoIcon = optionTwoIcon;
    this.optionThreeIcon = optionThreeIcon;
  }

  @Override
  public void onClick(View v) {
    activity.setPayMethod(2);
    // Only the first icon gets the selected drawable, so the three icons behave as one
    // single-choice group.
    optionOneIcon.setImageResource(R.drawable.ic_selected);
    optionTwoIcon.setImageResource(R.drawable.ic_normal_selected);
    optionThreeIcon.setImageResource(R.drawable.ic_normal_selected);
    activity.payInProgress = true;
  }
}
