/*
 * Shows or hides the R.id.zhankai expand/contract label of a look-list row once the
 * ExpandableTextView reports its line count. Text over three lines makes the label visible, and
 * its wording is chosen from the view's current mode. Shorter text sets the label to GONE so it
 * takes no space. lineCount is not read; only over3Line decides.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.ExpandableTextView;

 class LookLineCountListener implements ExpandableTextView.OnGetLineCountListener {
    BaseViewHolder holder;
    ExpandableTextView tv;
    FindLookListAdapter adapter;
    LookLineCountListener(FindLookListAdapter adapter, BaseViewHolder holder, ExpandableTextView tv) {
        this.holder = holder;
        this.tv = tv;
        this.adapter = adapter;
    }

    @Override
    public void onGetLineCount(int lineCount, boolean over3Line) {
        if (over3Line) {
            holder.getView(R.id.zhankai).setVisibility(View.VISIBLE);
            // getModel() true selects the ymj_fragmnet_find_look_zhankai string and false the
            // shouqi string, matching the mode the view holds at measurement time.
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
