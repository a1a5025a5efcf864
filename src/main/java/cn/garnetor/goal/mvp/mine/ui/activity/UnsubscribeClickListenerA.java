/*
 * Hands each click that passes ButterKnife's debouncing to UnsubscribeActivity.onViewClicked,
 * along with the clicked view so the activity can branch on it.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnsubscribeClickListenerA extends DebouncingOnClickListener {
  final UnsubscribeActivity_ViewBinding binding;

  final UnsubscribeActivity target;

  UnsubscribeClickListenerA(UnsubscribeActivity_ViewBinding binding,
      UnsubscribeActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
