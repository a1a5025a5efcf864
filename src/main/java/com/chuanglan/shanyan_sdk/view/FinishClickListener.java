/*
 * Closes the activity, then reports event 1011 with the current uptime and the activity's start
 * and end times. Both times are unboxed, so they must be non-null when clicked.
 */
package com.chuanglan.shanyan_sdk.view;

import android.os.SystemClock;
import android.view.View;

import com.chuanglan.shanyan_sdk.carrier.EventReporter;

/**
 * 关闭页面并上报事件的点击监听器
 */
class FinishClickListener implements View.OnClickListener {
    final ShanYanOneKeyActivity activity;

    FinishClickListener(ShanYanOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        EventReporter.getInstance().report(1011, "", 3, "", "", SystemClock.uptimeMillis(),
                activity.startTime.longValue(), activity.endTime.longValue());
    }
}
