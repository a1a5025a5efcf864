/*
 * Click handler that asks for storage read and write permission under request code 22.
 * StoragePermissionCallback treats that code as the update package download. Results go to the
 * activity's permissionCallback.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.Manifest;
import android.view.View;

import cn.garnetor.goal.app.rx.PermissionHelper;

class StorageClickListener implements View.OnClickListener {

    private final MainActivity mainActivity;

    StorageClickListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        PermissionHelper.requestPermissions(mainActivity, 22, mainActivity.permissionCallback, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
