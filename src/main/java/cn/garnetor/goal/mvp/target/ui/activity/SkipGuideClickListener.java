/*
 * Handles the guide's skip label the same way as the next label: it blocks repeat taps, then moves
 * to SetMoneyActivity and finishes the current activity.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class SkipGuideClickListener implements android.view.View.OnClickListener {
    final GuideLayoutCallback layoutCallback;
    final TextView skipButton;

    SkipGuideClickListener(GuideLayoutCallback guideLayoutCallback, TextView skipTV) {
        this.layoutCallback = guideLayoutCallback;
        this.skipButton = skipTV;
    }


    @Override
    public void onClick(View view) {
        // The label is made unclickable before navigating, so a quick double tap cannot launch two
        // screens, and any exception is printed and ignored.
        try {
            skipButton.setClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.layoutCallback.activity.startActivity(new Intent(this.layoutCallback.activity, SetMoneyActivity.class));
        // Finishing here means Back from SetMoneyActivity does not return to the guide.
        this.layoutCallback.activity.finish();
    }
}
