package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.common.model.entity.FindLookListEntity;

class FindLookItemClickListener implements View.OnClickListener {
    final FindLookListAdapter adapter;
    final int position;
    final FindLookListEntity.ResultsBean bean;
    FindLookItemClickListener(FindLookListAdapter adapter, int position, FindLookListEntity.ResultsBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // A null actionListener turns the click into a no-op rather than a NullPointerException.
        if(adapter.actionListener != null){
            adapter.actionListener.onItemAction(1125,position,bean.getGoal_id());
        }
    }
}
