/*
 * Holds one row's DoubleDouEntity and, on click, sends its task type to the adapter's
 * OnTaskClickListener.
 */
package cn.garnetor.goal.mvp.PunchCard.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.common.model.entity.DoubleDouEntity;

class TaskButtonClickListener implements View.OnClickListener{
    final DoubleDouEntity data;
    final DoubleDouAdapter adapter;

    TaskButtonClickListener(DoubleDouAdapter adapter, DoubleDouEntity data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The adapter field is read at click time, so a listener set after binding still receives
        // clicks, and a missing one means the click is ignored.
        if (adapter.taskClickListener != null) {
            adapter.taskClickListener.onTaskClick(data.getTask_type());
        }
    }
}
