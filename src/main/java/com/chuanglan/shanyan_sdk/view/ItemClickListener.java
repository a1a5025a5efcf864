/*
 * Handles a click on the item at position in activity.items. It finishes the activity if that item
 * asks for it, then still calls its listener, because finish() does not stop the current method.
 */
package com.chuanglan.shanyan_sdk.view;

import android.view.View;

/**
 * 自定义 UI 元素点击监听器
 */
class ItemClickListener implements View.OnClickListener {
    final ShanYanOneKeyActivity activity;
    final int position;

    ItemClickListener(ShanYanOneKeyActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (activity.items.get(position).finishOnClick) {
            activity.finish();
        }

        if (activity.items.get(position).clickListener != null) {

            activity.items.get(position).clickListener.onAction(activity.context, v);
        }
    }
}
