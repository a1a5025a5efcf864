/*
 * On click, passes code 1122, the row position captured at bind time and the item's goal id to
 * adActionListener.onDislike. It does nothing when no listener is set.
 */
package cn.garnetor.goal.mvp.ad.view;

import android.view.View;

import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;

class GoalActionClickListener implements View.OnClickListener {
    final MyAdapter adapter;
    final int position;
    final FindRecommondLisEntity.ResultsBean item;

    GoalActionClickListener(MyAdapter adapter1, int position1, FindRecommondLisEntity.ResultsBean resultsBean) {
        this.adapter = adapter1;
        this.position = position1;
        this.item = resultsBean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.adActionListener != null)
            adapter.adActionListener.onDislike(1122, position, item.getGoal().getGoal_id());
    }
}
