/*
 * Relays clicks on one bound view of the punch card details screen to the activity's single
 * onClickView handler.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PunchCardClickListener12 extends DebouncingOnClickListener {
    final PunchCardDetailsActivity_ViewBinding binding;
    final PunchCardDetailsActivity target;
    PunchCardClickListener12(PunchCardDetailsActivity_ViewBinding binding, PunchCardDetailsActivity target) {
        this.binding = binding;
        this.target = target;
    }
    /**
     * The View argument passes through unchanged so the activity can decide what to do for this
     * view.
     */
    @Override
    public void doClick(View view) {
        target.onClickView(view);
    }
}
