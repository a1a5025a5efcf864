/*
 * Passes the item chosen in the look-list like popup to the adapter's actionListener. The popup
 * position is the action code, followed by the row position and goal id stored in the originating
 * LookLikeClickListener. It returns true in every case.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.common.utils.TickPopManager;

 class LookLikeResultListener implements TickPopManager.OnItemClickListener {
    LookLikeClickListener lookLikeClickListener;

    LookLikeResultListener(LookLikeClickListener likeClickListener) {
        this.lookLikeClickListener = likeClickListener;
    }

    @Override
    public boolean onItemClick(View view, int position) {
        if (lookLikeClickListener.adapter.actionListener != null) {

            lookLikeClickListener.adapter.actionListener.onItemAction(position,lookLikeClickListener.position,lookLikeClickListener.bean.getGoal_id());
        }

        return true;
    }
}
