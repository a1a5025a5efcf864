/*
 * Handles a tap on the guide_six_zhdao text of the main guide. It does the same three steps as the
 * next and skip handlers: it saves the guide as seen, removes the guide, and shows the activity's
 * pending notice.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.view.View;

import cn.garnetor.goal.app.prefs.UserPrefs;

class GuideSixClickListener implements View.OnClickListener {

    private final MainGuideBinder binder;
    private final com.app.hubert.guide.core.g_2 controller;

    GuideSixClickListener(MainGuideBinder binder, com.app.hubert.guide.core.g_2 controller){
        this.binder = binder;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        UserPrefs.setFirstIntoGuide(binder.mainActivity, false);
        controller.remove();
        binder.mainActivity.showPendingNotice();
    }
}
