package cn.garnetor.goal.mvp.common.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.garnetor.goal.mvp.common.utils.TextHelper;

/**
 * 网格间距: space dp between the columns and rows of a GridLayoutManager, none at the outer edges;
 * every cell keeps the same width.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GridSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int gap = TextHelper.dp2px(parent.getContext(), space);
        int column = position % spans;
        // Column c gives up c/spans of a gap on its left and the rest on its right.
        outRect.left = column * gap / spans;
        outRect.right = gap - (column + 1) * gap / spans;
        outRect.top = position >= spans ? gap : 0;
    }
}
