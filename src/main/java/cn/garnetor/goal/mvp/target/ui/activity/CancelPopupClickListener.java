/*
 * On click, logs the tap, dismisses the download popup, and then passes the invitation popup to
 * the activity's dimWindowWhileShowing.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.util.Log;
import android.view.View;

class CancelPopupClickListener implements View.OnClickListener {
  final TestTActivity activity;

  CancelPopupClickListener(TestTActivity testTActivity) {
    this.activity = testTActivity;
  }

  @Override
  public void onClick(View view) {
    Log.i("saveToLoad", "点击取消");
    this.activity.downloadPopup.dismiss();
    this.activity.dimWindowWhileShowing(this.activity.invitationPopup);
  }
}
