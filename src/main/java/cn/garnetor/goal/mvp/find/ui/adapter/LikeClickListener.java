/*
 * Opens the shared TickPopManager popup at the row's R.id.iv_pup_select view, passing the bean's
 * current like flag so the popup reflects it. It then registers a LikeResultListener that wraps
 * this listener. When a popup item is chosen, that listener reads adapter, position and bean
 * straight from these fields.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;
import cn.garnetor.goal.mvp.common.utils.TickPopManager;

 class LikeClickListener implements View.OnClickListener {
    FindCommendAdapter adapter;
    BaseViewHolder holder;
    FindRecommondLisEntity.ResultsBean bean;
    int position;

    LikeClickListener(FindCommendAdapter adapter, BaseViewHolder holder, FindRecommondLisEntity.ResultsBean item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        TickPopManager.getInstance().showPopWindow(adapter.mContext, holder.getView(R.id.iv_pup_select), bean.isIs_like());
        // The listener is registered again on every click, so the popup's result is tied to the
        // row that opened it.
        TickPopManager.getInstance().setItemClickListener(new LikeResultListener(this));
    }
}
