/*
 * Opens the shared TickPopManager popup at the row's R.id.iv_pup_select view using the like flag
 * from the bean's sign. It then registers a LookLikeResultListener that reads adapter, position
 * and bean back from these fields when the user picks an item.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.mvp.common.model.entity.FindLookListEntity;
import cn.garnetor.goal.mvp.common.utils.TickPopManager;

 class LookLikeClickListener implements View.OnClickListener {
    FindLookListAdapter adapter;
    FindLookListEntity.ResultsBean bean;
    BaseViewHolder holder;
    int position;

    LookLikeClickListener(FindLookListAdapter adapter,FindLookListEntity.ResultsBean item,BaseViewHolder helper,int posit) {
        this.adapter = adapter;
        this.bean = item;
        this.holder=helper;
        this.position=posit;
    }

    @Override
    public void onClick(View view) {

        // The popup needs the sign's like flag. An item without a sign therefore ignores the
        // click: no popup opens and no result listener is registered.
        if(bean.getSign()!=null){
            TickPopManager.getInstance().showPopWindow(adapter.mContext, holder.getView(R.id.iv_pup_select), bean.getSign().isIs_like());
            TickPopManager.getInstance().setItemClickListener(new LookLikeResultListener(this));
        }

    }
}
