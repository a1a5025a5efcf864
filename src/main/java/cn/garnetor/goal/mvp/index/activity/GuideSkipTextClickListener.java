/*
 * Handles a tap on the skip text in the guide that follows adding a target. It calls cc(1) on the
 * controller exactly as the download text does, then makes the skip text non-clickable.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.view.View;
import android.widget.TextView;

class GuideSkipTextClickListener implements View.OnClickListener {

    private final   TargetGuideBinder   binder;
    private final   com.app.hubert.guide.core.g_2   controller;
    private final   TextView            targetView;

    GuideSkipTextClickListener(TargetGuideBinder binder, com.app.hubert.guide.core.g_2 controller, TextView targetView) {
        this.binder = binder;
        this.controller = controller;
        this.targetView = targetView;
    }

    @Override
    public void onClick(View view) {
        controller.cc(1);
        if (targetView != null){
            // With clicks off, repeated taps cannot call cc(1) more than once.
            targetView.setClickable(false);
        }
    }
}
