/*
 * Forwards a view click to the SeleteDialog.Builder's positiveListener as
 * DialogInterface.BUTTON_POSITIVE on the given dialog.
 */
package cn.garnetor.goal.mvp.common.widget.dilog;

import android.content.DialogInterface;
import android.view.View;

class SeleteDialogPositiveListener implements View.OnClickListener {
    final SeleteDialog.Builder builder;
    final SeleteDialog dialog;

    SeleteDialogPositiveListener(SeleteDialog.Builder builder, SeleteDialog dialog) {
        this.builder = builder;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        // positiveListener is used without a null check and must be set first.
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
