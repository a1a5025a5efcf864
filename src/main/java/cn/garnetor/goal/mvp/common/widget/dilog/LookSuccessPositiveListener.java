/*
 * Reports a view click to the LookSuccessDialog.Builder's positiveListener as a BUTTON_POSITIVE
 * press on the dialog given at construction.
 */
package cn.garnetor.goal.mvp.common.widget.dilog;

import android.content.DialogInterface;
import android.view.View;

class LookSuccessPositiveListener implements View.OnClickListener {

    final LookSuccessDialog dialog;
    final LookSuccessDialog.Builder builder;

    LookSuccessPositiveListener(LookSuccessDialog.Builder builder, LookSuccessDialog dialog) {
        this.builder=builder;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        // The builder must have positiveListener set before a click; it is not null-checked.
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
