/*
 * Acts on the storage permission result for request code 99 by downloading the new APK. Both
 * callbacks download from versionEntity's URL to a file named with the current time in
 * milliseconds. Then they either show a loading dialog that cannot be cancelled, for a forced
 * upgrade, or dismiss updateDialog. They differ only when permissions are missing: e always shows
 * the settings dialog, c only when a permission has been always denied.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.app.AlertDialog;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.PermissionHelper;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.util.ApkDownloader;

import com.yanzhenjie.permission.f_2;

import java.util.List;

class SettingUpdatePermissionCallback implements f_2 {
    final SettingActivity activity;

    SettingUpdatePermissionCallback(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override // com.yanzhenjie.permission.f_2
    public void e(int i, @NonNull List<String> list) {
        boolean granted = PermissionHelper.hasPermissions(activity, list);
        if (i == 99) {
            if (granted) {
                // The millisecond clock makes the file name differ on each call, for example a
                // reading of 123 gives mubiaoguanjia123.apk; the app name string is passed as the
                // last argument.
                ApkDownloader.download(activity, activity.versionEntity.getDownload_url(), "mubiaoguanjia" + System.currentTimeMillis() + ".apk", ResourceUtils.getString(activity, R.string.app_name));
                if (activity.forceUpgrade) {
                    // Under forced upgrade updateDialog is left alone, and the loading dialog is
                    // not stored anywhere, so nothing in this code closes it.
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_check_version_loading, null, false);
                    new AlertDialog.Builder(activity).setView(inflate).setCancelable(false).create().show();
                } else if (activity.updateDialog != null) {
                    activity.updateDialog.dismiss();
                }
            } else {
                PermissionHelper.showSettingDialog(activity, activity.getStringRes(R.string.ymj_permissions_carmer_and_apk));
            }
        }
    }

    @Override // com.yanzhenjie.permission.f_2
    public void c(int i, @NonNull List<String> list) {
        boolean granted = PermissionHelper.hasPermissions(activity, list);
        boolean alwaysDenied = PermissionHelper.hasAlwaysDeniedPermission(activity, list);
        if (i == 99) {
            if (granted) {
                // Same download call as in e, with the same timestamped file name.
                ApkDownloader.download(activity, activity.versionEntity.getDownload_url(), "mubiaoguanjia" + System.currentTimeMillis() + ".apk", ResourceUtils.getString(activity, R.string.app_name));
                if (activity.forceUpgrade) {
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_check_version_loading, null, false);
                    // The loading dialog is built first, then made non-cancelable and not closable
                    // by touching outside before it is shown.
                    AlertDialog dialog = new AlertDialog.Builder(activity).setView(inflate).create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                } else if (activity.updateDialog != null) {
                    activity.updateDialog.dismiss();
                }
            } else if (alwaysDenied) {
                PermissionHelper.showSettingDialog(activity, activity.getStringRes(R.string.ymj_permissions_carmer_and_apk));
            }
        }
    }
}
