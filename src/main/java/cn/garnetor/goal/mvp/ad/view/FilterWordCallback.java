/*
 * Removes the row at the captured position from MyAdapter when a filter word is picked in
 * DislikeDialog. The chosen word itself is ignored.
 */
package cn.garnetor.goal.mvp.ad.view;

import com.bytedance.sdk.openadsdk.FilterWord;

import cn.garnetor.goal.mvp.common.widget.dilog.DislikeDialog;

class FilterWordCallback implements DislikeDialog.FilterSelectListener {
    final MyAdapter adapter;
    final int position;

    FilterWordCallback(MyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onFilterWordSelected(FilterWord filterWord) {
        adapter.remove(position);
    }
}
