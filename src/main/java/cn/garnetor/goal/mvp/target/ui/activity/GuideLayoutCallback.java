/*
 * Hooks up the skip and next labels in an inflated guide layout, and both lead from the guide to
 * SetMoneyActivity.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.View;
import android.widget.TextView;

import cn.garnetor.goal.R;

class GuideLayoutCallback implements d.b.a.a.a.d_2 {
    final TargetCreateActivity activity;

    GuideLayoutCallback(TargetCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, com.app.hubert.guide.core.g_2 controller) {
        // Assumes the layout has skipTV and nextTV, and a missing id gives null and then a
        // NullPointerException below.
        TextView skipText = view.findViewById(R.id.skipTV);
        TextView nextText = view.findViewById(R.id.nextTV);
        // Each listener gets this callback so that it can reach the activity to start and finish.
        nextText.setOnClickListener(new NextGuideClickListener(this, nextText));
        skipText.setOnClickListener(new SkipGuideClickListener(this, skipText));
    }
}
