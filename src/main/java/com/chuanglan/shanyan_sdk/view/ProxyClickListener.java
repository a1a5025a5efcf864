/*
 * Forwards a click to the activity's check box. performClick toggles the box and fires its change
 * listener.
 */
package com.chuanglan.shanyan_sdk.view;

import android.view.View;

/**
 * 点击联动 CheckBox 的监听器
 */
class ProxyClickListener implements View.OnClickListener {
    final ShanYanOneKeyActivity activity;

    ProxyClickListener(ShanYanOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkBox.performClick();
    }
}
