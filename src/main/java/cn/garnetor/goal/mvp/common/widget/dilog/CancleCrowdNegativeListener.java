/*
 * Turns a view click into a BUTTON_NEGATIVE callback on the builder's negativeListener, passing
 * the CancleCrowdDialog given at construction as the dialog.
 */
package cn.garnetor.goal.mvp.common.widget.dilog;

import android.content.DialogInterface;
import android.view.View;

class CancleCrowdNegativeListener implements View.OnClickListener {
    final CancleCrowdDialog.Builder builder;
    final CancleCrowdDialog dialog;

    CancleCrowdNegativeListener(CancleCrowdDialog.Builder builder, CancleCrowdDialog dialog) {
        this.builder = builder;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        // No null check here, so negativeListener must be set on the builder before a click.
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
