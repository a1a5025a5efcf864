/*
 * On click, reports code 333 with the bound position and the item's goal id through
 * adActionListener.onDislike. The click is skipped if the adapter has no listener.
 */
package cn.garnetor.goal.mvp.ad.view;

import android.view.View;

import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;

class GoalClickListener implements View.OnClickListener {
    final MyAdapter adapter;
    final int position;
    final FindRecommondLisEntity.ResultsBean item;

    GoalClickListener(MyAdapter adapter1, int i, FindRecommondLisEntity.ResultsBean resultsBean) {
        this.adapter = adapter1;
        this.position = i;
        this.item = resultsBean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.adActionListener != null)
            adapter.adActionListener.onDislike(333, position, item.getGoal().getGoal_id());
    }
}
