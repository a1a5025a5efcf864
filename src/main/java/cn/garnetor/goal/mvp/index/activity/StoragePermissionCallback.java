/*
 * Handles permission results for two request codes: 2 opens the image selector on the activity,
 * and 22 downloads the update package. e receives the granted list and c the denied list, and both
 * check the list again with PermissionHelper before acting. On success, code 22 starts the
 * download and then either shows a loading dialog under forced upgrade or dismisses the update
 * dialog. Any other request code is ignored.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.app.AlertDialog;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.PermissionHelper;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.util.ApkDownloader;

import java.util.List;

class StoragePermissionCallback implements com.yanzhenjie.permission.f_2 {

    private final MainActivity mainActivity;

    StoragePermissionCallback(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void e(int requestCode, @NonNull List<String> grantPermissions) {
        // The same check decides both cases below: act on the request when it passes, or show a
        // tip when it does not.
        boolean ifPassAllPermissions = PermissionHelper.hasPermissions(mainActivity, grantPermissions);
        switch (requestCode){
            case 2://打开相册
                if (ifPassAllPermissions){
                    // The image selector is started on the activity, with 1 as the last argument.
                    me.nereo.multi_image_selector.b_2.create(mainActivity).Rb(true).single().i(mainActivity, 1);
                }else {
                    // Without the permissions, the user sees a tip in place of the selector.
                    PermissionHelper.showPermissionTip(mainActivity, mainActivity.getStringRes(R.string.ymj_permissions_carmer_and_cel));
                }
                break;
            case 22://下载安装包
                if (ifPassAllPermissions){
                    // The file name is mubiaoguanjia, then the current millisecond clock, then
                    // .apk, so two downloads never share a name. The title comes from the app_name
                    // string.
                    ApkDownloader.download(mainActivity, mainActivity.versionEntity.getDownload_url(), "mubiaoguanjia" + System.currentTimeMillis() + ".apk"
                            , ResourceUtils.getAppName(mainActivity, R.string.app_name));
                    // Under forced upgrade the update dialog is not dismissed and a loading dialog
                    // is shown. The loading dialog is kept in a local variable only, so nothing in
                    // this class closes it.
                    if (mainActivity.forceUpgrade){
                        View loadingView = LayoutInflater.from(mainActivity)
                                .inflate(R.layout.dialog_check_version_loading, null, false);
                        AlertDialog.Builder loadingDialogBuilder = new AlertDialog.Builder(mainActivity)
                                .setView(loadingView);
                        AlertDialog loadingDialog = loadingDialogBuilder.create();
                        loadingDialog.show();
                    }else {
                        // updateDialog can be null at this point, so it is checked before dismiss.
                        if (mainActivity.updateDialog!= null){
                            mainActivity.updateDialog.dismiss();
                        }
                    }
                }else {
                    // A failed check for the download shows a tip from a different string resource
                    // than the album case.
                    PermissionHelper.showPermissionTip(mainActivity, mainActivity.getStringRes(R.string.ymj_permissions_carmer_and_apk));
                }
                break;
        }
    }

    @Override
    public void c(int requestCode, @NonNull List<String> deniedPermissions) {
        // The denied list is checked again: if those permissions turn out to be held, the request
        // goes ahead just as it does in e.
        boolean has = PermissionHelper.hasPermissions(mainActivity, deniedPermissions);
        // isNeverSelect decides whether a tip appears; a denial that is not permanent shows
        // nothing.
        boolean isNeverSelect = PermissionHelper.isPermanentlyDenied(mainActivity, deniedPermissions);
        switch (requestCode){
            case 2://打开相册
                if (has){
                    // This chain also calls If(1) and orders its calls differently from the one in
                    // e.
                    me.nereo.multi_image_selector.b_2.create(mainActivity).If(1).single().Rb(true).i(mainActivity, 1);
                }else if (isNeverSelect){
                    PermissionHelper.showPermissionTip(mainActivity, mainActivity.getStringRes(R.string.ymj_permissions_carmer_and_cel));
                }
                break;
            case 22://下载安装包
                if (has){
                    // Same file naming and title as the granted path in e.
                    ApkDownloader.download(mainActivity, mainActivity.versionEntity.getDownload_url(),
                            "mubiaoguanjia" + System.currentTimeMillis() + ".apk"
                            , ResourceUtils.getAppName(mainActivity, R.string.app_name));
                    // Same branching as in e: forced upgrade shows a loading dialog, otherwise the
                    // update dialog is dismissed if present.
                    if (mainActivity.forceUpgrade){
                        View loadingView = LayoutInflater.from(mainActivity)
                                .inflate(R.layout.dialog_check_version_loading, null, false);
                        AlertDialog.Builder loadingDialogBuilder = new AlertDialog.Builder(mainActivity)
                                .setView(loadingView);
                        AlertDialog loadingDialog = loadingDialogBuilder.create();
                        loadingDialog.show();
                    }else {
                        if (mainActivity.updateDialog!= null){
                            mainActivity.updateDialog.dismiss();
                        }
                    }
                }else if (isNeverSelect){
                    PermissionHelper.showPermissionTip(mainActivity, mainActivity.getStringRes(R.string.ymj_permissions_carmer_and_apk));
                }
                break;
        }
    }
}
