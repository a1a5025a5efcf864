/*
 * After each edit of the two-days field, stores its raw text in TargetCreateActivity.twoDaysCache.
 * It does not call updateHolidayDays, so the value waits there until that method runs.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Caches the two-days (15%) holiday text for updateHolidayDays.
 */
class TwoDaysWatcher implements TextWatcher {
    final TargetCreateActivity targetActivity;

    TwoDaysWatcher(TargetCreateActivity target) {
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
        // The text is not parsed, so empty or non-numeric input is cached unchanged.
        targetActivity.twoDaysCache = s.toString();
    }
}
