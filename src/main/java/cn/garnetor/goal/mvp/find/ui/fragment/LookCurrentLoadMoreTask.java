/*
 * Runnable that performs one load-more step for a LookCurrentFragment list, comparing the
 * fragment's page counters to decide between ending paging and requesting the next page through
 * the presenter with the fragment's fromType.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.Message;

class LookCurrentLoadMoreTask implements Runnable {
    private final LookCurrentFragment lookCurrentFragment;

    LookCurrentLoadMoreTask(LookCurrentFragment lookCurrentFragment) {
        this.lookCurrentFragment = lookCurrentFragment;
    }

    @Override
    public void run() {
        // Paging stops once currentPage reaches pageCount, e.g. page 3 of 3 ends here instead of
        // asking for page 4.
        if (lookCurrentFragment.currentPage >= lookCurrentFragment.pageCount) {
            // With ten or more items the end footer shows the load-end text; with fewer,
            // loadMoreEnd(true) is called instead.
            if (lookCurrentFragment.itemCount >= 10) {
                lookCurrentFragment.adapter.loadMoreEnd(ResourceUtils.getString(lookCurrentFragment.mContext,R.string.ymj_load_end));
            } else {
                lookCurrentFragment.adapter.loadMoreEnd(true);
            }

        } else {
            Map<String, String> map = new HashMap<>();
            // The next page is currentPage + 1, so after page 2 it sends "3", at the 30 items per
            // page of the first load.
            map.put("page", (lookCurrentFragment.currentPage + 1) + "");
            map.put("page_size","30");
            lookCurrentFragment.mPresenter.loadFindCommendListByCategory(Message.obtain(lookCurrentFragment), map, lookCurrentFragment.fromType);
        }
    }
}
