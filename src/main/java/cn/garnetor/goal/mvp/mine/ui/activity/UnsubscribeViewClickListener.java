/*
 * Passes each click that ButterKnife's DebouncingOnClickListener lets through to
 * UnsubscribeActivity.onViewClicked.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnsubscribeViewClickListener extends DebouncingOnClickListener {
    final UnsubscribeActivity_ViewBinding binding;
    final UnsubscribeActivity target;

    UnsubscribeViewClickListener(UnsubscribeActivity_ViewBinding unsubscribeActivity_ViewBinding, UnsubscribeActivity unsubscribeActivity) {
        binding = unsubscribeActivity_ViewBinding;
        target = unsubscribeActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The clicked view is handed over unchanged, so onViewClicked can branch on it to tell the
        // bound views apart.
        target.onViewClicked(view);
    }
}
