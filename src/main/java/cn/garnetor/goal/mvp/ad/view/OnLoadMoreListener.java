/*
 * Callback LoadMoreScrollListener calls when a scroll stop reveals the last item.
 */
package cn.garnetor.goal.mvp.ad.view;

public interface OnLoadMoreListener {
    void onLoadMore();
}
