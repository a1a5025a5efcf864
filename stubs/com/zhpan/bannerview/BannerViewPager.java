// Stand-in for BannerViewPager 2.x: a looping, auto-playing ViewPager of holder-made pages with a dash indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhpan.bannerview.c.a_2;
import com.zhpan.bannerview.c.b_2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends b_2<T>> extends FrameLayout {
    private static final int INTERVAL = 3000;
    private final ViewPager pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<T> data = new ArrayList<>();
    private a_2<VH> creator;
    private boolean autoPlay = true;
    private int gap, height, normalWidth, checkedWidth, gravity;
    private int normalColor = 0x88FFFFFF, checkedColor = 0xFFFFFFFF;
    private int marginLeft, marginRight, marginBottom;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        gap = height = normalWidth = checkedWidth = com.zhpan.bannerview.d.a_2.e(5);
        marginBottom = com.zhpan.bannerview.d.a_2.e(10);
        pager = new ViewPager(context);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Sets the holder creator. */
    public BannerViewPager<T, VH> a(a_2<VH> creator) {
        this.creator = creator;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorGap(int gap) {
        this.gap = gap;
        return this;
    }

    /** 1: dashes; other styles are drawn the same way. */
    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        return this;
    }

    /** Indicator height. */
    public BannerViewPager<T, VH> mb(int height) {
        this.height = height;
        return this;
    }

    /** 0: centre, 2: start, 4: end. */
    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Indicator slide mode: the indicator moves page by page in any mode. */
    public BannerViewPager<T, VH> ob(int mode) {
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int margin) {
        pager.setPageMargin(margin);
        return this;
    }

    /** Indicator widths: normal and checked. */
    public BannerViewPager<T, VH> k(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        return this;
    }

    /** Indicator colors: normal and checked. */
    public BannerViewPager<T, VH> o(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    /** Indicator margins. */
    public BannerViewPager<T, VH> b(int left, int top, int right, int bottom) {
        // The top argument is ignored in this stub, unlike BannerViewPager, whose indicator margin
        // also applies the top value.
        marginLeft = left;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    /** Auto play. */
    public BannerViewPager<T, VH> J(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public void create(List<T> list) {
        Se();
        data.clear();
        data.addAll(list);
        pager.setAdapter(new Adapter());
        pager.setCurrentItem(data.size() > 1 ? data.size() * 100 : 0, false);
        Re();
        invalidate();
    }

    /** Starts the loop. */
    public void Re() {
        removeCallbacks(next);
        if (autoPlay && data.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    /** Stops the loop. */
    public void Se() {
        removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            Se();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            Re();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int size = data.size();
        if (size < 2) {
            return;
        }
        int current = pager.getCurrentItem() % size;
        int total = normalWidth * (size - 1) + checkedWidth + gap * (size - 1);
        float x = gravity == 2 ? marginLeft : gravity == 4 ? getWidth() - marginRight - total : (getWidth() - total) / 2f;
        float bottom = getHeight() - marginBottom;
        for (int i = 0; i < size; i++) {
            int w = i == current ? checkedWidth : normalWidth;
            paint.setColor(i == current ? checkedColor : normalColor);
            canvas.drawRoundRect(new RectF(x, bottom - height, x + w, bottom), height / 2f, height / 2f, paint);
            x += w + gap;
        }
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size() > 1 ? data.size() * 200 : data.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int index = position % data.size();
            VH holder = creator.za();
            View view = holder.a(container, getContext(), index);
            holder.a(getContext(), data.get(index), index, data.size());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
