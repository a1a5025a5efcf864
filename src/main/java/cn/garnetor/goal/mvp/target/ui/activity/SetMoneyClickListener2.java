/*
 * ButterKnife binding listener that forwards clicks to SetMoneyActivity.onClick;
 * DebouncingOnClickListener ignores repeat clicks until its posted re-enable runs on the main
 * thread.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetMoneyClickListener2 extends DebouncingOnClickListener {
  final SetMoneyActivity_ViewBinding binding;
  final SetMoneyActivity target;

  SetMoneyClickListener2(SetMoneyActivity_ViewBinding setMoneyActivity_ViewBinding, SetMoneyActivity setMoneyActivity) {
    this.binding = setMoneyActivity_ViewBinding;
    this.target = setMoneyActivity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed through unchanged.
    this.target.onClick(view);
  }
}
