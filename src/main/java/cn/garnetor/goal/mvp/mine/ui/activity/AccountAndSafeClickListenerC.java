/*
 * Passes every click that survives ButterKnife's debouncing on to
 * AccountAndSafeActivity.onViewClicked, handing over the view so the activity can branch on which
 * one was clicked.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountAndSafeClickListenerC extends DebouncingOnClickListener {
  final AccountAndSafeActivity_ViewBinding binding;

  final AccountAndSafeActivity target;

  AccountAndSafeClickListenerC(AccountAndSafeActivity_ViewBinding binding,
      AccountAndSafeActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
