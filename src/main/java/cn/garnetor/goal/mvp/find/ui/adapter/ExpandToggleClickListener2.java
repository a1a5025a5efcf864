/*
 * Switches one bound row's expandable text between expanded and contracted on each click of its
 * toggle view. onClick reads the current mode from the ExpandableTextView and moves the view to
 * the other status. It then rewrites the label of the R.id.zhankai view in the same holder. Last,
 * it stores the new status in the bean's view model. All four references are captured at
 * construction and belong to that one row.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.ExpandableTextView;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.StatusType;

 class ExpandToggleClickListener2 implements View.OnClickListener{
    ExpandableTextView tv;
    BaseViewHolder holder;
    FindCommendAdapter adapter;
    FindRecommondLisEntity.ResultsBean bean;
    ExpandToggleClickListener2(FindCommendAdapter adapter, ExpandableTextView tv, BaseViewHolder holder, FindRecommondLisEntity.ResultsBean item) {
        this.tv = tv;
        this.holder = holder;
        this.adapter = adapter;
        this.bean = item;
    }

    @Override
    public void onClick(View v) {
        // When getModel() is false the text goes to STATUS_EXPAND with the zhankai string;
        // otherwise it goes to STATUS_CONTRACT with the shouqi string.
        if (!tv.getModel()) {
            tv.setCurrStatus(StatusType.STATUS_EXPAND);
            ((TextView) holder.getView(R.id.zhankai)).setText(ResourceUtils.getString(adapter.mContext, R.string.ymj_fragmnet_find_look_zhankai));
            // The status is written into the bean as well as the view, so it stays with the item's
            // data when the view is recycled.
            bean.getmViewModelWithFlag().setStatus(StatusType.STATUS_EXPAND);
        } else {
            tv.setCurrStatus(StatusType.STATUS_CONTRACT);
            ((TextView) holder.getView(R.id.zhankai)).setText(ResourceUtils.getString(adapter.mContext, R.string.ymj_fragmnet_find_look_shouqi));
            bean.getmViewModelWithFlag().setStatus(StatusType.STATUS_CONTRACT);
        }
    }
}
