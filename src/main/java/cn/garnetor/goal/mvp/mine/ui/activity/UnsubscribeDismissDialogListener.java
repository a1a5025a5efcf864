/*
 * Dialog button handler that only closes the unsubscribe screen's dialog and sends no request; if
 * dialog is null it does nothing.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.DialogInterface;

class UnsubscribeDismissDialogListener implements DialogInterface.OnClickListener {
    final UnsubscribeActivity activity;

    UnsubscribeDismissDialogListener(UnsubscribeActivity unsubscribeActivity) {
        activity = unsubscribeActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}
