/*
 * Closes the given dialog through cancel(), which, unlike dismiss(), also runs the dialog's cancel
 * listener if one is set.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class CancelDialogClickListener implements android.view.View.OnClickListener {
    final TargetCreateActivity activity;
    final AlertDialog dialog;

    CancelDialogClickListener(TargetCreateActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }


    @Override
    public void onClick(View view) {
        // The activity field is not read here.
        dialog.cancel();
    }
}
