/*
 * Toggles one list item's expandable text between expanded and contracted when clicked. Three
 * things are kept in step: the ExpandableTextView's current status, the label in the holder's
 * R.id.zhankai TextView, and the status stored on the bean through
 * getSign().getmViewModelWithFlag(). Because the status is written to the bean, the choice is kept
 * with the data and not only in the view. The label string is read through adapter.mContext.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.FindLookListEntity;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.ExpandableTextView;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.StatusType;

class ExpandToggleListener implements View.OnClickListener {
    final FindLookListAdapter adapter;
    final ExpandableTextView textView;
    final BaseViewHolder holder;
    final FindLookListEntity.ResultsBean bean;
    ExpandToggleListener(FindLookListAdapter adapter, ExpandableTextView view, BaseViewHolder holder, FindLookListEntity.ResultsBean bean) {
        this.adapter = adapter;
        this.textView = view;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // getModel() picks the branch: false leads to the expand branch and true to the contract
        // branch. Each branch writes the same StatusType to both the view and the bean, so the two
        // never disagree.
        if (!textView.getModel()) {
            textView.setCurrStatus(StatusType.STATUS_EXPAND);
            ((TextView)holder.getView(R.id.zhankai)).setText(ResourceUtils.getString(adapter.mContext,R.string.ymj_fragmnet_find_look_zhankai));
            bean.getSign().getmViewModelWithFlag().setStatus(StatusType.STATUS_EXPAND);

        } else {
            textView.setCurrStatus(StatusType.STATUS_CONTRACT);
            ((TextView)holder.getView(R.id.zhankai)).setText(ResourceUtils.getString(adapter.mContext,R.string.ymj_fragmnet_find_look_shouqi));
            bean.getSign().getmViewModelWithFlag().setStatus(StatusType.STATUS_CONTRACT);
        }

    }
}
