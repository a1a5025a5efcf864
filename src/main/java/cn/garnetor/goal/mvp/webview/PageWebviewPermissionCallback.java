/*
 * Permission result callback for PageWebviewActivity that reacts only to request code 130 and
 * checks the camera permission through PermissionHelper. When the check passes, it prepares the
 * camera image path. Otherwise it cancels the activity's pending file callbacks, so the page's
 * file request gets an answer.
 */
package cn.garnetor.goal.mvp.webview;

import android.support.annotation.NonNull;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.PermissionHelper;
import cn.garnetor.goal.app.rx.ResourceUtils;

import com.yanzhenjie.permission.f_2;

import java.util.List;

class PageWebviewPermissionCallback implements f_2 {

    final PageWebviewActivity activity;

    PageWebviewPermissionCallback(PageWebviewActivity activity) {
        this.activity = activity;
    }

    /**
     * In c, an always-denied result shows the permission dialog before cancelling, while any other
     * failure cancels without showing a dialog.
     */
    @Override
    public void c(int requestCode, @NonNull List<String> grantedPermissions) {
        boolean hasCamera = PermissionHelper.hasPermission(activity, grantedPermissions);
        boolean neverAskAgain = PermissionHelper.hasAlwaysDeniedPermission(activity, grantedPermissions);
        // Other request codes fall through, and no callback is cancelled for them.
        if (requestCode == 130) {
            if (hasCamera) {
                // 权限开启完成
                activity.prepareCameraImagePath();
            } else if (neverAskAgain) {
                PermissionHelper.showPermissionDialog(activity, ResourceUtils.getString(activity, R.string.ymj_permissions_carmer));
                activity.cancelFileCallbacks();
            } else {
                activity.cancelFileCallbacks();
            }
        }
    }

    /**
     * Unlike c, e shows the permission dialog on every failed check before cancelling.
     */
    @Override
    public void e(int requestCode, @NonNull List<String> deniedPermissions) {
        boolean hasCamera = PermissionHelper.hasPermission(activity, deniedPermissions);
        if (requestCode == 130) {
            if (hasCamera) {
                // 权限开启完成
                activity.prepareCameraImagePath();
            } else {
                PermissionHelper.showPermissionDialog(activity, ResourceUtils.getString(activity, R.string.ymj_permissions_carmer));
                activity.cancelFileCallbacks();
            }
        }
    }
}
