/*
 * Copies the description field's whole text into TargetCreateActivity.goalDescription after each
 * edit, so the activity holds the latest text without reading the view. The other two callbacks do
 * nothing.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps TargetCreateActivity's goal description in step with the description field.
 */
class ContentWatcher implements TextWatcher {
    final TargetCreateActivity targetActivity;

    ContentWatcher(TargetCreateActivity target) {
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
        // An emptied field stores an empty string, not null.
        targetActivity.goalDescription = s.toString();
    }
}
