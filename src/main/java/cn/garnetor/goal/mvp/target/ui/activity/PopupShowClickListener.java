/*
 * On click, shows the download popup anchored to downloadView's window.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.View;

class PopupShowClickListener implements View.OnClickListener {
  final TestTActivity activity;

  PopupShowClickListener(TestTActivity testTActivity) {
    this.activity = testTActivity;
  }

  @Override
  public void onClick(View view) {
    // Gravity 80 is Gravity.BOTTOM; the 0,0 offsets keep the popup flush with that edge.
    this.activity.downloadPopup.showAtLocation(this.activity.downloadView, 80, 0, 0);
  }
}
