/*
 * Ends load-more once the last page is reached, or else asks the presenter for the next recommend
 * page, with results returned through a Message aimed at the fragment.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import cn.garnetor.goal.mvp.ad.view.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.Message;

class LoadMoreCallback implements OnLoadMoreListener {

    final RecommendFragment recommendFragment;

    LoadMoreCallback(RecommendFragment recommendfragment) {
        this.recommendFragment = recommendfragment;
    }

    @Override
    public void onLoadMore() {
        // At or past totalPages nothing remains, so the list and the adapter both stop loading and
        // the adapter redraws.
        if (recommendFragment.pageNumber >= recommendFragment.totalPages) {
            recommendFragment.findRecyclerview.stopLoading();
            recommendFragment.recommendAdapter.stopLoading();
            recommendFragment.recommendAdapter.notifyDataSetChanged();
        } else {
            Map hashmap = new HashMap();
            // Addition runs before string joining, so pageNumber 2 sends "3".
            hashmap.put("page", recommendFragment.pageNumber + 1 + "");
            hashmap.put("page_size", recommendFragment.per_page + "");
            recommendFragment.mPresenter.loadFindCommendListPage(Message.obtain(recommendFragment), hashmap);
        }
    }
}
