/*
 * Sends a click on the toolbar's right-hand area on to the activity's current rightClickListener.
 */
package cn.garnetor.goal.app.base;

import android.view.View;

class BasePageClickListener implements View.OnClickListener {
    final BasePageActivity activity;

    BasePageClickListener(BasePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The field is read on each click, so a later setToolbarRightAction takes effect; while it
        // is null, clicks are ignored.
        if (activity.rightClickListener != null) {
            activity.rightClickListener.onClick(v);
        }
    }
}
