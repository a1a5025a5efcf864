/*
 * Butterknife debouncing listener whose doClick hands the clicked view to the login activity's
 * shared onClick handler.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListenerM extends DebouncingOnClickListener {
    final LoginActivity target;

    LoginViewClickListenerM(LoginActivity_ViewBinding unused, LoginActivity loginActivity2) {
        this.target = loginActivity2;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
