/*
 * Mirrors the check box state into the activity's checked flag and swaps the box background to
 * match. A configured checked or unchecked drawable is used when present; otherwise a drawable is
 * looked up by name in the host app's package.
 */
package com.chuanglan.shanyan_sdk.view;

import android.widget.CompoundButton;

/**
 * 复选框状态变化监听器（更新选中状态和背景）
 */
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ShanYanOneKeyActivity activity;

    CheckChangeListener(ShanYanOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.checked = true;
            if (activity.uiConfig.getCheckedImgPath() != null) {
                activity.checkBox.setBackground(activity.uiConfig.getCheckedImgPath());
            } else {
                // getIdentifier returns 0 when no drawable has that name, and
                // setBackgroundResource(0) removes the background.
                activity.checkBox.setBackgroundResource(activity.context.getResources().getIdentifier("umcsdk_check_image", "drawable", activity.context.getPackageName()));
            }

        } else {
            activity.checked = false;
            if (activity.uiConfig.getUncheckedImgPath() != null) {
                activity.checkBox.setBackground(activity.uiConfig.getUncheckedImgPath());
            } else {
                activity.checkBox.setBackgroundResource(activity.context.getResources().getIdentifier("umcsdk_uncheck_image", "drawable", activity.context.getPackageName()));
            }


        }
    }
}
