/*
 * A click listener that takes clicks without any action, holding the PicFindAdapter view holder it
 * was built for.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final PicFindAdapter.PicFindViewHolder viewHolder;
    NoopClickListener(PicFindAdapter.PicFindViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // Intentionally does nothing.
    }
}
