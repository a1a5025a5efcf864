/*
 * Tells the grid how many columns each adapter position spans. View types -1, 4 and 6 take the
 * full span count, and every other type takes one column.
 */
package cn.garnetor.goal.mvp.ad.view;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MyAdapter adapter;
    final GridLayoutManager layoutManager;

    GridSpanSizeLookup(MyAdapter adapter1, GridLayoutManager gridLayoutManager) {
        this.adapter = adapter1;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public int getSpanSize(int i) {
        int type = adapter.getItemViewType(i);
        // 这几种类型占满整行
        if (type == -1 || type == 4 || type == 6) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
