/*
 * Handles a goal tap in the recommend banner by recording its position on the fragment and opening
 * one of two screens chosen by type.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import cn.garnetor.goal.mvp.find.ui.activity.TargetDetailActivity;
import cn.garnetor.goal.mvp.find.ui.adapter.banner.GoalBannerHolder;
import cn.garnetor.goal.mvp.mine.ui.activity.PunchCardActivity;

/**
 * banner的标签点击
 */
class RecommendTabClickListener implements GoalBannerHolder.OnGoalClickListener {
    final RecommendFragment fragment;

    RecommendTabClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(String id, int position, int type) {
        // Set before navigating, so the position is stored even if the start below throws.
        fragment.goalPosition = position;
        // Type 2 opens the goal detail for result with -1 as position; any other type opens
        // PunchCardActivity with a 2 argument. Exceptions are printed and swallowed.
        if (type == 2) {
            try {
                TargetDetailActivity.startForResult(fragment.mActivity, fragment, id, TargetDetailActivity.PUNCH_CARD_REQUEST_CODE, -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                PunchCardActivity.startFromFragment(fragment, fragment.getContext(), 2, id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
