/*
 * Dialog button handler that dismisses the login activity's mDialog when clicked; when that field
 * is null the click does nothing.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.content.DialogInterface;

class MainDialogDismissListener implements DialogInterface.OnClickListener{
    LoginActivity loginActivity = null;
    MainDialogDismissListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (loginActivity.mDialog!=null) {
            loginActivity.mDialog.dismiss();
        }
    }
}
