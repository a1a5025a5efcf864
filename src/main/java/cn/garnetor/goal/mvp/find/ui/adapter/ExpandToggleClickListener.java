/*
 * Click handler for the expand/collapse label in a TargetPushCardAdapter row. It flips the
 * ExpandableTextView between STATUS_EXPAND and STATUS_CONTRACT, relabels the row's zhankai view,
 * and records the same status on the bean's ViewModelWithFlag.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.TargetPushCardEntity;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.ExpandableTextView;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.StatusType;

class ExpandToggleClickListener implements View.OnClickListener {
    final TargetPushCardAdapter adapter;
    final ExpandableTextView textView;
    final BaseViewHolder holder;
    final TargetPushCardEntity.ResultsBean bean;

    ExpandToggleClickListener(TargetPushCardAdapter targetPushCardAdapter, ExpandableTextView expandableTextView, BaseViewHolder baseViewHolder, TargetPushCardEntity.ResultsBean resultsBean) {
        adapter = targetPushCardAdapter;
        textView = expandableTextView;
        holder = baseViewHolder;
        bean = resultsBean;
    }

    @Override
    public void onClick(View view) {
        // getModel() false selects expanding and true selects contracting; after expanding the
        // label reads the ymj_fragmnet_find_look_zhankai string, after contracting the _shouqi
        // string.
        if (!this.textView.getModel()) {
            this.textView.setCurrStatus(StatusType.STATUS_EXPAND);
            ((TextView) this.holder.getView(R.id.zhankai)).setText(ResourceUtils.getString(this.adapter.mContext, R.string.ymj_fragmnet_find_look_zhankai));
            // Writing the status to the bean's model keeps it with the data item rather than only
            // with the recycled row view.
            this.bean.getmViewModelWithFlag().setStatus(StatusType.STATUS_EXPAND);
            // Returning here keeps the contracting branch below from also running.
            return;
        }
        this.textView.setCurrStatus(StatusType.STATUS_CONTRACT);
        ((TextView) this.holder.getView(R.id.zhankai)).setText(ResourceUtils.getString(this.adapter.mContext, R.string.ymj_fragmnet_find_look_shouqi));
        this.bean.getmViewModelWithFlag().setStatus(StatusType.STATUS_CONTRACT);
    }
}
