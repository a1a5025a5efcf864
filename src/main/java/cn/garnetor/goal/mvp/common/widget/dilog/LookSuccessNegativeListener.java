/*
 * Reports a view click to the LookSuccessDialog.Builder's negativeListener as a BUTTON_NEGATIVE
 * press on the dialog given at construction.
 */
package cn.garnetor.goal.mvp.common.widget.dilog;

import android.content.DialogInterface;
import android.view.View;

class LookSuccessNegativeListener implements View.OnClickListener {
    final LookSuccessDialog.Builder builder;
    final LookSuccessDialog dialog;

    LookSuccessNegativeListener(LookSuccessDialog.Builder builder, LookSuccessDialog dialog) {
        this.builder=builder;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        // The builder must have negativeListener set before a click; it is not null-checked.
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
