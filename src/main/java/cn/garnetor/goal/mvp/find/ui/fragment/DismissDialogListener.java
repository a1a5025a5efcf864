/*
 * Dialog button listener that closes the recommend fragment's shared dialog, if one is set,
 * whichever button was pressed.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    private final RecommendFragment recommendFragment;

    DismissDialogListener(RecommendFragment recommendFragment) {
        this.recommendFragment = recommendFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The null check makes a click harmless when the fragment has no dialog stored.
        if (recommendFragment.mDialog != null) {
            recommendFragment.mDialog.dismiss();
        }
    }
}
