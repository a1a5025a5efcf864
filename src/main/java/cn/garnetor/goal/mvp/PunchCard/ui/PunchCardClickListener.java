/*
 * Forwards debounced punch-card button clicks to the activity's onClick; the view binding attaches
 * it and unbind removes it.
 */
package cn.garnetor.goal.mvp.PunchCard.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PunchCardClickListener extends DebouncingOnClickListener {

  private EarlyPunchCardActivity_ViewBinding earlyPunchCardActivity_viewBinding;

  private EarlyPunchCardActivity target;

  public PunchCardClickListener(EarlyPunchCardActivity_ViewBinding earlyPunchCardActivity_viewBinding, EarlyPunchCardActivity target){
    this.earlyPunchCardActivity_viewBinding = earlyPunchCardActivity_viewBinding;
    this.target = target;
  }


  @Override
  public void doClick(View view) {
    // The same onClick serves the red package, punch card, double bean, rule and back views, so
    // this call carries the view that tells them apart.
    target.onClick(view);
  }
}
