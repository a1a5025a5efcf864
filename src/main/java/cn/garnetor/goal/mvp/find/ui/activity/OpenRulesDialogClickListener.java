/*
 * Dialog button handler that opens a web page in PageWebviewActivity, titled with the
 * ymj_dilog_look_button string, and then dismisses the activity's mDialog if it exists.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.content.DialogInterface;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

class OpenRulesDialogClickListener implements DialogInterface.OnClickListener {
    final PunchCardDetailsActivity activity;

    OpenRulesDialogClickListener(PunchCardDetailsActivity punchCardDetailsActivity) {
        activity = punchCardDetailsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The activity serves as the Context for both the string lookup and the start call.
        PunchCardDetailsActivity punchCardDetailsActivity = this.activity;
        PageWebviewActivity.start(punchCardDetailsActivity, ResourceUtils.getString(punchCardDetailsActivity, R.string.ymj_dilog_look_button), "https://app.example/h5/qinmiduguize.html");
        // The dialog is dismissed only after the page is started; the null check covers a dialog
        // that was never assigned.
        if (this.activity.mDialog != null) {
            this.activity.mDialog.dismiss();
        }
    }
}
