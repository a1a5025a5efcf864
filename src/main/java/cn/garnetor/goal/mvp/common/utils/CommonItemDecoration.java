/*
 * RecyclerView decoration that reserves a fixed-height gap under each item and paints a divider
 * drawable into that gap after the children are drawn. Both constructors fall back to the
 * line_divider drawable resource when no drawable is given.
 */
package cn.garnetor.goal.mvp.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.garnetor.goal.R;

public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Height in pixels of both the reserved offset and the painted divider.
     */
    private final int mDividerHeight;

    private Drawable mDivider;

    public CommonItemDecoration(Context context, int dividerHeight){
        this.mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        this.mDividerHeight = dividerHeight;
    }

    public CommonItemDecoration(Context context, Drawable divider, int dividerHeight){
        if(divider==null) {
            this.mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        } else {
            this.mDivider = divider;
        }
        this.mDividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, the last included, gets mDividerHeight of bottom space; only the drawing
        // skips the last one.
        outRect.set(0,0,0,mDividerHeight);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The divider spans the parent's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        //每个ItemView都要画分割线，就是for循环的限制条件不同。因为最后一项不要画，所以在循环中跳过适配器的最后一项。
        for(int i = 0; i < childCount; i++){
            // The loop skips only the child bound to the last adapter item.
            final View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            //child.getLayoutParams() 的类型是RecyclerView.LayoutParams。为了获得bottomMargin值，需要向下转型

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin: a child ending at 200 with an 8
            // px margin and a 2 px divider paints from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);

        }
    }

}
