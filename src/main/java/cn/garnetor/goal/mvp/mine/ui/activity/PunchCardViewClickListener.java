/*
 * Passes each click that ButterKnife's DebouncingOnClickListener lets through to
 * PunchCardActivity.onClick, along with the clicked view.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PunchCardViewClickListener extends DebouncingOnClickListener {
    final PunchCardActivity_ViewBinding binding;
    final PunchCardActivity target;

    PunchCardViewClickListener(PunchCardActivity_ViewBinding punchCardActivity_ViewBinding, PunchCardActivity punchCardActivity) {
        binding = punchCardActivity_ViewBinding;
        target = punchCardActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The view is the only argument, so onClick must branch on it to tell the bound views
        // apart.
        target.onClick(view);
    }
}
