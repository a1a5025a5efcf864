/*
 * Debounced click handler that hands the clicked view to TargetCreateActivity.onClick, so repeated
 * fast taps reach the activity as a single click.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomDayClickListener extends DebouncingOnClickListener {
  final TargetCreateActivity_ViewBinding binding;

  final TargetCreateActivity target;

  CustomDayClickListener(TargetCreateActivity_ViewBinding binding, TargetCreateActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View v) {
    target.onClick(v);
  }
}
