/*
 * Dialog button handler that only closes the settings screen's logout dialog; if logoutDialog is
 * null it does nothing.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.DialogInterface;

class SettingDismissDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingDismissDialogListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        if (activity.logoutDialog != null) {
            activity.logoutDialog.dismiss();
        }
    }
}
