/*
 * Receives the ExpandableTextView's line-count report for a TargetPushCardAdapter row and shows or
 * hides the row's zhankai toggle. It is hidden when the text cannot expand; otherwise it is shown
 * with a label chosen from the text view's current getModel() value.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.ExpandableTextView;

class LineCountVisibilityListener implements ExpandableTextView.OnGetLineCountListener {
    final TargetPushCardAdapter adapter;
    final BaseViewHolder holder;
    final ExpandableTextView textView;

    LineCountVisibilityListener(TargetPushCardAdapter targetPushCardAdapter, BaseViewHolder baseViewHolder, ExpandableTextView expandableTextView) {
        adapter = targetPushCardAdapter;
        holder = baseViewHolder;
        textView = expandableTextView;
    }

    @Override
    public void onGetLineCount(int lineCount, boolean canExpand) {
        // lineCount is not read; canExpand alone decides whether the toggle appears.
        if (canExpand) {
            this.holder.getView(R.id.zhankai).setVisibility(View.VISIBLE);
            // getModel() true shows the _zhankai string and false shows the _shouqi string.
            if (this.textView.getModel()) {
                ((TextView) this.holder.getView(R.id.zhankai)).setText(ResourceUtils.getString(this.adapter.mContext, R.string.ymj_fragmnet_find_look_zhankai));
            } else {
                ((TextView) this.holder.getView(R.id.zhankai)).setText(ResourceUtils.getString(this.adapter.mContext, R.string.ymj_fragmnet_find_look_shouqi));
            }
        } else {
            // GONE takes the toggle out of the layout, so text that fits leaves no empty gap where
            // the label would be.
            this.holder.getView(R.id.zhankai).setVisibility(View.GONE);
        }
    }
}
