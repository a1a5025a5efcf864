/*
 * Butterknife click listener that sends each click to LoginActivity.onClick; the debouncing base
 * class runs doClick only for clicks it does not suppress.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListenerI extends DebouncingOnClickListener {
    final LoginActivity target;

    LoginViewClickListenerI(LoginActivity_ViewBinding unused, LoginActivity loginActivity) {
        this.target = loginActivity;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
