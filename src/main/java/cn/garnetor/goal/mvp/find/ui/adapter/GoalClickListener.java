/*
 * Forwards a click on a recommended item to the adapter's childClickListener as onChildClick with
 * code 1122, the row position and the bean's goal id. When no listener is set the click is
 * ignored.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;

 class GoalClickListener implements View.OnClickListener {
    FindCommendAdapter adapter;
    int position;
    FindRecommondLisEntity.ResultsBean bean;

    GoalClickListener(FindCommendAdapter adapter, int position, FindRecommondLisEntity.ResultsBean item) {
        this.adapter = adapter;
        this.position = position;
        this.bean = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.childClickListener != null) {
            // The goal id is read at click time from the bean captured at bind, not from the
            // adapter's current data.
            adapter.childClickListener.onChildClick(1122, position, bean.getGoal().getGoal_id());
        }
    }
}
