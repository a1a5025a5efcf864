/*
 * Passes the item chosen in the like popup to childClickListener. The popup's item position
 * becomes the action code, followed by the row position and goal id kept in the originating
 * LikeClickListener. It returns true whether or not a listener is set.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.common.utils.TickPopManager;

 class LikeResultListener implements TickPopManager.OnItemClickListener {
    LikeClickListener likeClickListener;

    LikeResultListener(LikeClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    @Override
    public boolean onItemClick(View view, int position) {
        if (likeClickListener.adapter.childClickListener != null) {
            likeClickListener.adapter.childClickListener.onChildClick(position, likeClickListener.position, likeClickListener.bean.getGoal().getGoal_id());
        }
        return true;
    }
}
