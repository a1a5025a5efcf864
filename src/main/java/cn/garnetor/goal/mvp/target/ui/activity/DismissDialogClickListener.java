/*
 * Closes the given dialog with dismiss(), so only its dismiss listener runs and no cancel listener
 * fires.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements android.view.View.OnClickListener {
    final TargetCreateActivity activity;
    final AlertDialog dialog;

    DismissDialogClickListener(TargetCreateActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }


    @Override
    public void onClick(View view) {
        // The activity field plays no part in closing.
        dialog.dismiss();
    }
}
