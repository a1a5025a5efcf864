/*
 * Handles a reported payment result by storing the "isFirst" flag as true for the activity and
 * then opening EarlyPunchCardActivity with the given start and end dates. The status argument is
 * not consulted.
 */
package cn.garnetor.goal.mvp.promotion.early.ui.activity;

import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.mvp.PunchCard.ui.EarlyPunchCardActivity;
import cn.garnetor.goal.mvp.promotion.early.ui.fragment.EarlyPayFragment;

class EarlySignPayResultHandler implements EarlyPayFragment.PayResultCallback {
  final EarlySignPayActivity val$self;

  EarlySignPayResultHandler(EarlySignPayActivity val$self) {
    this.val$self = val$self;
    
  }

  @Override
  public void onPayResult(int status, String startDate, String endDate) {
    UserPrefs.setBooleanValue(this.val$self, "isFirst", true);
    EarlyPunchCardActivity.start(this.val$self, startDate, endDate, true);
  }
}
