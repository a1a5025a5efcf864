/*
 * Dialog button handler that asks for storage read and write plus camera permission under request
 * code 2. StoragePermissionCallback treats that code as the album request. Results go to the
 * activity's permissionCallback.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.Manifest;
import android.content.DialogInterface;

import cn.garnetor.goal.app.rx.PermissionHelper;

class StorageDialogClickListener implements DialogInterface.OnClickListener {

    private final MainActivity mainActivity;

    StorageDialogClickListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionHelper.requestPermissions(mainActivity, 2, mainActivity.permissionCallback, Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }
}
