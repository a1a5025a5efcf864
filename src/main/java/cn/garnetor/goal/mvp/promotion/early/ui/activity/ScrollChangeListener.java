/*
 * Tints the EarlySignActivity toolbar while its scroll view moves: the fixed color applies when
 * scrollY is from 1 up to the stored status-bar height, and transparent applies back at the top.
 */
package cn.garnetor.goal.mvp.promotion.early.ui.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

class ScrollChangeListener implements View.OnScrollChangeListener {
    final EarlySignActivity activity;
    ScrollChangeListener(EarlySignActivity act) {
        this.activity = act;
    }
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Log.i(activity.TAG, "onScrollChange: scrollY:"+scrollY + ";oldScrollY:"+oldScrollY);
        // Beyond the status-bar height the color is left unchanged; with a height of 60, scrollY
        // 40 sets the color, 200 changes nothing and 0 clears it.
        if (scrollY<=activity.statusBarHeight && scrollY>0){
            activity.title.setBackgroundColor(Color.parseColor("#51AE6F"));
        }else{
            if (scrollY==0)
                activity.title.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
