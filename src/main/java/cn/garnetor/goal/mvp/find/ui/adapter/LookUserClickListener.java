/*
 * Forwards a click on a look-list row to the adapter's actionListener as onItemAction with code
 * 555, the row position and the user id of the bean's user. Without a listener the click is
 * ignored.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.common.model.entity.FindLookListEntity;

 class LookUserClickListener implements View.OnClickListener {
    FindLookListAdapter adapter;
    int position;
    FindLookListEntity.ResultsBean bean;

    LookUserClickListener(FindLookListAdapter adapter, int position, FindLookListEntity.ResultsBean item) {
        this.adapter = adapter;
        this.position = position;
        this.bean = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.actionListener != null) {
            // bean.getUser() is dereferenced without a check, so the item must carry a user.
            adapter.actionListener.onItemAction(555, position, bean.getUser().getUser_id());
        }
    }
}
