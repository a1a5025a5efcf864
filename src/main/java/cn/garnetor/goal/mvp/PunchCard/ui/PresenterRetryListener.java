package cn.garnetor.goal.mvp.PunchCard.ui;

import android.content.DialogInterface;

import me.jessyan.art.mvp.Message;

class PresenterRetryListener implements DialogInterface.OnClickListener{

  final EarlyPunchCardActivity activity;

  PresenterRetryListener(EarlyPunchCardActivity pca){
    activity = pca;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // The retry is skipped once the presenter is gone. Loading is shown before the request, which
    // sends activityCode as a string.
    if (null != activity.presenter) {
      //重新请求
      activity.showLoading();
      activity.presenter.getRedPage2(activity.activityCode + "", Message.obtain(activity));

    }
  }
}
