package cn.garnetor.goal.app.widght.dialog;

import android.app.AlertDialog;
import android.view.View;

/**
 * Forwards a view click to the builder's negative listener as a BUTTON_NEGATIVE click on this
 * dialog.
 */
class NegativeClickListener implements View.OnClickListener {
    final VertyCodeDialog.Builder builder;
    final VertyCodeDialog dialog;

    NegativeClickListener(VertyCodeDialog.Builder builder, VertyCodeDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, AlertDialog.BUTTON_NEGATIVE);
    }
}
