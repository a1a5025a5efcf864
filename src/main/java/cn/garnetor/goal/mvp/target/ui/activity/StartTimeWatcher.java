/*
 * After each edit of the start time field, stores its whole text as
 * TargetCreateActivity.signTimeStart and raises startTimeSet. Only afterTextChanged acts.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps TargetCreateActivity's custom start time in step with the start time field.
 */
class StartTimeWatcher implements TextWatcher {
    final TargetCreateActivity targetActivity;

    StartTimeWatcher(TargetCreateActivity target) {
        this.targetActivity = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        targetActivity.signTimeStart = s.toString();
        // The flag is raised on any edit, even one that empties the field, and nothing in this
        // class lowers it.
        targetActivity.startTimeSet = true;
    }
}
