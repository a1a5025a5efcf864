/*
 * Checks the nickname field as it changes, storing a non-empty trimmed name in params and nickName
 * and switching whether tvSave can be clicked.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.app.toast.ToastUtils2;

/**
 * @Description 修改昵称
 */
class NickNameTextWatcher implements TextWatcher {
    final EditMyActivity activity;

    NickNameTextWatcher(EditMyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void afterTextChanged(Editable s) {
        String distributeNum = s.toString().trim();
        // Blank or all-space input shows a toast and makes save unclickable until text returns;
        // params keeps the last non-empty nickname meanwhile.
        if (!TextHelper.isEmpty(distributeNum)) {
            activity.params.put("nickname", distributeNum);
            activity.nickName = distributeNum;
            activity.tvSave.setClickable(true);

        } else {
            ToastUtils2.show(activity, "昵称不能为空");
            activity.tvSave.setClickable(false);
        }


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.mEtNiceNameContent.requestFocus();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
