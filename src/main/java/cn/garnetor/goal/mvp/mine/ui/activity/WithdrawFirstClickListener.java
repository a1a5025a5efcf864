/*
 * Debounced click forwarding for WithdrawActivity_ViewBinding: each click passed by the base
 * class's filter goes, with its view, to WithdrawActivity.onClick.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawFirstClickListener extends DebouncingOnClickListener {
    final WithdrawActivity_ViewBinding binding;
    final WithdrawActivity target;

    WithdrawFirstClickListener(WithdrawActivity_ViewBinding binding, WithdrawActivity target) {
        this.binding = binding;
        this.target = target;
    }
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
