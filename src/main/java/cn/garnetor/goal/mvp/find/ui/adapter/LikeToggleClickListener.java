/*
 * Opens the TickPopManager popup anchored at the row's iv_pup_select view, passing the bean's
 * is_like flag, then installs a LikeLongClickListener that routes the popup's choice back through
 * this object's adapter and row position.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.mvp.common.model.entity.TargetPushCardEntity;
import cn.garnetor.goal.mvp.common.utils.TickPopManager;

class LikeToggleClickListener implements View.OnClickListener {
    final TargetPushCardAdapter adapter;
    final BaseViewHolder holder;
    final TargetPushCardEntity.ResultsBean bean;
    final int position;

    LikeToggleClickListener(TargetPushCardAdapter targetPushCardAdapter, BaseViewHolder baseViewHolder, TargetPushCardEntity.ResultsBean resultsBean, int i) {
        adapter = targetPushCardAdapter;
        holder = baseViewHolder;
        bean = resultsBean;
        position = i;
    }

    @Override
    public void onClick(View view) {
        TickPopManager.getInstance().showPopWindow(this.adapter.mContext, this.holder.getView(R.id.iv_pup_select), this.bean.isIs_like());
        // The item listener is installed after showPopWindow on each click, carrying this row's
        // adapter and position into the popup's callback.
        TickPopManager.getInstance().setItemClickListener(new LikeLongClickListener(this));
    }
}
