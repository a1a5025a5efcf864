/*
 * After each edit of the end time field, stores its whole text as TargetCreateActivity.signTimeEnd
 * and raises endTimeSet. Only afterTextChanged acts.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps TargetCreateActivity's custom end time in step with the end time field.
 */
class EndTimeWatcher implements TextWatcher {
    final TargetCreateActivity targetActivity;

    EndTimeWatcher(TargetCreateActivity target) {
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
        targetActivity.signTimeEnd = s.toString();
        // The flag is raised on any edit, even one that empties the field, and nothing here lowers
        // it again.
        targetActivity.endTimeSet = true;
    }
}
