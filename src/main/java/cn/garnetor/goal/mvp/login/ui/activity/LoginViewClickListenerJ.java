/*
 * Forwards clicks from its bound view to LoginActivity.onClick, with Butterknife's debouncing base
 * class deciding which clicks reach doClick.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListenerJ extends DebouncingOnClickListener {
    final LoginActivity target;

    LoginViewClickListenerJ(LoginActivity_ViewBinding unused, LoginActivity LoginActivity) {
        this.target = LoginActivity;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
