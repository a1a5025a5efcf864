/*
 * Sends debounced clicks to LoginActivity.onClick, which receives the clicked view and can tell
 * which control fired from it.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListenerL extends DebouncingOnClickListener {
    final LoginActivity target;

    LoginViewClickListenerL(LoginActivity_ViewBinding unused, LoginActivity loginActivity) {
        this.target = loginActivity;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
