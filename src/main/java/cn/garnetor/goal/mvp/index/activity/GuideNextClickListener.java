/*
 * Handles a tap on the main guide's next arrow. It marks the first-entry guide as seen, removes
 * the guide through the controller, and then asks the main activity to show its pending notice.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.view.View;

import cn.garnetor.goal.app.prefs.UserPrefs;

class GuideNextClickListener implements View.OnClickListener {

    private final MainGuideBinder binder;
    private final com.app.hubert.guide.core.g_2 controller;

    GuideNextClickListener(MainGuideBinder binder, com.app.hubert.guide.core.g_2 controller){
        this.binder = binder;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        // The flag is written before the guide is removed, so a later launch reads it as already
        // seen.
        UserPrefs.setFirstIntoGuide(binder.mainActivity, false);
        controller.remove();
        binder.mainActivity.showPendingNotice();
    }
}
