/*
 * ButterKnife binding listener that forwards each debounced click, with its view, to
 * TargetCreateActivity.onClick; repeat taps are dropped until DebouncingOnClickListener's posted
 * re-enable runs.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TargetCreateClickListener5 extends DebouncingOnClickListener {
  final TargetCreateActivity_ViewBinding binding;
  final TargetCreateActivity target;

  TargetCreateClickListener5(TargetCreateActivity_ViewBinding targetCreateActivity_ViewBinding, TargetCreateActivity targetCreateActivity) {
    this.binding = targetCreateActivity_ViewBinding;
    this.target = targetCreateActivity;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
