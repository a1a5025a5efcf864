/*
 * Shows or hides the expand/contract label R.id.zhankai once the ExpandableTextView reports its
 * line count. When over3Line is true the label is made visible, and its text is chosen from the
 * view's current mode. Otherwise the label is set to GONE, so it takes no layout space. Only the
 * over3Line flag decides this; lineCount itself is not read.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.ExpandableTextView;

 class LineCountListener implements ExpandableTextView.OnGetLineCountListener {
    BaseViewHolder holder;
    ExpandableTextView tv;
    FindCommendAdapter adapter;
    LineCountListener(FindCommendAdapter adapter, BaseViewHolder holder, ExpandableTextView tv) {
        this.holder = holder;
        this.tv = tv;
        this.adapter = adapter;
    }

    @Override
    public void onGetLineCount(int lineCount, boolean over3Line) {
        if (over3Line) {
            holder.getView(R.id.zhankai).setVisibility(View.VISIBLE);
            // getModel() true picks the ymj_fragmnet_find_look_zhankai string and false picks the
            // shouqi string. The label therefore follows whatever mode the view holds when it is
            // measured.
            if (tv.getModel()) {
                ((TextView) holder.getView(R.id.zhankai)).setText(ResourceUtils.getString(adapter.mContext, R.string.ymj_fragmnet_find_look_zhankai));
            } else {
                ((TextView) holder.getView(R.id.zhankai)).setText(ResourceUtils.getString(adapter.mContext, R.string.ymj_fragmnet_find_look_shouqi));

            }
        } else {
            holder.getView(R.id.zhankai).setVisibility(View.GONE);
        }
    }
}
