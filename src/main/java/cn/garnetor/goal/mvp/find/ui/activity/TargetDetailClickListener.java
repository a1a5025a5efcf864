package cn.garnetor.goal.mvp.find.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on every @OnClick view of TargetDetailActivity to its onClick.
 */
class TargetDetailClickListener extends DebouncingOnClickListener {
    final TargetDetailActivity_ViewBinding binding;
    final TargetDetailActivity target;

    TargetDetailClickListener(TargetDetailActivity_ViewBinding b, TargetDetailActivity t) {
        binding = b;
        target = t;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
