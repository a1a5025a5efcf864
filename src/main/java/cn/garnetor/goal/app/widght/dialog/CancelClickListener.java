/*
 * Turns a view click into a call on the builder's negativeListener, passing the dialog and
 * AlertDialog.BUTTON_NEGATIVE.
 */
package cn.garnetor.goal.app.widght.dialog;

import android.app.AlertDialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final VertyCodeDialog.Builder builder;
    final VertyCodeDialog dialog;

    CancelClickListener(VertyCodeDialog.Builder builder, VertyCodeDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // negativeListener is read from the builder at click time without a null check, so it must
        // be set before any click.
        builder.negativeListener.onClick(dialog, AlertDialog.BUTTON_NEGATIVE);
    }
}
