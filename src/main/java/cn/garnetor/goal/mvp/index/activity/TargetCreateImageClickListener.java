/*
 * Handles a tap on the target guide's next arrow. It stores guide_is_show_five as true, opens
 * TargetCreateActivity, turns off clicks on the arrow, and then removes the guide through the
 * controller. TargetCreateTextClickListener runs the same steps for the skip text, so the flag
 * ends up set no matter which one is tapped.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.mvp.target.ui.activity.TargetCreateActivity;

class TargetCreateImageClickListener implements View.OnClickListener {

    private final   TargetCreateGuideBinder binder;
    private final   ImageView                targetView;
    private final   com.app.hubert.guide.core.g_2      controller;

    TargetCreateImageClickListener(TargetCreateGuideBinder binder, ImageView targetView, com.app.hubert.guide.core.g_2 controller){
        this.binder = binder;
        this.targetView = targetView;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        // The flag is written before the new screen starts, so it is already saved when that
        // screen opens.
        UserPrefs.setBooleanValue(binder.mainActivity, "guide_is_show_five", true);
        binder.mainActivity.startActivity(new Intent(binder.mainActivity, TargetCreateActivity.class));
        if (targetView != null){
            // Turning off clicks before remove keeps a quick second tap from starting
            // TargetCreateActivity twice.
            targetView.setClickable(false);
        }
        controller.remove();
    }
}
