/*
 * Handles the repair dialog's three actions on the owning activity: using a repair card, setting a
 * repair-card ad code id, or making repair available and updating the punch button.
 */
package cn.garnetor.goal.mvp.PunchCard.ui;

import android.util.Log;
import android.view.View;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.widget.dilog.early.RepairDialog;

class RepairDialogListener implements RepairDialog.RepairListener {
  final EarlyPunchCardActivity activity;

  RepairDialogListener(EarlyPunchCardActivity pca){
    activity = pca;
  }

  @Override
  public void onAction(int style) {
    // Styles other than 1, 2 and 3 are ignored.
    switch (style) {
      case 1:
        // Uses the activity's current repairTime, so that must be set before the dialog is shown.
        // Both dialogs are closed afterwards.
        activity.useRepairCard(activity.repairTime);
        if (activity.doubleDouDialog != null) {
          activity.doubleDouDialog.dismiss();
        }
        if (activity.repairDialog != null) {
          activity.repairDialog.dismiss();
        }
        break;
      case 2:
        activity.setCodeId("YOUR_REPAIR_CARD_AD_CODE");
        break;
      case 3:
        // Setting repairAvailable makes PunchCountDownTimer.onFinish choose the repair label
        // rather than the get-repair one.
        activity.repairAvailable = true;
        activity.punchAction = 2;
        activity.mGetUp.setVisibility(View.VISIBLE);
        Log.i(activity.TAG," 739 -- onTick: visible");
        activity.mBtnPunchCard.setVisibility(View.VISIBLE);
        activity.mGetUpTime.setText(String.format(ResourceUtils.getString(activity,R.string.ymj_early_content_get_up_time_no_signed),activity.sign_start_time,activity.sign_end_time));
        // The dialogs stay open on this path; only style 1 dismisses them.
        activity.mBtnPunchCard.setText(ResourceUtils.getString(activity,R.string.ymj_early_content_repair));
        break;
    }

  }
}
