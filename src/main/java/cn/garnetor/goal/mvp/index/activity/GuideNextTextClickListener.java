/*
 * Handles a tap on the download text in the guide that follows adding a target. It calls cc(1) on
 * the guide controller and then stops the tapped text from taking further clicks.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.view.View;
import android.widget.TextView;

class GuideNextTextClickListener implements View.OnClickListener {

    private final   TargetGuideBinder   binder;
    private final   com.app.hubert.guide.core.g_2   controller;
    private final   TextView            targetView;

    GuideNextTextClickListener(TargetGuideBinder binder, com.app.hubert.guide.core.g_2 controller, TextView targetView) {
        this.binder = binder;
        this.controller = controller;
        this.targetView = targetView;
    }

    @Override
    public void onClick(View view) {
        controller.cc(1);
        if (targetView != null){
            // Turning off clicks keeps a second tap from calling cc(1) again.
            targetView.setClickable(false);
        }
    }
}
