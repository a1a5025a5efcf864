// Stand-in for CaterpillarIndicator: a row of tab titles bound to a ViewPager, with a line under the current tab.
package com.chaek.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class CaterpillarIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * Fixed colors; XML attributes go unread here, while the library takes colors from them.
     */
    private static final int NORMAL = 0xFF959495, SELECTED = 0xFF414141;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float position;

    public CaterpillarIndicator(Context context) {
        this(context, null);
    }

    public CaterpillarIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        paint.setColor(SELECTED);
    }

    /** Shows the titles, binds them to the pager and selects a tab. */
    public void a(int selected, List<a_2> titles, ViewPager pager) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView title = new TextView(getContext());
            title.setText(titles.get(i).title);
            title.setGravity(Gravity.CENTER);
            int index = i;
            title.setOnClickListener(v -> pager.setCurrentItem(index));
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(this);
        pager.setCurrentItem(selected);
        onPageSelected(selected);
    }

    @Override
    public void onPageScrolled(int page, float offset, int offsetPixels) {
        position = page + offset;
        invalidate();
    }

    @Override
    public void onPageSelected(int page) {
        position = page;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == page ? SELECTED : NORMAL);
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        float tab = (float) getWidth() / getChildCount();
        float line = 3 * getResources().getDisplayMetrics().density;
        // The line keeps a third of a tab's width and slides rigidly with the scroll offset; the
        // library's line stretches and shrinks like a caterpillar.
        float left = tab * position + tab / 3;
        canvas.drawRect(left, getHeight() - line, left + tab / 3, getHeight(), paint);
    }

    /** A tab title. */
    public static class a_2 {
        final String title;

        public a_2(String title) {
            this.title = title;
        }
    }
}
