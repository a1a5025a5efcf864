// Stand-in for MagicIndicator's CommonNavigator: a scrollable row of the adapter's title views with its indicator on top.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2;

/**
 * Unlike the library's navigator, this stub has no adjust mode and never reads the adapter's tab
 * weight, so every title keeps its wrapped width. It draws the indicator above the titles, where
 * the library draws it beneath them by default. On selection it moves the indicator straight to
 * the tab, without the library's follow-the-scroll animation.
 */
public class CommonNavigator extends HorizontalScrollView {
    private final FrameLayout frame;
    private final LinearLayout titles;
    private a_2 adapter;
    private c_2 indicator;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        frame = new FrameLayout(context);
        titles = new LinearLayout(context);
        frame.addView(titles, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(frame, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    /** Builds the title views again from the adapter, keeping the selected tab. */
    public void notifyDataSetChanged() {
        titles.removeAllViews();
        if (indicator instanceof View) {
            frame.removeView((View) indicator);
        }
        indicator = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        for (int i = 0; i < adapter.getCount(); i++) {
            d_2 title = adapter.y(context, i);
            if (title instanceof View) {
                titles.addView((View) title, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter._c(context);
        if (indicator instanceof View) {
            frame.addView((View) indicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        if (titles.getChildCount() > 0) {
            onPageSelected(Math.min(selected, titles.getChildCount() - 1));
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            d_2 title = (d_2) titles.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (position >= 0 && position < count) {
            View title = titles.getChildAt(position);
            if (indicator != null) {
                indicator.onPageSelected(title);
            }
            smoothScrollTo(title.getLeft() - (getWidth() - title.getWidth()) / 2, 0);
        }
    }
}
