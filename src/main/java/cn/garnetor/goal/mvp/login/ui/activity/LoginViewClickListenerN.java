/*
 * Click listener for one login view; the Butterknife base class filters repeat clicks, and doClick
 * forwards the rest to LoginActivity.onClick.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListenerN extends DebouncingOnClickListener {
    final LoginActivity target;

    LoginViewClickListenerN(LoginActivity_ViewBinding unused, LoginActivity loginActivity2) {
        this.target = loginActivity2;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
