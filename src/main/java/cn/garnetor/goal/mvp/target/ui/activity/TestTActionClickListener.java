/*
 * On click, asks the activity to show the invitation popup and then the download popup, in that
 * order.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.View;

class TestTActionClickListener implements View.OnClickListener {
  final TestTActivity activity;

  TestTActionClickListener(TestTActivity testTActivity) {
    this.activity = testTActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.showInvitationPopup();
    this.activity.showDownloadPopup();
  }
}
