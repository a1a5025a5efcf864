/*
 * Shows or hides a row's expand/collapse label once the ExpandableTextView reports its line count.
 * When the text overflows, the zhankai view becomes visible and its text is chosen by the view's
 * getModel() state. Otherwise the label is hidden.
 */
package cn.garnetor.goal.mvp.ad.view;

import android.view.View;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.ExpandableTextView;

class ExpandLineCountListener implements ExpandableTextView.OnGetLineCountListener {
    final MyAdapter adapter;
    final MyAdapter.FindRecommendViewHolder holder;

    ExpandLineCountListener(MyAdapter adapter1, MyAdapter.FindRecommendViewHolder findRecommendViewHolder) {
        this.adapter = adapter1;
        this.holder = findRecommendViewHolder;
    }

    @Override
    public void onGetLineCount(int lineCount, boolean over) {
        if (over) {
            try {
                holder.getView(R.id.zhankai).setVisibility(View.VISIBLE);
                // This uses the same two strings as ExpandToggleListener: true gives the zhankai
                // string and false gives the shouqi string.
                if (holder.expandableText.getModel()) {
                    ((TextView) holder.getView(R.id.zhankai)).setText(ResourceUtils.getString(adapter.mContext, R.string.ymj_fragmnet_find_look_zhankai));
                } else {
                    ((TextView) holder.getView(R.id.zhankai)).setText(ResourceUtils.getString(adapter.mContext, R.string.ymj_fragmnet_find_look_shouqi));
                }

            } catch (Exception e) {
                // Any failure finding or updating the label is only printed, so the line-count
                // callback never throws.
                e.printStackTrace();
            }
        } else {
            try {
                holder.getView(R.id.zhankai).setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
