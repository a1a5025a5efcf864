/*
 * Butterknife click listener bound to one login view; doClick, reached only through the debouncing
 * base class, passes the view to LoginActivity.onClick.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListenerK extends DebouncingOnClickListener {
    final LoginActivity target;

    LoginViewClickListenerK(LoginActivity_ViewBinding unused, LoginActivity loginActivity2) {
        this.target = loginActivity2;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
