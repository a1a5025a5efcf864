/*
 * Click handler for the update dialog: under a forced upgrade it exits the app, otherwise it
 * cancels updateDialog, which must be set before this runs.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import cn.garnetor.goal.app.rx.ResourceUtils;

class SettingToggleClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingToggleClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (activity.forceUpgrade) {
            ResourceUtils.exitApp();
        } else {
            activity.updateDialog.cancel();
        }
    }
}
