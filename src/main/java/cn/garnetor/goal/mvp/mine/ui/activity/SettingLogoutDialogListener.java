/*
 * Logs the user out from the settings screen: it clears stored user data, closes the dialog, opens
 * the one-click login screen, then finishes MainActivity and this activity.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.DialogInterface;

import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.login.ui.activity.OneClickLoginActivity;

class SettingLogoutDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingLogoutDialogListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // User data is cleared first, before any screen changes.
        UserPrefs.clearUserData(activity);
        if (activity.logoutDialog != null) {
            activity.logoutDialog.dismiss();
        }
        OneClickLoginActivity.start(activity);
        // Any exception from finishing MainActivity is printed and swallowed, so this activity
        // still finishes.
        try {
            ResourceUtils.finishActivity(MainActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.finish();
    }
}
