/*
 * Sends every click, whichever view it came from, to the activity's onRetryLoad.
 */
package cn.garnetor.goal.app.base;

import android.view.View;

class BaseActivityClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseActivityClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRetryLoad();
    }
}
