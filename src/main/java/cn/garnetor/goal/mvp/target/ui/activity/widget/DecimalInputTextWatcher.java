package cn.garnetor.goal.mvp.target.ui.activity.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to at most intDigits digits before the point and decimals digits after
 * it; a leading point becomes "0.".
 */
public class DecimalInputTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int intDigits;
    private final int decimals;

    public DecimalInputTextWatcher(EditText editText, int intDigits, int decimals) {
        this.editText = editText;
        this.intDigits = intDigits;
        this.decimals = decimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit below fires this watcher again, which checks the shortened text.
        String text = s.toString();
        int dot = text.indexOf('.');
        int intLength = dot < 0 ? text.length() : dot;
        if (dot == 0) {
            s.insert(0, "0");
        } else if (dot > 0 && text.length() - dot - 1 > decimals) {
            s.delete(dot + decimals + 1, text.length());
        } else if (intLength > intDigits) {
            s.delete(intDigits, intLength);
            editText.setSelection(s.length());
        }
    }
}
