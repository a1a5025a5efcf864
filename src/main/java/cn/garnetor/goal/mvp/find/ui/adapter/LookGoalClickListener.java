/*
 * Forwards a click on a look-list item to the FindLookListAdapter's actionListener as onItemAction
 * with code 1122, the row position and the bean's goal id. With no listener set the click is
 * ignored.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.common.model.entity.FindLookListEntity;

 class LookGoalClickListener implements View.OnClickListener {
    FindLookListAdapter adapter;
    int position;
    FindLookListEntity.ResultsBean bean;

    LookGoalClickListener(FindLookListAdapter adapter, int position, FindLookListEntity.ResultsBean item) {
        this.adapter = adapter;
        this.position = position;
        this.bean = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onItemAction(1122, position, bean.getGoal_id());
        }
    }
}
