/*
 * An abstract activity base that adds a toolbar title and a right-hand action area, whose views
 * are filled in by view binding. Each title and toolbar setter does nothing while its view is
 * still null. setToolbarRightAction keeps the caller's listener in a field and installs a
 * BasePageClickListener, which reads that field on each click. initData is left empty.
 */
package cn.garnetor.goal.app.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.garnetor.goal.R;

public abstract class BasePageActivity<P extends me.jessyan.art.mvp.c_2>
    extends BaseActivity<P> {
    @BindView(R.id.toolbar_title)
    protected TextView mTitle;
    @BindView(R.id.toolbar_right)
    RelativeLayout mToolbarRight;
    @BindView(R.id.tv_toolbar_right)
    public TextView mToolbarRightText;
    @BindView(R.id.tv_toolbar_right_save)
    public TextView tvSave;

    /**
     * This is read at click time by BasePageClickListener and stays null until
     * setToolbarRightAction is called.
     */
    View.OnClickListener rightClickListener;

    @Override
    public void initData(@Nullable Bundle bundle) {
    }

    public void setTitleFlags(int flags) {
        if (mTitle != null) {
            // setFlags replaces the paint's whole flag set, so passing one flag alone clears any
            // others already set.
            mTitle.getPaint().setFlags(flags);
        }
    }

    public void hideSoftKeyboard(View view) {
        if(view == null) {
            return;
        }

        // The early return is needed because getWindowToken would fail on a null view;
        // "input_method" is the system input method service name.
        InputMethodManager imm = (InputMethodManager)this.getSystemService("input_method");
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void setToolbarRightText(String rightText) {
        if (mToolbarRightText != null) {
            // Appending "" makes a null argument show as the text "null" instead of passing null
            // on.
            mToolbarRightText.setText(rightText + "");
        }
    }

    public void setBoldTitle(String title) {
        // The bold span covers the whole title, from 0 to its length.
        SpannableString spannableString = new SpannableString(title);
        // 256 is the composing span flag
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 256);
        if (mTitle != null) {
            mTitle.setText(spannableString);
        }
    }

    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title + "");
        }
    }

    @Override
    public void setTitleColor(int color) {
        if (mTitle != null) {
            mTitle.setTextColor(color);
        }
    }

    public void setToolbarRightAction(String rightText, View.OnClickListener clickListener) {
        // The listener is stored before the null check, so it is kept even when the toolbar view
        // is not bound; each call installs a new forwarding wrapper.
        this.rightClickListener = clickListener;

        if (mToolbarRight != null) {
            mToolbarRight.setVisibility(View.VISIBLE);
            this.setToolbarRightText(rightText);
            mToolbarRight.setOnClickListener(new BasePageClickListener(this));
        }
    }
}
