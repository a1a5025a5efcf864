/*
 * Dialog button handler that resets the activity's retryCount to 0 and calls verifyLoginCode(0),
 * restarting the count that CountdownTimerTask increments.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.content.DialogInterface;

class ResendClickListener implements DialogInterface.OnClickListener{
    LoginActivity loginActivity = null;
    ResendClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        loginActivity.retryCount = 0;
        loginActivity.verifyLoginCode(0);
    }
}
