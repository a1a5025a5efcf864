/*
 * Dialog button listener that opens the rules web page in PageWebviewActivity, with a title from a
 * string resource, and then dismisses the recommend fragment's dialog if one is set.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.content.DialogInterface;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

class RuleDialogOkListener implements DialogInterface.OnClickListener {
    private final RecommendFragment recommendFragment;
    RuleDialogOkListener(RecommendFragment recommendFragment) {
        this.recommendFragment = recommendFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PageWebviewActivity.start(recommendFragment.mContext, ResourceUtils.getString(recommendFragment.mContext, R.string.ymj_dilog_look_button), "https://app.example/h5/qinmiduguize.html");
        // The page is started before the dialog is dismissed; a null dialog is skipped.
        if (recommendFragment.mDialog != null) {
            recommendFragment.mDialog.dismiss();
        }
    }
}
