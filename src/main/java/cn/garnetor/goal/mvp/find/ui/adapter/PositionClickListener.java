/*
 * Click listener tied to one TargetPushCardAdapter row position that sends action code 1125 with
 * that position to the adapter's actionListener, and does nothing when no listener is set.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final TargetPushCardAdapter adapter;
    final int position;

    PositionClickListener(TargetPushCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onAction(1125, position);
        }
    }
}
