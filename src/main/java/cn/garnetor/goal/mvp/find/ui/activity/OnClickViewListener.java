/*
 * Debounced click handler holding the view binding and target activity; every click that passes
 * the DebouncingOnClickListener base's repeat filter is forwarded to the activity's onClickView.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnClickViewListener extends DebouncingOnClickListener {
    final PunchCardDetailsActivity_ViewBinding binding;
    final PunchCardDetailsActivity target;

    OnClickViewListener(PunchCardDetailsActivity_ViewBinding punchCardDetailsActivityViewBinding, PunchCardDetailsActivity punchCardDetailsActivity) {
        binding = punchCardDetailsActivityViewBinding;
        target = punchCardDetailsActivity;
    }

    @Override
    public void doClick(View view) {
        target.onClickView(view);
    }
}
