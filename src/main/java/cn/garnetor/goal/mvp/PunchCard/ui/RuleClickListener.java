/*
 * Forwards debounced clicks on the activity-rule view to the activity's onClick; the view binding
 * attaches it and unbind removes it.
 */
package cn.garnetor.goal.mvp.PunchCard.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RuleClickListener extends DebouncingOnClickListener {

  private EarlyPunchCardActivity_ViewBinding earlyPunchCardActivity_viewBinding;

  private EarlyPunchCardActivity target;

  public RuleClickListener(EarlyPunchCardActivity_ViewBinding earlyPunchCardActivity_viewBinding, EarlyPunchCardActivity target){
    this.earlyPunchCardActivity_viewBinding = earlyPunchCardActivity_viewBinding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // No field is bound for this view, so the view passed here is the only handle the activity
    // gets to it.
    target.onClick(view);
  }
}
