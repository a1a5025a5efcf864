/*
 * Handles the cancel button on the update dialog. Under forced upgrade it exits the app through
 * ResourceUtils; otherwise it only cancels the activity's updateDialog.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.view.View;

import cn.garnetor.goal.app.rx.ResourceUtils;

class VersionDialogCancelListener implements View.OnClickListener {

    private final MainActivity mainActivity;

    VersionDialogCancelListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // 强制升级时取消即退出应用
        if (mainActivity.forceUpgrade){
            ResourceUtils.exitApp();
        }else {
            mainActivity.updateDialog.cancel();
        }
    }
}
