/*
 * Click handler that requests external storage write and read permissions under request code 99,
 * with the result going to the activity's permissionCallback.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import cn.garnetor.goal.app.rx.PermissionHelper;

class SettingStoragePermissionClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingStoragePermissionClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // SettingUpdatePermissionCallback acts only on code 99, so this value and that check must
        // change together.
        PermissionHelper.requestPermissions(activity, 99, activity.permissionCallback, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }
}
