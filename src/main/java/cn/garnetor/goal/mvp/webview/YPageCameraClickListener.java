/*
 * Selection-dialog item handler for YPageWebviewActivity that closes selectDialog first and then
 * starts the camera permission request.
 */
package cn.garnetor.goal.mvp.webview;

import android.content.DialogInterface;

class YPageCameraClickListener implements android.content.DialogInterface.OnClickListener {
    final YPageWebviewActivity activity;

    YPageCameraClickListener(YPageWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A null selectDialog skips the dismissal, but the permission request still runs.
        if (activity.selectDialog != null) {
            activity.selectDialog.dismiss();
        }
        activity.requestCameraPermission();

    }
}
