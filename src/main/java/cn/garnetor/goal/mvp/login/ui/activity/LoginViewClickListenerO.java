/*
 * Butterknife listener that passes each click not suppressed by its debouncing base class to
 * LoginActivity.onClick with the clicked view.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListenerO extends DebouncingOnClickListener {
    final LoginActivity target;

    LoginViewClickListenerO(LoginActivity_ViewBinding unused, LoginActivity loginActivity) {
        this.target = loginActivity;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
