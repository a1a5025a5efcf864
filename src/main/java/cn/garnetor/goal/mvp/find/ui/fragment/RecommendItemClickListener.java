/*
 * Dispatches recommend-list actions by code: opening punch-card, goal or user detail screens,
 * reporting or liking an entry, or requesting a look at its goal. The first argument picks the
 * action, the second is the row position in recommendAdapter, and the string carries an id for
 * screens needing one. Presenter calls take a Message aimed at the fragment.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import cn.garnetor.goal.mvp.ad.view.MyAdapter;
import cn.garnetor.goal.mvp.common.utils.TickPopManager;
import cn.garnetor.goal.mvp.find.ui.activity.PunchCardDetailsActivity;
import cn.garnetor.goal.mvp.find.ui.activity.TargetDetailActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.UserDetailActivity;

import me.jessyan.art.mvp.Message;

/**
 * 列表点击监听器
 */
class RecommendItemClickListener implements MyAdapter.AdActionListener {
    final RecommendFragment recommendFragment;

    RecommendItemClickListener(RecommendFragment recommendfragment) {
        this.recommendFragment = recommendfragment;
    }

    @Override
    public void onDislike(int i, int j, String s) {
        // Codes with no case fall to default and do nothing.
        switch (i) {
            default:
                break;

            case 1125:
                // Opens the detail for the sign at row j with a 0 argument; case 4 opens the same
                // screen with 1.
                PunchCardDetailsActivity.startFromFragment(recommendFragment, recommendFragment.mContext,
                        recommendFragment.recommendAdapter.getData().get(j).getSign_id(), 0, j);
                break;

            case 1122:
                // Starts the goal screen for the id in s with request code 10234 and the row
                // position.
                TargetDetailActivity.startForResult(recommendFragment.mContext, recommendFragment, s, 10234, j);
                break;

            case 555:
                UserDetailActivity.startForResult(recommendFragment,recommendFragment.mContext, s, j);
                break;

            case 3:
            case 2:
            case 1:
                if (recommendFragment.mPresenter != null) {
                    // Codes 1 to 3 are passed as-is to reportSign, and the reported row is then
                    // dropped from the list.
                    recommendFragment.mPresenter.reportSign(
                            Message.obtain(recommendFragment),
                            recommendFragment.recommendAdapter.getData().get(j).getSign_id(), i
                    );
                }
                TickPopManager.getInstance().dismissPopWindow();
                // Removal happens only when the list holds more than j entries.
                if (recommendFragment.recommendAdapter.getData() != null && recommendFragment.recommendAdapter.getData().size() > j) {
                    recommendFragment.recommendAdapter.remove(j);
                }
                break;

            case 0:
                // Likes the sign only when the row is not already liked.
                if (recommendFragment.mPresenter != null && !recommendFragment.recommendAdapter.getData().get(j).isIs_like()) {
                    recommendFragment.mPresenter.zanSign(Message.obtain(recommendFragment),
                            recommendFragment.recommendAdapter.getData().get(j).getSign_id(), j);
                }
                break;

            case 4:
                PunchCardDetailsActivity.startFromFragment(recommendFragment, recommendFragment.mContext,
                        recommendFragment.recommendAdapter.getData().get(j).getSign_id(), 1, j);
                TickPopManager.getInstance().dismissPopWindow();
                break;

            case 333:
                if (recommendFragment.mPresenter != null) {
                    // The loading indicator is shown before the request goes out.
                    recommendFragment.showLoading();
                    recommendFragment.mPresenter.requestGoLookWithType(Message.obtain(recommendFragment), j,
                            recommendFragment.recommendAdapter.getData().get(j).getGoal().getGoal_id());
                }
                break;
        }
    }
}
