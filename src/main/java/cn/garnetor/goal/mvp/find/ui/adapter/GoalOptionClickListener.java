/*
 * Forwards a click to the adapter's childClickListener as onChildClick with code 1125, the same
 * code GoalActionClickListener sends, plus the row position and the bean's goal id. With no
 * listener set nothing happens.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;

 class GoalOptionClickListener implements View.OnClickListener {
    FindCommendAdapter adapter;
    int position;
    FindRecommondLisEntity.ResultsBean bean;

     GoalOptionClickListener(FindCommendAdapter adapter, int position, FindRecommondLisEntity.ResultsBean item) {
        this.adapter = adapter;
        this.position = position;
        this.bean = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.childClickListener != null) {
            adapter.childClickListener.onChildClick(1125, position, bean.getGoal().getGoal_id());
        }
    }
}
