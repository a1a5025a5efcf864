/*
 * Forwards a click to the adapter's childClickListener as onChildClick with code 1125, the row
 * position and the goal id from the bean. When no listener is set the click does nothing.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;

 class GoalActionClickListener implements View.OnClickListener {
    FindCommendAdapter adapter;
    int position;
    FindRecommondLisEntity.ResultsBean bean;

    GoalActionClickListener(FindCommendAdapter adapter, int position, FindRecommondLisEntity.ResultsBean item) {
        this.adapter = adapter;
        this.position = position;
        this.bean = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.childClickListener != null) {
            // bean.getGoal() is dereferenced without a check, so the item must carry a goal.
            adapter.childClickListener.onChildClick(1125, position, bean.getGoal().getGoal_id());
        }
    }
}
