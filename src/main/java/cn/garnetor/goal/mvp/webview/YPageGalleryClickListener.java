/*
 * Selection-dialog item handler that closes YPageWebviewActivity's selectDialog when it exists and
 * then opens the gallery, without the permission step the camera item uses.
 */
package cn.garnetor.goal.mvp.webview;

import android.content.DialogInterface;

class YPageGalleryClickListener implements android.content.DialogInterface.OnClickListener {
    final YPageWebviewActivity activity;

    YPageGalleryClickListener(YPageWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (activity.selectDialog != null) {
            activity.selectDialog.dismiss();
        }
        activity.openGallery();
    }
}
