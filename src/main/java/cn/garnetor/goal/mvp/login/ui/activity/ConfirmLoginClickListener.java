/*
 * Dialog button handler that, on click, shows the activity's loading indicator and requests a
 * login SMS through its presenter.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.content.DialogInterface;

import me.jessyan.art.mvp.Message;

class ConfirmLoginClickListener implements DialogInterface.OnClickListener {
    LoginActivity loginActivity = null;

    ConfirmLoginClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no presenter attached the click does nothing, and no loading indicator appears.
        if(loginActivity.mPresenter != null) {
            loginActivity.showLoading();
            loginActivity.mPresenter.getLoginSms(Message.obtain(loginActivity));
        }
    }
}
