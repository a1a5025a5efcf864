/*
 * Turns a view click into a DialogInterface callback: on each tap it calls the Builder's current
 * positiveListener with the dialog and BUTTON_POSITIVE, so that field must be non-null when
 * clicked.
 */
package cn.garnetor.goal.mvp.common.widget.dilog;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final CancleCrowdDialog.Builder builder;
    final CancleCrowdDialog dialog;

    PositiveClickListener(CancleCrowdDialog.Builder builder, CancleCrowdDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
