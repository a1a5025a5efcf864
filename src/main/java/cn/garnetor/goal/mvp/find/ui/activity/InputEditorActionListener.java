/*
 * Editor-action handler for the activity's bottom input field: on the send action it stores the
 * trimmed text in the activity's content field and passes that text to sendComment.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class InputEditorActionListener implements TextView.OnEditorActionListener {
    final PunchCardDetailsActivity activity;

    InputEditorActionListener(PunchCardDetailsActivity punchCardDetailsActivity) {
        activity = punchCardDetailsActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 4 is the IME "send" action
        if (actionId == 4) {
            this.activity.content = this.activity.mBottomInputEt.getText().toString().trim();
            this.activity.sendComment(this.activity.content);
        }
        // Returning false leaves the action unconsumed, so the platform's default handling for it
        // still runs after the comment is sent.
        return false;
    }
}
