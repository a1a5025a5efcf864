/*
 * Used by PermissionResultCallback.c once all permissions are granted; creates a
 * SavePicturePreViewFragment from the activity's detailEntity, commentCount and praiseCount and
 * shows it via showShareDialog.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import cn.garnetor.goal.mvp.common.widget.dilog.share.SavePicturePreViewFragment;

class ShowSharePreviewRunnable implements Runnable {
    final PermissionResultCallback callback;

    ShowSharePreviewRunnable(PermissionResultCallback permissionResultCallback) {
        callback = permissionResultCallback;
    }

    @Override
    public void run() {
        SavePicturePreViewFragment.newInstance(this.callback.activity.detailEntity, this.callback.activity.commentCount, this.callback.activity.praiseCount).showShareDialog(this.callback.activity.getSupportFragmentManager());
    }
}
