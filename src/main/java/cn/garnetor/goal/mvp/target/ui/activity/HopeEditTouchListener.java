/*
 * Handles a touch on the hope-days edit field by making that field the only selected day option.
 * It highlights the field at half opacity, resets the two-day and six-day options to unselected,
 * fully opaque and grey, and asks the activity to recompute holiday days. Last, it sets the
 * activity's flags so only hope days count as chosen.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import cn.garnetor.goal.R;

class HopeEditTouchListener implements View.OnTouchListener {
    final TargetCreateActivity targetActivity;

    HopeEditTouchListener(TargetCreateActivity targetCreateActivity) {
        this.targetActivity = targetCreateActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        TargetCreateActivity targetCreateActivity = this.targetActivity;
        targetCreateActivity.mHopeEdit.setSelected(true);
        TargetCreateActivity targetCreateActivity2 = this.targetActivity;
        targetCreateActivity2.mHopeEdit.setBackgroundResource(R.drawable.bg_goal_select_shape);
        // Alpha 127 is roughly half of the full 255, which the other options get back below.
        this.targetActivity.mHopeEdit.getBackground().setAlpha(127);
        this.targetActivity.mSixDays.getBackground().setAlpha(255);
        this.targetActivity.mTwoDays.getBackground().setAlpha(255);
        this.targetActivity.mTwoDays.setSelected(false);
        this.targetActivity.mSixDays.setSelected(false);
        TargetCreateActivity targetCreateActivity3 = this.targetActivity;
        targetCreateActivity3.mSixDays.setTextColor(targetCreateActivity3.getResources().getColor(R.color.ymj_goal_select_ABABAB));
        TargetCreateActivity targetCreateActivity4 = this.targetActivity;
        targetCreateActivity4.mTwoDays.setTextColor(targetCreateActivity4.getResources().getColor(R.color.ymj_goal_select_ABABAB));
        // This runs before the flags below change, so updateHolidayDays still sees the flag values
        // from before this touch.
        this.targetActivity.updateHolidayDays();
        TargetCreateActivity targetCreateActivity5 = this.targetActivity;
        targetCreateActivity5.sixDaysSelected = false;
        targetCreateActivity5.hopeDaysSelected = true;
        targetCreateActivity5.twoDaysSelected = false;
        targetCreateActivity5.daysChosen = false;
        // Returning false leaves the touch unconsumed, so the edit field still handles it itself,
        // for example to take focus.
        return false;
    }
}
