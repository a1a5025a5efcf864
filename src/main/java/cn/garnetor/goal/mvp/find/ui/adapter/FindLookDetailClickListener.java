/*
 * Forwards a click to the adapter's actionListener as action code 1125. It passes the position
 * captured when the listener was built and the bean's goal id. With no listener set, the click
 * does nothing.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.common.model.entity.FindLookListEntity;

class FindLookDetailClickListener implements View.OnClickListener {
    final FindLookListAdapter adapter;
    final int position;
    final FindLookListEntity.ResultsBean bean;
    FindLookDetailClickListener(FindLookListAdapter adapter, int position, FindLookListEntity.ResultsBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if(adapter.actionListener != null){
            adapter.actionListener.onItemAction(1125,position,bean.getGoal_id());
        }
    }
}
