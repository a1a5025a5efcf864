/*
 * Forwards a tap to UnsubscribeActivity.onViewClicked with the tapped view.
 * DebouncingOnClickListener drops repeat taps that arrive before the previous one is handled.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnsubscribeBindingClickListener extends DebouncingOnClickListener {
    final UnsubscribeActivity_ViewBinding binding;
    final UnsubscribeActivity target;

    UnsubscribeBindingClickListener(UnsubscribeActivity_ViewBinding binding, UnsubscribeActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onViewClicked(p0);
    }
}
