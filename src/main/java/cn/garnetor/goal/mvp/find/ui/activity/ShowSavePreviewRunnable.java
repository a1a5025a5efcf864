/*
 * Builds a SavePicturePreViewFragment from the activity's detailEntity, commentCount and
 * praiseCount, reached through the permission callback's activity field, and shows it with
 * showShareDialog on the activity's support fragment manager.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import cn.garnetor.goal.mvp.common.widget.dilog.share.SavePicturePreViewFragment;

class ShowSavePreviewRunnable implements Runnable {
    final PermissionResultCallback callback;

    ShowSavePreviewRunnable(PermissionResultCallback permissionResultCallback) {
        callback = permissionResultCallback;
    }

    @Override
    public void run() {
        SavePicturePreViewFragment.newInstance(this.callback.activity.detailEntity, this.callback.activity.commentCount, this.callback.activity.praiseCount).showShareDialog(this.callback.activity.getSupportFragmentManager());
    }
}
