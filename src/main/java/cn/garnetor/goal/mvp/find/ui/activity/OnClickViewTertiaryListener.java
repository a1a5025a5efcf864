/*
 * Debounced click handler, created with the view binding and target activity, that hands every
 * click surviving the DebouncingOnClickListener repeat filter to the activity's onClickView.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnClickViewTertiaryListener extends DebouncingOnClickListener {
    final PunchCardDetailsActivity_ViewBinding binding;
    final PunchCardDetailsActivity target;

    OnClickViewTertiaryListener(PunchCardDetailsActivity_ViewBinding punchCardDetailsActivityViewBinding, PunchCardDetailsActivity punchCardDetailsActivity) {
        binding = punchCardDetailsActivityViewBinding;
        target = punchCardDetailsActivity;
    }

    @Override
    public void doClick(View view) {
        target.onClickView(view);
    }
}
