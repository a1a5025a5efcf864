package cn.garnetor.goal.mvp.common.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.garnetor.goal.mvp.common.utils.TextHelper;

/**
 * 列表间距: a gap of space dp below every row of a vertical list but the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        outRect.set(0, 0, 0, position < last ? TextHelper.dp2px(parent.getContext(), space) : 0);
    }
}
