/*
 * Item listener for the TickPopManager popup: forwards the chosen item index and the row position
 * stored in the parent LikeToggleClickListener to the adapter's actionListener when one is set,
 * and returns true.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.common.utils.TickPopManager;

class LikeLongClickListener implements TickPopManager.OnItemClickListener {
    final LikeToggleClickListener parent;

    LikeLongClickListener(LikeToggleClickListener likeToggleClickListener) {
        parent = likeToggleClickListener;
    }

    @Override
    public boolean onItemClick(View view, int i) {
        if (this.parent.adapter.actionListener != null) {
            this.parent.adapter.actionListener.onAction(i, this.parent.position);
        }
        return true;
    }
}
