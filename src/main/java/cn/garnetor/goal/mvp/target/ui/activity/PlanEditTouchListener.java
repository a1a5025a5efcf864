/*
 * Handles a touch on the plan-days edit field by making it the only selected plan option and
 * applying whatever number is typed there. It highlights the field, clears all six preset options
 * back to unselected, opaque and grey, and passes the field's text to chooseDays before
 * updateHolidayDays runs. It then stores the text in selectedDays. Depending on that text, it
 * either turns hope days off or feeds the same string to the six-day, two-day and hope-threshold
 * updates in that order.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import cn.garnetor.goal.R;

class PlanEditTouchListener implements View.OnTouchListener {
    final TargetCreateActivity targetActivity;

    PlanEditTouchListener(TargetCreateActivity targetCreateActivity) {
        this.targetActivity = targetCreateActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        TargetCreateActivity targetCreateActivity = this.targetActivity;
        // The background is set before any alpha change, because getBackground later returns this
        // new drawable; the 127 alpha below would be lost if the resource were set after it.
        targetCreateActivity.mPlanEdit.setBackgroundResource(R.drawable.bg_goal_select_shape);
        // Every one of the six presets is cleared here, so after this touch none of them shows as
        // selected alongside the edit field.
        this.targetActivity.mSeven.setSelected(false);
        this.targetActivity.mTwoOne.setSelected(false);
        this.targetActivity.mThreeZero.setSelected(false);
        this.targetActivity.mOneZeroZero.setSelected(false);
        this.targetActivity.mOneEightZero.setSelected(false);
        this.targetActivity.mThreeSixFive.setSelected(false);
        this.targetActivity.mPlanEdit.getBackground().setAlpha(127);
        this.targetActivity.mSeven.getBackground().setAlpha(255);
        this.targetActivity.mTwoOne.getBackground().setAlpha(255);
        this.targetActivity.mThreeZero.getBackground().setAlpha(255);
        this.targetActivity.mOneZeroZero.getBackground().setAlpha(255);
        this.targetActivity.mOneEightZero.getBackground().setAlpha(255);
        this.targetActivity.mThreeSixFive.getBackground().setAlpha(255);
        TargetCreateActivity targetCreateActivity2 = this.targetActivity;
        targetCreateActivity2.mThreeSixFive.setTextColor(targetCreateActivity2.getResources().getColor(R.color.ymj_goal_select_ABABAB));
        TargetCreateActivity targetCreateActivity3 = this.targetActivity;
        targetCreateActivity3.mSeven.setTextColor(targetCreateActivity3.getResources().getColor(R.color.ymj_goal_select_ABABAB));
        TargetCreateActivity targetCreateActivity4 = this.targetActivity;
        targetCreateActivity4.mTwoOne.setTextColor(targetCreateActivity4.getResources().getColor(R.color.ymj_goal_select_ABABAB));
        TargetCreateActivity targetCreateActivity5 = this.targetActivity;
        targetCreateActivity5.mThreeZero.setTextColor(targetCreateActivity5.getResources().getColor(R.color.ymj_goal_select_ABABAB));
        TargetCreateActivity targetCreateActivity6 = this.targetActivity;
        targetCreateActivity6.mOneZeroZero.setTextColor(targetCreateActivity6.getResources().getColor(R.color.ymj_goal_select_ABABAB));
        TargetCreateActivity targetCreateActivity7 = this.targetActivity;
        targetCreateActivity7.mOneEightZero.setTextColor(targetCreateActivity7.getResources().getColor(R.color.ymj_goal_select_ABABAB));
        TargetCreateActivity targetCreateActivity8 = this.targetActivity;
        // The text is read from the field on each touch, so an empty field passes an empty string
        // here too.
        targetCreateActivity8.chooseDays(targetCreateActivity8.mPlanEdit.getText().toString());
        this.targetActivity.updateHolidayDays();
        TargetCreateActivity targetCreateActivity10 = this.targetActivity;
        // The check below reads this stored field rather than the edit text, so this assignment
        // must come first.
        targetCreateActivity10.selectedDays = targetCreateActivity10.mPlanEdit.getText().toString();
        // Empty text or exactly "0" to "6" turns hope days off, as the plan's text watcher does. Any
        // other text, such as "7", "30" or "07", goes to the update steps below.
        if (this.targetActivity.selectedDays.length() <= 0 || this.targetActivity.selectedDays.equals("0") || this.targetActivity.selectedDays.equals("1") || this.targetActivity.selectedDays.equals("2") || this.targetActivity.selectedDays.equals("3") || this.targetActivity.selectedDays.equals("4") || this.targetActivity.selectedDays.equals("5") || this.targetActivity.selectedDays.equals("6")) {
            this.targetActivity.useHopeDays = false;
        } else {
            TargetCreateActivity targetCreateActivity11 = this.targetActivity;
            // The raw string is passed on unparsed, so "07" reaches these three calls as "07"
            // rather than as a number.
            targetCreateActivity11.updateSixDays(targetCreateActivity11.selectedDays);
            TargetCreateActivity targetCreateActivity12 = this.targetActivity;
            targetCreateActivity12.updateTwoDays(targetCreateActivity12.selectedDays);
            TargetCreateActivity targetCreateActivity13 = this.targetActivity;
            targetCreateActivity13.computeHopeThreshold(targetCreateActivity13.selectedDays);
            // Set only after the three updates, so they run while useHopeDays still holds its
            // earlier value.
            this.targetActivity.useHopeDays = true;
        }
        // Returning false lets the edit field go on to handle the touch normally.
        return false;
    }
}
