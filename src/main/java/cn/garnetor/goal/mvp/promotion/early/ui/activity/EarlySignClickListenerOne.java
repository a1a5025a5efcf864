/*
 * Forwards each debounced click to the target activity's onClick, passing the clicked view
 * unchanged. The binding reference is stored but never read in doClick.
 */
package cn.garnetor.goal.mvp.promotion.early.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EarlySignClickListenerOne extends DebouncingOnClickListener {
  final EarlySignActivity_ViewBinding binding;

  final EarlySignActivity val$target;

  EarlySignClickListenerOne(EarlySignActivity_ViewBinding this$0, EarlySignActivity val$target) {
    this.binding = this$0;

    this.val$target = val$target;
    
  }

  @Override
  public void doClick(View view) {
    this.val$target.onClick(view);
  }
}
