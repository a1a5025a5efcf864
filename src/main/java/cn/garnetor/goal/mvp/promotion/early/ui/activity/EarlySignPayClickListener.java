/*
 * Forwards each debounced click to the pay activity's onClick, passing the clicked view unchanged.
 * The binding reference is stored but never read in doClick.
 */
package cn.garnetor.goal.mvp.promotion.early.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EarlySignPayClickListener extends DebouncingOnClickListener {
  final EarlySignPayActivity_ViewBinding binding;

  final EarlySignPayActivity val$target;

  EarlySignPayClickListener(EarlySignPayActivity_ViewBinding this$0, EarlySignPayActivity val$target) {
    this.binding = this$0;

    this.val$target = val$target;
    
  }

  @Override
  public void doClick(View view) {
    this.val$target.onClick(view);
  }
}
