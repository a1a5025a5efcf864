/*
 * On click, opens the TickPopManager popup anchored at the row's selectIcon with the item's
 * is_like flag, then registers a listener for the popup's items. A picked popup item is forwarded
 * to adActionListener.onDislike with the popup's position argument as the code, followed by the
 * row position and the goal id.
 */
package cn.garnetor.goal.mvp.ad.view;

import android.view.View;

import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;
import cn.garnetor.goal.mvp.common.utils.TickPopManager;

class LikeClickListener implements View.OnClickListener {
    final MyAdapter adapter;
    final MyAdapter.FindRecommendViewHolder holder;
    final FindRecommondLisEntity.ResultsBean item;
    final int position;

    LikeClickListener(MyAdapter adapter1, MyAdapter.FindRecommendViewHolder findRecommendViewHolder, FindRecommondLisEntity.ResultsBean resultsBean, int position1) {
        this.adapter = adapter1;
        this.holder = findRecommendViewHolder;
        this.item = resultsBean;
        this.position = position1;
    }

    @Override
    public void onClick(View view) {
        TickPopManager.getInstance().showPopWindow(adapter.mContext, holder.selectIcon, item.isIs_like());
        TickPopManager.getInstance().setItemClickListener(new TickPopManager.OnItemClickListener() {
            @Override
            public boolean onItemClick(View view1, int position) {
                if (adapter.adActionListener != null) {
                    // The callback's own position parameter shadows the field, so the row position
                    // has to be read through LikeClickListener.this.
                    adapter.adActionListener.onDislike(position, LikeClickListener.this.position, item.getGoal().getGoal_id());
                }
                return true;
            }
        });
    }
}
