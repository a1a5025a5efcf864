/*
 * Forwards a view click to the negativeListener held by a CancleCrowdDialog.Builder, reporting it
 * against the given dialog as DialogInterface.BUTTON_NEGATIVE.
 */
package cn.garnetor.goal.mvp.common.widget.dilog;

import android.content.DialogInterface;
import android.view.View;

class CancleCrowdCancelListener implements View.OnClickListener {
    final CancleCrowdDialog.Builder builder;
    final CancleCrowdDialog dialog;

    CancleCrowdCancelListener(CancleCrowdDialog.Builder builder, CancleCrowdDialog dialog) {
        this.builder = builder;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        // negativeListener must be set before any click, since it is used without a null check.
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
