/*
 * Watches a LoadMoreRecyclerView for scroll stops and calls its load-more listener when the last
 * item is completely visible and no load is running.
 */
package cn.garnetor.goal.mvp.ad.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final LoadMoreRecyclerView loadMoreRecyclerView;

    LoadMoreScrollListener(LoadMoreRecyclerView loadMoreRecyclerView) {
        this.loadMoreRecyclerView = loadMoreRecyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Nothing happens without a view or a layout manager.
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        //滚动停止
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadMoreRecyclerView.loading) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int lastCompletelyVisibleItemPosition = -1;//最后一个完全可见的item的位置
            // GridLayoutManager extends LinearLayoutManager, so grids take this branch too; other
            // managers leave the position at -1.
            if (layoutManager instanceof LinearLayoutManager) {
                lastCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // A staggered grid reports one position per span, and the largest one counts:
                // spans ending at 7 and 9 give 9.
                int[] lastPositions = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()]);
                int compareInt = Integer.MIN_VALUE;
                for (int position: lastPositions) {
                    if (position > compareInt) {
                        compareInt = position;
                    }
                }
                lastCompletelyVisibleItemPosition = compareInt;
            }
            int totalItemCount = layoutManager.getItemCount();
            // With MyAdapter the last item is the footer row. An empty list also matches, since -1
            // equals 0 - 1.
            if (lastCompletelyVisibleItemPosition == (totalItemCount - 1)) {
                // loading is set before the callback so that later idle events are skipped until
                // stopLoading. Without a listener nothing changes.
                if (loadMoreRecyclerView.loadMoreListener != null) {
                    //设置正在加载
                    loadMoreRecyclerView.loading = true;
                    loadMoreRecyclerView.loadMoreListener.onLoadMore();
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
