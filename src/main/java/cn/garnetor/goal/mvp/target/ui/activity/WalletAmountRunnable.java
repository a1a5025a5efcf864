/*
 * On any click, finishes the activity stored in the GuideViewBinder passed to the constructor,
 * closing that screen.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.View;

class WalletAmountRunnable implements View.OnClickListener {
  final GuideViewBinder guideViewBinder;

  WalletAmountRunnable(GuideViewBinder guideViewBinder) {
    this.guideViewBinder = guideViewBinder;
  }

  @Override
  public void onClick(View v) {
    guideViewBinder.activity.finish();
  }
}
