package cn.garnetor.goal.mvp.find.ui.fragment;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.Message;

class LoadMoreRunnable implements Runnable {

    final LookerMoneyFragment lookerMoneyFragment;

    LoadMoreRunnable(LookerMoneyFragment lookermoneyfragment) {
        this.lookerMoneyFragment = lookermoneyfragment;

    }

    /**
     * After the last page, fewer than 10 results ends loading with loadMoreEnd(true), and more
     * ends it with the ymj_load_end text. Otherwise the presenter loads wallet records with the
     * next page and page size.
     */
    @Override
    public void run() {
        // Using >= also stops loading if currentPage ever goes past totalPages.
        if (lookerMoneyFragment.currentPage >= lookerMoneyFragment.totalPages) {
            if (lookerMoneyFragment.resultCount < 10) {
                lookerMoneyFragment.walletAdapter.loadMoreEnd(true);
            } else {
                lookerMoneyFragment.walletAdapter.loadMoreEnd(ResourceUtils.getString(lookerMoneyFragment.mContext, R.string.ymj_load_end));
            }
        } else {
            Map hashmap = new HashMap();
            hashmap.put("page", lookerMoneyFragment.currentPage + 1 + "");
            hashmap.put("page_size", lookerMoneyFragment.pageSize + "");
            lookerMoneyFragment.mPresenter.loadWalletRecord(lookerMoneyFragment.currentPage + 1, lookerMoneyFragment.pageSize,Message.obtain(lookerMoneyFragment));
        }
    }
}
