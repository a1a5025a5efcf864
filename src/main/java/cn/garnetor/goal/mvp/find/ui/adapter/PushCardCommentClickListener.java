/*
 * Click handler that sends its row position, fixed at construction, to the adapter's
 * actionListener if set, using the same action code as PushCardClickListener.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

class PushCardCommentClickListener implements View.OnClickListener {
    final TargetPushCardAdapter adapter;
    final int position;

    PushCardCommentClickListener(TargetPushCardAdapter targetPushCardAdapter, int i) {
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
