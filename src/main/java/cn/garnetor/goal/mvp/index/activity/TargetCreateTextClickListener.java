/*
 * Handles a tap on the target guide's skip text. Like the arrow handler, it stores
 * guide_is_show_five as true, opens TargetCreateActivity, turns off clicks on the text, and
 * removes the guide. Skipping therefore still opens the creation screen and records the guide as
 * shown.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.mvp.target.ui.activity.TargetCreateActivity;

class TargetCreateTextClickListener implements View.OnClickListener {

    private final   TargetCreateGuideBinder binder;
    private final   TextView                targetView;
    private final   com.app.hubert.guide.core.g_2      controller;

    TargetCreateTextClickListener(TargetCreateGuideBinder binder, TextView targetView, com.app.hubert.guide.core.g_2 controller){
        this.binder = binder;
        this.targetView = targetView;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        // Written before the activity starts so that both the skip path and the next path leave
        // the same saved state.
        UserPrefs.setBooleanValue(binder.mainActivity, "guide_is_show_five", true);
        binder.mainActivity.startActivity(new Intent(binder.mainActivity, TargetCreateActivity.class));
        if (targetView != null){
            // Turning off clicks on the text keeps a second tap from launching the screen again.
            targetView.setClickable(false);
        }
        controller.remove();
    }
}
