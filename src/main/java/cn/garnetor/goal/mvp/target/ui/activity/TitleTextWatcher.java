/*
 * Keeps TargetCreateActivity's title state in step with its title field after every edit, and
 * restyles the next-step button from that state together with daysPicked.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.garnetor.goal.R;

class TitleTextWatcher implements TextWatcher {
    final TargetCreateActivity targetActivity;

    TitleTextWatcher(TargetCreateActivity target) {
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
        // Every edit copies the whole text into mTitle and asks for focus on the field again.
        targetActivity.mTitle = s.toString();
        targetActivity.mTitleEdit.requestFocus();
        if (targetActivity.mTitle.length() > 0) {
            targetActivity.mTitleEdit.setSingleLine(true);
            targetActivity.hasTitle = true;
            // The button gets the active background and white text only when there is a title and
            // daysPicked is also set. Otherwise it has no background and grey text.
            if (targetActivity.daysPicked) {
                targetActivity.mBtnNextStep.setBackgroundResource(R.drawable.bg_balance_cash_btn);
                targetActivity.mBtnNextStep.setTextColor(targetActivity.getResources().getColor(R.color.ymj_white));
            } else {
                targetActivity.mBtnNextStep.setBackground(null);
                targetActivity.mBtnNextStep.setTextColor(targetActivity.getResources().getColor(R.color.ymj_me_414141));
            }
        } else {
            // Empty text lets the field wrap onto several lines again and clears hasTitle.
            targetActivity.mTitleEdit.setSingleLine(false);
            targetActivity.mBtnNextStep.setBackground(null);
            targetActivity.mBtnNextStep.setTextColor(targetActivity.getResources().getColor(R.color.ymj_me_414141));
            targetActivity.hasTitle = false;
        }

    }
}
