/*
 * Debounced click handler that MeFragment_ViewBinding puts on the me_tv_current_target view;
 * ButterKnife's base class drops a repeat click that comes before its posted re-enable, and the
 * rest reach MeFragment.onClickListener.
 */
package cn.garnetor.goal.mvp.mine.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CurrentTargetClickListener extends DebouncingOnClickListener {
  private final MeFragment target;

  CurrentTargetClickListener(MeFragment_ViewBinding binding, MeFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClickListener(view);
  }
}
