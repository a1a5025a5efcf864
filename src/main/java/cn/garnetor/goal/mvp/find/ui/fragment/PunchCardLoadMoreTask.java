/*
 * Load-more callback for the punch-card list. When currentPage reaches totalPages it ends paging;
 * otherwise it asks the presenter for the next page of 10 items for the fragment's goal id.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.Message;

class PunchCardLoadMoreTask implements Runnable {
    private final TargetPunchCardFragment targetPunchCardFragment;
    PunchCardLoadMoreTask(TargetPunchCardFragment targetPunchCardFragment) {
        this.targetPunchCardFragment = targetPunchCardFragment;
    }

    @Override
    public void run() {
        if (targetPunchCardFragment.currentPage >= targetPunchCardFragment.totalPages) {
            // With 10 or more items in total, the end is shown with the load-end text; with fewer,
            // loadMoreEnd(true) is used.
            if (targetPunchCardFragment.totalCount >= 10) {
                targetPunchCardFragment.cardAdapter.loadMoreEnd(ResourceUtils.getString(targetPunchCardFragment.mContext, R.string.ymj_load_end));
            } else {
                targetPunchCardFragment.cardAdapter.loadMoreEnd(true);
            }
        } else {
            Map<String, String> params = new HashMap<>();
            // Example: currentPage 1 and totalPages 3 request page "2".
            params.put("page", "" + (targetPunchCardFragment.currentPage + 1));
            params.put("page_size", "" + 10);
            targetPunchCardFragment.mPresenter.loadTargetPushCardList(Message.obtain(targetPunchCardFragment), targetPunchCardFragment.goal_id, params);
        }
    }
}
