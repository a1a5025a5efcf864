/*
 * Dialog button handler that dismisses the login activity's finishCodeDialog when that field is
 * set; when it is null the click does nothing.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.content.DialogInterface;

class SecondDialogDismissListener implements DialogInterface.OnClickListener{
    LoginActivity loginActivity = null;
    SecondDialogDismissListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (loginActivity.finishCodeDialog!=null) {
            loginActivity.finishCodeDialog.dismiss();
        }
    }
}
