/*
 * Forwards a view click to the negativeListener of a HeadNIckDialog.Builder as
 * DialogInterface.BUTTON_NEGATIVE on the given dialog.
 */
package cn.garnetor.goal.mvp.common.widget.dilog;

import android.content.DialogInterface;
import android.view.View;

class HeadNickCancelListener implements View.OnClickListener {
    final HeadNIckDialog.Builder builder;
    final HeadNIckDialog dialog;

    HeadNickCancelListener(HeadNIckDialog.Builder builder, HeadNIckDialog dialog) {
        this.builder = builder;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        // negativeListener is used without a null check and must be set first.
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
