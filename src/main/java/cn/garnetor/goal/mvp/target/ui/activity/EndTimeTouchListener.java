/*
 * Turns the end-time field into a picker trigger: each touch blocks the soft keyboard, and on
 * finger-down the activity opens its time picker for that field.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

class EndTimeTouchListener implements android.view.View.OnTouchListener {
    final TargetCreateActivity activity;

    EndTimeTouchListener(TargetCreateActivity activity) {
        this.activity = activity;
    }

    // 禁止软键盘输入，按下时弹出时间选择
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Set on every touch, so the field stays keyboard-free even if its input type changes
        // elsewhere.
        activity.mTarget_time_edit_end.setInputType(InputType.TYPE_NULL);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.showTimePickerForField(activity.mTarget_time_edit_end);
        }
        // Returning false leaves the event unconsumed, so the EditText still handles focus and the
        // rest of the gesture.
        return false;
    }
}
