/*
 * Row click handler that passes this row's position to the adapter's actionListener when one is
 * set; the position is fixed at construction, by the bind that created the listener.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

class PushCardClickListener implements View.OnClickListener {
    final TargetPushCardAdapter adapter;
    final int position;

    PushCardClickListener(TargetPushCardAdapter targetPushCardAdapter, int i) {
        adapter = targetPushCardAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.actionListener != null) {
            // 1125: action code handed to the adapter's listener
            this.adapter.actionListener.onAction(1125, this.position);
        }
    }
}
