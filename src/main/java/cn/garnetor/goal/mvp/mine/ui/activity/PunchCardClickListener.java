/*
 * Forwards PunchCardAdapter events to the activity: a delete removes the picture at that file
 * path, and a click asks for storage and camera permissions.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import cn.garnetor.goal.mvp.mine.adapter.PunchCardAdapter;

class PunchCardClickListener implements PunchCardAdapter.PunchCardListener {
  final PunchCardActivity activity;

  PunchCardClickListener(PunchCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDelete(String filePath) {
    activity.removeSelectedPicture(filePath);
  }

  @Override
  public void onClick() {
    activity.requestStorageAndCameraPermissions();
  }
}
