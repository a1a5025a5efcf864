/*
 * Keeps the punch-card toolbar button and the character counter in step with a text field. During
 * a change the counter shows the trimmed length out of 200. After each change the right toolbar
 * text becomes clickable, with a blue background and white text, and its label depends on mode.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

class PunchCardTextWatcher implements TextWatcher {
    final PunchCardActivity activity;
    final int mode;

    PunchCardTextWatcher(PunchCardActivity punchCardActivity, int i) {
        activity = punchCardActivity;
        mode = i;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled after every change, even when the text has just been cleared to
        // empty.
        activity.mToolbarRightText.setClickable(true);
        activity.mToolbarRightText.setBackground(ResourceUtils.getDrawable(activity, R.drawable.bg_punch_card_tv_blue));
        activity.mToolbarRightText.setTextColor(ResourceUtils.getColor(activity, R.color.white));
        // Mode 1 gets the send label; every other mode gets the punch-card label.
        if (mode == 1) {
            activity.mToolbarRightText.setText(ResourceUtils.getString(activity, R.string.ymj_punch_card_send));
        } else {
            activity.mToolbarRightText.setText(ResourceUtils.getString(activity, R.string.ymj_me_punch_card));
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length counts the trimmed text, so input of two spaces, "hi" and one space shows 2/200
        // in the darker color, and spaces alone show 0/200 in the grey one.
        int length = s.toString().trim().length();
        if (length == 0) {
            activity.mTvNumber.setTextColor(ResourceUtils.getColor(activity, R.color.ymj_me_959495));
        } else {
            activity.mTvNumber.setTextColor(ResourceUtils.getColor(activity, R.color.ymj_me_414141));
        }
        activity.mTvNumber.setText(length + "/200");
    }
}
