/*
 * On every touch of the six-days field, copies the field's current text into the activity's
 * holidayDays. It returns false so the touch is not consumed and the field still handles it as
 * usual.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class SixDaysTouchListener implements View.OnTouchListener {
    final TargetCreateActivity targetActivity;

    SixDaysTouchListener(TargetCreateActivity targetActivity1) {
        this.targetActivity = targetActivity1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.targetActivity.holidayDays = this.targetActivity.mSixDays.getText().toString();
        return false;
    }
}
