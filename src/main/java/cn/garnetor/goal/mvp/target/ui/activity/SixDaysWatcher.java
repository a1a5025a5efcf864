/*
 * After each edit of the six-days field, stores its raw text in TargetCreateActivity.sixDaysCache.
 * Unlike HopeEditWatcher, it does not call updateHolidayDays, so the cache is only read later.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Caches the six-days (25%) holiday text for updateHolidayDays.
 */
class SixDaysWatcher implements TextWatcher {
    final TargetCreateActivity targetActivity;

    SixDaysWatcher(TargetCreateActivity target) {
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
        // The text is not parsed here, so empty or non-numeric input is cached as it is.
        targetActivity.sixDaysCache = s.toString();
    }
}
