/*
 * Click handler that flips a row's ExpandableTextView between expanded and contracted. It reads
 * the current mode from getModel(), sets the opposite status on the view, relabels the zhankai
 * view and writes the same status into the item's view model.
 */
package cn.garnetor.goal.mvp.ad.view;

import android.view.View;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.StatusType;

class ExpandToggleListener implements View.OnClickListener {
    final MyAdapter adapter;
    final MyAdapter.FindRecommendViewHolder holder;
    final FindRecommondLisEntity.ResultsBean item;

    ExpandToggleListener(MyAdapter adapter1, MyAdapter.FindRecommendViewHolder findRecommendViewHolder, FindRecommondLisEntity.ResultsBean resultsBean) {
        this.adapter = adapter1;
        this.holder = findRecommendViewHolder;
        this.item = resultsBean;
    }

    @Override
    public void onClick(View view) {
        // When getModel() is false the view goes to STATUS_EXPAND with the zhankai label. When it
        // is true the view goes to STATUS_CONTRACT with the shouqi label.
        if (!holder.expandableText.getModel()) {
            holder.expandableText.setCurrStatus(StatusType.STATUS_EXPAND);
            ((TextView) holder.getView(R.id.zhankai)).setText(ResourceUtils.getString(adapter.mContext, R.string.ymj_fragmnet_find_look_zhankai));
            // The status is also kept on the data item, not only on the holder's view.
            item.getmViewModelWithFlag().setStatus(StatusType.STATUS_EXPAND);
        } else {
            holder.expandableText.setCurrStatus(StatusType.STATUS_CONTRACT);
            ((TextView) holder.getView(R.id.zhankai)).setText(ResourceUtils.getString(adapter.mContext, R.string.ymj_fragmnet_find_look_shouqi));
            item.getmViewModelWithFlag().setStatus(StatusType.STATUS_CONTRACT);
        }
    }
}
