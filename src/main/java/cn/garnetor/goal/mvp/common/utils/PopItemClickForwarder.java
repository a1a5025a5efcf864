/*
 * Forwards TickPopWindow item clicks to the listener TickPopManager holds at click time, so a
 * listener set after the window opens still receives them.
 */
package cn.garnetor.goal.mvp.common.utils;

import android.view.View;

import cn.garnetor.goal.mvp.common.widget.tickpopwindow.TickPopWindow;

class PopItemClickForwarder implements TickPopWindow.PopItemClickListener {
    final TickPopManager tickPopManager;

    PopItemClickForwarder(TickPopManager tickPopManager) {
        this.tickPopManager = tickPopManager;
    }

    @Override
    public boolean onItemClick(View adapterView, int position) {

        if (tickPopManager.itemClickListener != null) {
            tickPopManager.itemClickListener.onItemClick(adapterView, position);
        }

        // The outer listener's return value is ignored.
        return true;
    }
}
