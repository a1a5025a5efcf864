/*
 * Arranges up to nine image cells from a NineImageViewEventAdapter in a square-celled grid.
 * setAdapter removes or adds ImageView children to match the picture count, asks the adapter to
 * load each picture and sends taps back to it with the cell's index. onMeasure works out the
 * column count and cell size from the count and width, and stores them for onLayout. onLayout then
 * places the cells row by row with a 4 dp gap.
 */
package cn.garnetor.goal.mvp.common.widget.nineImageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import cn.garnetor.goal.mvp.common.utils.TextHelper;

/**
 * 九宫格图片: up to nine pictures in rows of three (four pictures in two rows of two); a single
 * picture is shown larger. Taps go to the adapter.
 */
public class NineImageView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private final int gap;
    private NineImageViewEventAdapter adapter;
    private int columns;
    private int cellSize;

    public NineImageView(Context context) {
        this(context, null);
    }

    public NineImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = TextHelper.dp2px(context, 4);
    }

    /**
     * Shows the adapter's pictures, reusing the cells of an earlier adapter (recycled rows).
     */
    public void setAdapter(NineImageViewEventAdapter adapter) {
        this.adapter = adapter;
        List<ImageAttr> images = adapter == null ? null : adapter.getImageInfo();
        // Pictures after the ninth are ignored, and a null adapter or list removes every cell.
        int count = images == null ? 0 : Math.min(images.size(), MAX_COUNT);
        while (getChildCount() > count) removeViewAt(getChildCount() - 1);
        while (getChildCount() < count) {
            ImageView cell = new ImageView(getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A cell's index is fixed when the cell is created. Surplus cells are removed from the
            // end, so each cell that stays keeps its position.
            final int index = getChildCount();
            cell.setOnClickListener(v -> {
                // This reads the field rather than the captured argument, so a reused cell reports
                // to the adapter set most recently.
                if (this.adapter != null) this.adapter.onImageItemClick(this, index);
            });
            addView(cell);
        }
        // Every cell, new or reused, is given its picture again. Here count is above zero only
        // when adapter is non-null.
        for (int i = 0; i < count; i++) adapter.onDisplayImage((ImageView) getChildAt(i), images.get(i));
        requestLayout();
    }

    /**
     * Side of a lone picture within the given inner width: two thirds of it here.
     */
    protected int singleImageSize(int innerWidth) {
        // With an inner width of 300 px and a 4 px gap, this gives (300 - 4) * 2 / 3 = 197 px.
        return (innerWidth - gap) * 2 / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int rows = 0;
        if (count == 1) {
            columns = 1;
            cellSize = singleImageSize(inner);
            rows = 1;
        } else if (count > 1) {
            // Four pictures use two columns and every other count uses three. The cell size is a
            // third of the width either way, so a 2x2 grid leaves the right third empty.
            columns = count == 4 ? 2 : 3;
            // With an inner width of 300 px and a 4 px gap, the cell size is (300 - 8) / 3 = 97
            // px, and seven pictures give (7 + 2) / 3 = 3 rows.
            cellSize = (inner - 2 * gap) / 3;
            rows = (count + columns - 1) / columns;
        }
        // The max keeps the measured size from going negative when the padding is wider than the
        // view.
        int spec = MeasureSpec.makeMeasureSpec(Math.max(cellSize, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) getChildAt(i).measure(spec, spec);
        // Three rows of 97 px with two 4 px gaps between them give 299 px before padding.
        int height = rows == 0 ? 0 : rows * cellSize + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The column comes from i % columns and the row from i / columns, and each move is one
            // cell plus one gap.
            int left = getPaddingLeft() + (i % columns) * (cellSize + gap);
            int top = getPaddingTop() + (i / columns) * (cellSize + gap);
            child.layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
