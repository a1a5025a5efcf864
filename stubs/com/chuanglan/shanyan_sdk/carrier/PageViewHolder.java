// Stand-in for the one-click sign-in SDK carrier page holder: its custom views and the page to close.
package com.chuanglan.shanyan_sdk.carrier;

import android.app.Activity;
import android.content.Context;

import com.chuanglan.shanyan_sdk.view.ItemConfig;

import java.util.ArrayList;
import java.util.List;

class PageViewHolder {
    final List<ItemConfig> items = new ArrayList<>();
    Context context;

    void finish() {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
