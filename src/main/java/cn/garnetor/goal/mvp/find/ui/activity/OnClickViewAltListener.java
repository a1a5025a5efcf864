/*
 * Debounced click handler, built with the view binding and its target activity, that forwards each
 * accepted click to the activity's onClickView; the DebouncingOnClickListener base drops rapid
 * repeat clicks before doClick is reached.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnClickViewAltListener extends DebouncingOnClickListener {
    final PunchCardDetailsActivity_ViewBinding binding;
    final PunchCardDetailsActivity target;

    OnClickViewAltListener(PunchCardDetailsActivity_ViewBinding punchCardDetailsActivityViewBinding, PunchCardDetailsActivity punchCardDetailsActivity) {
        binding = punchCardDetailsActivityViewBinding;
        target = punchCardDetailsActivity;
    }

    @Override
    public void doClick(View view) {
        target.onClickView(view);
    }
}
