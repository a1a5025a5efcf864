// Stand-in for the one-click sign-in SDK sign-in page; the stand-in SDK never opens it.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;

import com.chuanglan.shanyan_sdk.carrier.b_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShanYanOneKeyActivity extends Activity {
    public static WeakReference<ShanYanOneKeyActivity> activityReference;
    CheckBox checkBox;
    boolean checked;
    Context context;
    List<ItemConfig> items = new ArrayList<>();
    b_2 uiConfig;
    Long startTime = 0L;
    Long endTime = 0L;
}
