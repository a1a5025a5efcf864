/*
 * Edit text that never keeps a range selection: every selection change collapses to a single
 * caret.
 */
package cn.garnetor.goal.mvp.target.ui.activity.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class LastInputEditText extends AppCompatEditText {
    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public LastInputEditText(Context context) {
        super(context);

    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 不让光标选择文本；不可用或没有焦点时，光标移到文本末尾
        if (!isEnabled()|| !hasFocus() || !hasFocusable()){
            setSelection(this.getText().length());
            return;
        }
        // Example: selecting characters 2 to 5 on a focused, enabled field leaves a caret at 5.
        setSelection(selEnd);
    }
}
