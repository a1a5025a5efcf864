/*
 * Turns selections in the double-bean dialog into actions on the activity: opening the
 * subscription pay screen, showing the share board, or setting an ad code id.
 */
package cn.garnetor.goal.mvp.PunchCard.ui;

import cn.garnetor.goal.mvp.PunchCard.ui.dilog.DoubleDouFragmentDilog;
import cn.garnetor.goal.mvp.common.utils.share.ShareHelper;
import cn.garnetor.goal.mvp.promotion.early.ui.activity.EarlySignPayActivity;

class DoubleDouDialogListener  implements DoubleDouFragmentDilog.ItemSelectListener{

  final EarlyPunchCardActivity activity;

  DoubleDouDialogListener(EarlyPunchCardActivity pca){
    activity = pca;
  }

  @Override
  public void onItemSelected(int item_id) {
    // Ids other than 2, 3 and 4 do nothing, and only the share branch dismisses the dialog.
    switch (item_id) {
      case 4:
        EarlySignPayActivity.start(activity, "subscribe");
        break;
      case 2:
        ShareHelper shareHelper = ShareHelper.getInstance();
        shareHelper.showShareBoardWithActivity(activity, activity);
        if (activity.doubleDouDialog != null) {
          activity.doubleDouDialog.dismiss();
        }
        break;
      case 3:
        activity.setCodeId("YOUR_DOUBLE_BEAN_AD_CODE");
        break;
    }

  }


}
