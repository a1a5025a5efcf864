/*
 * Load-more callback for the look-user list. Once the fragment's current page reaches its total
 * page count, it ends paging on the adapter; otherwise it asks the presenter for the next page of
 * 20 items.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.Message;

class LookUserLoadMoreTask implements Runnable {
    private final TargetLookUserFragment targetLookUserFragment;
    LookUserLoadMoreTask(TargetLookUserFragment targetLookUserFragment) {
        this.targetLookUserFragment = targetLookUserFragment;
    }

    @Override
    public void run() {
        if (targetLookUserFragment.currentPage >= targetLookUserFragment.totalPages) {
            // With 10 or more items in total, the end is shown with the load-end text; with fewer,
            // loadMoreEnd(true) is used.
            if (targetLookUserFragment.totalCount >= 10) {
                targetLookUserFragment.adapter.loadMoreEnd(ResourceUtils.getString(targetLookUserFragment.mContext, R.string.ymj_load_end));
            } else {
                targetLookUserFragment.adapter.loadMoreEnd(true);
            }
        } else {
            // Without a goal id or presenter, no request is made.
            if (targetLookUserFragment.goal_id != null && targetLookUserFragment.mPresenter != null) {
                Map<String, String> params = new HashMap<>();
                // Example: currentPage 2 requests page "3"; numbers are sent as strings.
                params.put("page", "" + (targetLookUserFragment.currentPage + 1));
                params.put("page_size", "" + 20);
                targetLookUserFragment.mPresenter.loadTargetLookList(Message.obtain(targetLookUserFragment), targetLookUserFragment.goal_id, params);
            }
        }
    }
}
