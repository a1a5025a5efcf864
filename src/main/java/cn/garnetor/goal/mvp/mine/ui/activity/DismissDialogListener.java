/*
 * Click listener that closes the AlertDialog it was built with when that dialog is showing; a null
 * dialog or one already closed makes the click do nothing.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final MyWalletActivity activity;
    final AlertDialog dialog;

    DismissDialogListener(MyWalletActivity activity,AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
