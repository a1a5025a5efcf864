package cn.garnetor.goal.app.widght.dialog;

import android.app.AlertDialog;
import android.view.View;

/**
 * Forwards a view click to the builder's positive listener as a BUTTON_POSITIVE click on this
 * dialog.
 */
class PositiveClickListener implements View.OnClickListener {
    final VertyCodeDialog.Builder builder;
    final VertyCodeDialog dialog;

    PositiveClickListener(VertyCodeDialog.Builder builder, VertyCodeDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, AlertDialog.BUTTON_POSITIVE);
    }
}
