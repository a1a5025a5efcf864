/*
 * Handles a dialog button press for TargetDetailActivity: opens a web page through
 * PageWebviewActivity at a fixed URL, titled with the ymj_dilog_look_button string, then dismisses
 * the activity's dialog.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.content.DialogInterface;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

class RulesDialogClickListener implements DialogInterface.OnClickListener {

    final TargetDetailActivity activity;

    RulesDialogClickListener(TargetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PageWebviewActivity.start(activity.mContext, ResourceUtils.getString(activity.mContext, R.string.ymj_dilog_look_button), "https://app.example/h5/qinmiduguize.html");
        // mDialog may be null, so the dismiss is guarded; the page opens either way.
        if (activity.mDialog != null) {
            activity.mDialog.dismiss();
        }
    }
}
