/*
 * Click handler that forwards a private-message row click to the adapter's listener, passing the
 * position and view holder captured at creation; that listener is called without a null check, so
 * it must be set before any click.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.view.View;

class PrivateItemClickListener
        implements View.OnClickListener {
    final MessagePrivateAdapter adapter;
    final int position;
    final MessagePrivateAdapter.MessagePrivateViewHodler holder;

    PrivateItemClickListener(MessagePrivateAdapter adapter, int position, MessagePrivateAdapter.MessagePrivateViewHodler holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemClick(this.position, this.holder);
    }
}
