/*
 * Dialog click listener that keeps a reference to the main activity but does nothing when a button
 * is clicked.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    private final MainActivity mainActivity;

    DialogCancelListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
