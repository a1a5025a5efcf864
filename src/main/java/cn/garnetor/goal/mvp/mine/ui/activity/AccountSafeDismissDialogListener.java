/*
 * Dialog button handler that only closes the activity's bind dialog and starts no authorization;
 * when bindDialog is null it does nothing.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.DialogInterface;

class AccountSafeDismissDialogListener implements DialogInterface.OnClickListener {
    final AccountAndSafeActivity activity;

    AccountSafeDismissDialogListener(AccountAndSafeActivity accountAndSafeActivity) {
        activity = accountAndSafeActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        if (activity.bindDialog != null) {
            activity.bindDialog.dismiss();
        }
    }
}
