/*
 * Debounced click handler for ReleaseGoalSuccessActivity that forwards the clicked view to its
 * onClickView method; it also keeps the view binding it was created with.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReleaseGoalFirstClickListener extends DebouncingOnClickListener {
  final ReleaseGoalSuccessActivity_ViewBinding binding;

  final ReleaseGoalSuccessActivity target;

  ReleaseGoalFirstClickListener(ReleaseGoalSuccessActivity_ViewBinding binding,
          ReleaseGoalSuccessActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View v) {
    target.onClickView(v);
  }
}
