/*
 * Handles the guide's next label by turning off further taps, opening SetMoneyActivity, and
 * finishing the current activity. Its behaviour matches the skip label's listener.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class NextGuideClickListener implements android.view.View.OnClickListener {
    final GuideLayoutCallback layoutCallback;
    final TextView nextButton;

    NextGuideClickListener(GuideLayoutCallback guideLayoutCallback, TextView nextTV) {
        this.layoutCallback = guideLayoutCallback;
        this.nextButton = nextTV;
    }


    @Override
    public void onClick(View view) {
        // Disabling the label first keeps a second tap from starting SetMoneyActivity twice, and a
        // failure here is only logged so navigation still happens.
        try {
            nextButton.setClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.layoutCallback.activity.startActivity(new Intent(this.layoutCallback.activity, SetMoneyActivity.class));
        // Finishing after the start removes this screen from the back stack.
        this.layoutCallback.activity.finish();
    }
}
