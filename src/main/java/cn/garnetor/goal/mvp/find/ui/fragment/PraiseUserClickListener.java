/*
 * Opens the profile of a user tapped in the praise list of a punch-card detail, starting
 * UserDetailActivity with the fragment's context.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailPraiseEntity;
import cn.garnetor.goal.mvp.find.adapter.DetailPraiseAdapter;
import cn.garnetor.goal.mvp.mine.ui.activity.UserDetailActivity;

/**
 * 列表点击
 */
class PraiseUserClickListener implements DetailPraiseAdapter.OnPraiseClickListener<PunchCardDetailPraiseEntity.ResultsBean> {
    final PunchCardDetailPraiseFragment punchCardDetailPraiseFragment;

    PraiseUserClickListener(PunchCardDetailPraiseFragment punchcarddetailpraisefragment) {
        this.punchCardDetailPraiseFragment = punchcarddetailpraisefragment;

    }

    @Override
    public void onItemClick(int position, PunchCardDetailPraiseEntity.ResultsBean resultsbean) {
        // A null item does nothing; otherwise the user id comes from the item's user, not from the
        // position.
        if (resultsbean != null) {
            String userId = resultsbean.getUser().getUser_id();
            UserDetailActivity.start(punchCardDetailPraiseFragment.getContext(), userId);
        }
    }
}
