/*
 * Forwards debounced back-view clicks to the activity's onClick; the view binding attaches this
 * listener and unbind detaches it.
 */
package cn.garnetor.goal.mvp.PunchCard.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {

  private EarlyPunchCardActivity_ViewBinding earlyPunchCardActivity_viewBinding;

  private EarlyPunchCardActivity target;

  public BackClickListener(EarlyPunchCardActivity_ViewBinding earlyPunchCardActivity_viewBinding, EarlyPunchCardActivity target){
    this.earlyPunchCardActivity_viewBinding = earlyPunchCardActivity_viewBinding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Each bound view reaches this same onClick, so the view argument is what tells them apart.
    target.onClick(view);
  }
}
