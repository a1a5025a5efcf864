package cn.garnetor.goal.mvp.target.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Caches the typed holiday count and, while the field is selected, makes it the holidays sent.
 */
class HopeEditWatcher implements TextWatcher {
    final TargetCreateActivity targetActivity;

    HopeEditWatcher(TargetCreateActivity target) {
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
        targetActivity.hopeDaysCache = s.toString();
        targetActivity.updateHolidayDays();
    }
}
