/*
 * Restricts the withdraw amount as it is typed. onTextChanged keeps at most two decimals and
 * rewrites leading zeros and a lone point, and afterTextChanged caps the value at the activity's
 * balanceAmount.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.garnetor.goal.mvp.common.utils.TextHelper;

class WithdrawAmountTextWatcher implements TextWatcher {
    final WithdrawActivity activity;

    WithdrawAmountTextWatcher(WithdrawActivity activity) {
        this.activity = activity;
    }
    @Override
    public void afterTextChanged(Editable s) {
        // With no balance known yet, no cap is applied.
        if (TextHelper.isEmpty(activity.balanceAmount)) {
            return;
        }
        if (null != activity.mEdit && !TextHelper.isEmpty(s.toString().trim())) {
            String edit_amount = s.toString().trim();
            if (edit_amount.isEmpty())
                edit_amount = "0";
            // Compared as doubles: with balance "100", an entry of "150" is replaced by "100" and
            // the cursor moved to its end, at 3.
            if (Double.parseDouble(activity.balanceAmount) < Double.parseDouble(edit_amount)) {
                //取出editext里的所有文字内容并且修改
                try {
                    activity.mEdit.setText(activity.balanceAmount);
                    //将光标移到最后
                    activity.mEdit.setSelection(activity.mEdit.getEditableText().toString().trim().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        if (text.contains(".")) {
            // Digits after the point are length - 1 - index of the point; for "12.345" that is 6 -
            // 1 - 2 = 3, so the text is cut to "12.34".
            if (text.length() - 1 - text.indexOf(".") > 2) {
                text = text.subSequence(0, text.indexOf(".") + 3).toString();
                activity.mEdit.setText(text);
                activity.mEdit.setSelection(text.length());
            }
        }
        // A lone "." becomes "0." with the cursor after the point.
        if (text.trim().substring(0).equals(".")) {
            text = "0" + text;
            activity.mEdit.setText(text);
            activity.mEdit.setSelection(2);
        }
        // A leading 0 not followed by a point collapses to "0": "05" becomes "0", while "0.5" is
        // kept.
        if (text.startsWith("0") && text.trim().length() > 1) {
            if (!text.substring(1, 2).equals(".")) {
                activity.mEdit.setText(text.subSequence(0, 1));
                activity.mEdit.setSelection(1);
                return;
            }
        }
    }
}
