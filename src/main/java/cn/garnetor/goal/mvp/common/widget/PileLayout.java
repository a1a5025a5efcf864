/*
 * Lays out round avatars in an overlapping horizontal row. setUrls replaces all children with new
 * CircleImageViews and starts a Glide load for each one. onMeasure gives every child the same
 * itemSize square and sizes the row to fit. onLayout places each child one step after the one
 * before, either from the left padding or, with rightToLeft, from the right padding going left.
 * The size and direction setters request a new layout.
 */
package cn.garnetor.goal.mvp.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.widget.image.CircleImageView;

/**
 * 叠加头像: round avatars of spWidth dp, each one overlapping a third of the one before, laid
 * from left to right (or from the right edge leftwards with setRightToLeft(true)).
 */
public class PileLayout extends ViewGroup {
    private boolean rightToLeft;
    private int itemSize;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default avatar size is 30 dp until setSpWidth changes it.
        itemSize = TextHelper.dp2px(context, 30);
    }

    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
        requestLayout();
    }

    /**
     * Avatar size in dp.
     */
    public void setSpWidth(int spWidth) {
        this.itemSize = TextHelper.dp2px(getContext(), spWidth);
        requestLayout();
    }

    public void setUrls(List<String> urls) {
        // Old avatars are removed first, so a null list leaves the pile empty.
        removeAllViews();
        if (urls == null) return;
        for (String url : urls) {
            CircleImageView avatar = new CircleImageView(getContext());
            addView(avatar);
            Glide.with(avatar).load(url)
                    .apply(RequestOptions.centerCropTransform().placeholder(R.drawable.head_default).error(R.drawable.head_default))
                    .into(avatar);
        }
    }

    /**
     * This is the distance between consecutive avatars, two thirds of the size, so each avatar
     * covers a third of the previous one; an itemSize of 90 px gives a step of 60 px.
     */
    private int step() {
        return itemSize * 2 / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int spec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) getChildAt(i).measure(spec, spec);
        // The first avatar takes its full width and each later one adds a step, so three 90 px
        // avatars give 90 + 2*60 = 210 px.
        int width = count == 0 ? 0 : itemSize + (count - 1) * step();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(itemSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Avatars are centred on the full height, and top and bottom padding are not part of this
        // offset.
        int top = (b - t - itemSize) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Later children draw over earlier ones. With rightToLeft, the first avatar sits
            // against the right padding and each later one moves one step further left.
            int left = rightToLeft ? r - l - getPaddingRight() - itemSize - i * step() : getPaddingLeft() + i * step();
            child.layout(left, top, left + itemSize, top + itemSize);
        }
    }
}
