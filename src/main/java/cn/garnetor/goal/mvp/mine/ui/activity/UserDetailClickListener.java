/*
 * Debounced click forwarding for UserDetailActivity_ViewBinding: each click let through by the
 * base class goes, with its view, to UserDetailActivity.onClick.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailClickListener extends DebouncingOnClickListener {
    final UserDetailActivity_ViewBinding binding;
    final UserDetailActivity target;

    UserDetailClickListener(UserDetailActivity_ViewBinding binding, UserDetailActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
