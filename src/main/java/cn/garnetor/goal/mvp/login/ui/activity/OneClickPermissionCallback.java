/*
 * Permission result callback for OneClickLoginActivity's phone-state request.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.support.annotation.NonNull;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.PermissionHelper;
import cn.garnetor.goal.app.rx.ResourceUtils;

import java.util.List;

/**
 * Both methods return at once unless requestCode is 130, the activity's
 * PERMISSION_REQUEST_PHONE_STATE (0x82); otherwise every branch ends in startOneClickAuth, and
 * branches differ only in whether PermissionHelper.showPermissionDialog appears first.
 */
class OneClickPermissionCallback implements com.yanzhenjie.permission.f_2 {
    final OneClickLoginActivity oneClickLoginActivity;

    OneClickPermissionCallback(OneClickLoginActivity oneClickLoginActivity) {
        this.oneClickLoginActivity = oneClickLoginActivity;
    }

    @Override
    public void c(int requestCode, @NonNull List<String> permissions) {
        // Both checks run before the request code filter, so they are computed even for other
        // codes.
        boolean hasPermission = PermissionHelper.hasPermission(oneClickLoginActivity, permissions);
        boolean alwaysDenied = PermissionHelper.hasAlwaysDeniedPermission(oneClickLoginActivity, permissions);
        if (requestCode != 130) {
            return;
        }
        if (hasPermission) {
            oneClickLoginActivity.startOneClickAuth();
        } else if (alwaysDenied) {
            PermissionHelper.showPermissionDialog(oneClickLoginActivity, ResourceUtils.getString(oneClickLoginActivity, R.string.ymj_permissions_current_phone));
            oneClickLoginActivity.startOneClickAuth();
        } else {
            oneClickLoginActivity.startOneClickAuth();
        }
    }

    @Override
    public void e(int requestCode, @NonNull List<String> permissions) {
        // Only the plain permission check is made here, with no always-denied check.
        boolean hasPermission = PermissionHelper.hasPermission(oneClickLoginActivity, permissions);
        if (requestCode != 130) {
            return;
        }
        if (hasPermission) {
            oneClickLoginActivity.startOneClickAuth();
        } else {
            PermissionHelper.showPermissionDialog(oneClickLoginActivity, ResourceUtils.getString(oneClickLoginActivity, R.string.ymj_permissions_current_phone));
            oneClickLoginActivity.startOneClickAuth();
        }
    }
}
