/*
 * Keeps the "introduce" entry in the activity's params in step with the introduction field.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.garnetor.goal.mvp.common.utils.TextHelper;

/**
 * @Description 修改介绍
 */
class IntroduceTextWatcher implements TextWatcher {
    final EditMyActivity activity;

    IntroduceTextWatcher(EditMyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Non-empty trimmed text is stored, blank text removes the key: "  hi " stores "hi", while
        // "   " removes "introduce".
        String distributeNum = s.toString().trim();
        if (!TextHelper.isEmpty(distributeNum)) {
            activity.params.put("introduce", distributeNum);
        } else {
            if (activity.params.containsKey("introduce")) {
                activity.params.remove("introduce");
            }
        }


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Requests focus on the introduction field before each change is applied.
        activity.mEtIntroduceContent.requestFocus();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
