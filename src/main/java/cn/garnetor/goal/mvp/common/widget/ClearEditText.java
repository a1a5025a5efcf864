/*
 * Adds a tap-to-clear icon to an edit text by swapping its right compound drawable. The icon is
 * chosen and sized once in the constructor. Focus and text changes then show or hide it, and a
 * touch released over its slot empties the field. The left, top and bottom drawables keep whatever
 * was set.
 */
package cn.garnetor.goal.mvp.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.garnetor.goal.R;

/**
 * 带清除按钮的输入框: while focused and not empty, a clear icon shows at the right end (the
 * drawableRight of the layout, or ic_close_normal); tapping it empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable, so an icon given in the layout takes precedence over the
        // default.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_close_normal);
        if (clearIcon != null) {
            // The icon is sized to 1.2 times the text size because setCompoundDrawables needs
            // bounds; for example, 48px text gives a 57px icon.
            int size = (int) (getTextSize() * 1.2f);
            clearIcon.setBounds(0, 0, size, size);
        }
        showClearIcon(false);
    }

    private void showClearIcon(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], visible ? clearIcon : null, d[3]);
    }

    private void updateClearIcon() {
        // clearIcon is still unset while the super constructor sets the initial text.
        if (clearIcon != null) showClearIcon(hasFocus() && getText() != null && getText().length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area spans the drawable between the total right padding and the inner padding
        // edge, so only taps over the icon clear the field. The right drawable is non-null only
        // while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight() && event.getX() <= getWidth() - getPaddingRight()) {
            // setText calls onTextChanged, which hides the icon again because the text is now
            // empty.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }
}
