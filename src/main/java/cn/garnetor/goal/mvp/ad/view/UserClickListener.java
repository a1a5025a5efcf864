/*
 * On click, reports code 555, the bound row position and the item's user id, not its goal id, to
 * adActionListener.onDislike. It is skipped when no listener is set.
 */
package cn.garnetor.goal.mvp.ad.view;

import android.view.View;

import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;

class UserClickListener implements View.OnClickListener {
    final MyAdapter adapter;
    final int position;
    final FindRecommondLisEntity.ResultsBean item;

    UserClickListener(MyAdapter adapter1, int i, FindRecommondLisEntity.ResultsBean resultsBean) {
        this.adapter = adapter1;
        this.position = i;
        this.item = resultsBean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.adActionListener != null)
            adapter.adActionListener.onDislike(555, position, item.getUser().getUser_id());
    }
}
