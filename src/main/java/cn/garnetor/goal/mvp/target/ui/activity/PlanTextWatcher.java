/*
 * Keeps the activity's note and plan-derived day fields in step with the text being edited. After
 * each change it stores the watched text as goalNote, then reads the plan field: a plan of "" or
 * "0" through "6" turns hope days off and blanks the derived fields, and any other value
 * recomputes them.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PlanTextWatcher implements TextWatcher {
    final TargetCreateActivity targetActivity;

    PlanTextWatcher(TargetCreateActivity targetActivity1) {
        this.targetActivity = targetActivity1;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.targetActivity.goalNote = s.toString();
        String plan = this.targetActivity.mPlanEdit.getText().toString();
        if (plan != null) {
            // Only these exact strings count as too short. For example, "7" or "10" fall through
            // to the recompute branch, while "6" clears the fields.
            if (plan.equals("") || plan.equals("0") || plan.equals("1") || plan.equals("2") || plan.equals("3") || plan.equals("4") || plan.equals("5") || plan.equals("6")) {
                this.targetActivity.useHopeDays = false;
                this.targetActivity.mTwoDays.setText((CharSequence) null);
                this.targetActivity.mSixDays.setText((CharSequence) null);
                this.targetActivity.mHopeEdit.setText((CharSequence) null);
                return;
            }
            // The derived fields are refreshed from the new plan before useHopeDays and
            // selectedDays are set. updateHolidayDays runs last, after selectedDays holds the new
            // plan.
            this.targetActivity.updateTwoDays(plan);
            this.targetActivity.updateSixDays(plan);
            this.targetActivity.computeHopeThreshold(plan);
            this.targetActivity.useHopeDays = true;
            this.targetActivity.selectedDays = plan;
            this.targetActivity.updateHolidayDays();
            return;
        }
        this.targetActivity.useHopeDays = false;
    }
}
