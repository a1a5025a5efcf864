/*
 * Permission result callback for YPageWebviewActivity that handles only request code 130 and
 * checks the camera permission through PermissionHelper. A passing check opens the camera. Any
 * other outcome calls clearUploadCallbacks, so the pending upload request is answered.
 */
package cn.garnetor.goal.mvp.webview;

import android.support.annotation.NonNull;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.PermissionHelper;

import com.yanzhenjie.permission.f_2;

import java.util.List;

class YPagePermissionCallback implements f_2 {

    final YPageWebviewActivity activity;

    YPagePermissionCallback(YPageWebviewActivity activity) {
        this.activity = activity;
    }

    /**
     * In c, an always-denied result first shows the permission dialog using the activity's string
     * resource, while any other failure clears the callbacks without showing a dialog.
     */
    @Override
    public void c(int requestCode, @NonNull List<String> grantedPermissions) {
        boolean hasCamera = PermissionHelper.hasPermission(activity, grantedPermissions);
        boolean neverAskAgain = PermissionHelper.hasAlwaysDeniedPermission(activity, grantedPermissions);
        // Other request codes are ignored, and the upload callbacks are left untouched for them.
        if (requestCode == 130) {
            if (hasCamera) {
                // 权限开启完成
                activity.openCamera();
            } else if (neverAskAgain) {
                PermissionHelper.showPermissionDialog(activity, activity.getStringRes(R.string.ymj_permissions_carmer));
                activity.clearUploadCallbacks();
            } else {
                activity.clearUploadCallbacks();
            }
        }
    }

    /**
     * e shows the permission dialog on every failed check, with no branch that stays silent.
     */
    @Override
    public void e(int requestCode, @NonNull List<String> deniedPermissions) {
        boolean hasCamera = PermissionHelper.hasPermission(activity, deniedPermissions);
        if (requestCode == 130) {
            if (hasCamera) {
                // 权限开启完成
                activity.openCamera();
            } else {
                PermissionHelper.showPermissionDialog(activity, activity.getStringRes(R.string.ymj_permissions_carmer));
                activity.clearUploadCallbacks();
            }
        }
    }
}
