/*
 * On click, logs the tap, dismisses both the invitation and download popups, and shows a toast
 * with the activity's save-to-local string.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.util.Log;
import android.view.View;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.toast.ToastUtils2;

class SavePictureClickListener implements View.OnClickListener {
  final TestTActivity activity;

  SavePictureClickListener(TestTActivity testTActivity) {
    this.activity = testTActivity;
  }

  @Override
  public void onClick(View view) {
    Log.i("saveToLoad", "点击保存图片");
    this.activity.invitationPopup.dismiss();
    this.activity.downloadPopup.dismiss();
    ToastUtils2.showToastText(this.activity, this.activity.getStringRes(R.string.ymj_goal_save_to_local));
  }
}
