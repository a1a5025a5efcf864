package cn.garnetor.goal.app.rx;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.f_2;

import java.util.List;

/**
 * Runtime permissions through AndPermission: the listener hears e(requestCode, granted) or
 * c(requestCode, denied). Each check also goes under the other name the screens call it by.
 */
public class PermissionHelper {

    public static void requestPermissions(Activity activity, int requestCode, f_2 listener, String... permissions) {
        AndPermission.with(activity).requestCode(requestCode).permission(permissions).callback(listener).start();
    }

    public static void requestPermission(Activity activity, int requestCode, f_2 listener, String... permissions) {
        requestPermissions(activity, requestCode, listener, permissions);
    }

    public static boolean hasPermissions(Context context, List<String> permissions) {
        return AndPermission.hasPermission(context, permissions);
    }

    public static boolean hasPermission(Context context, List<String> permissions) {
        return hasPermissions(context, permissions);
    }

    public static boolean isAllGranted(Context context, List<String> permissions) {
        return hasPermissions(context, permissions);
    }

    /**
     * Some of the permissions is denied and the system won't ask for it again.
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> permissions) {
        return AndPermission.hasAlwaysDeniedPermission(activity, permissions);
    }

    public static boolean isPermanentlyDenied(Activity activity, List<String> permissions) {
        return hasAlwaysDeniedPermission(activity, permissions);
    }

    public static boolean isNeverAskAgain(Activity activity, List<String> permissions) {
        return hasAlwaysDeniedPermission(activity, permissions);
    }

    /**
     * Tells why the permission is needed and offers the app's settings page to grant it.
     */
    public static void showSettingDialog(Activity activity, String message) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                .show();
    }

    public static void showPermissionDialog(Activity activity, String message) {
        showSettingDialog(activity, message);
    }

    public static void showPermissionTip(Activity activity, String message) {
        showSettingDialog(activity, message);
    }
}
