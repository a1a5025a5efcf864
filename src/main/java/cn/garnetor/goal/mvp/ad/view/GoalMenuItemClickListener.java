/*
 * On click, sends code 1125, the same code GoalMenuClickListener uses, with the bound position and
 * goal id to adActionListener.onDislike, if a listener is set.
 */
package cn.garnetor.goal.mvp.ad.view;

import android.view.View;

import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;

class GoalMenuItemClickListener implements View.OnClickListener {
    final MyAdapter adapter;
    final int position;
    final FindRecommondLisEntity.ResultsBean item;

    GoalMenuItemClickListener(MyAdapter adapter1, int i, FindRecommondLisEntity.ResultsBean resultsBean) {
        this.adapter = adapter1;
        this.position = i;
        this.item = resultsBean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.adActionListener != null)
            adapter.adActionListener.onDislike(1125, position, item.getGoal().getGoal_id());
    }
}
