/*
 * Forwards debounced clicks on the calendar red-package image to the activity's onClick; the view
 * binding attaches it and unbind removes it.
 */
package cn.garnetor.goal.mvp.PunchCard.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RedPackageClickListener extends DebouncingOnClickListener {

  private EarlyPunchCardActivity_ViewBinding earlyPunchCardActivity_viewBinding;

  private EarlyPunchCardActivity target;

  public RedPackageClickListener(EarlyPunchCardActivity_ViewBinding earlyPunchCardActivity_viewBinding, EarlyPunchCardActivity target){
    this.earlyPunchCardActivity_viewBinding = earlyPunchCardActivity_viewBinding;
    this.target = target;
  }


  @Override
  public void doClick(View view) {
    // The activity receives the clicked view itself and must tell it apart from the other bound
    // views that share this handler.
    target.onClick(view);
  }
}
