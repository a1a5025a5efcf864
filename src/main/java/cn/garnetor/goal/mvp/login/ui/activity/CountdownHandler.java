/*
 * Drives the once-per-second countdown on the login activity's get-code button. Each message with
 * what 0 lowers the activity's shared time counter, redraws the disabled button and posts the next
 * tick through the activity's mHandler, until the counter reaches zero.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

class CountdownHandler extends Handler {
    LoginActivity loginActivity = null;
    CountdownHandler(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what==0){
            // Example: time 3 shows 2, 1 and 0 on three ticks; the fourth tick finds 0, resets the
            // button and shows mtvNoCode.
            if(loginActivity.time>0){
                // If the button view is gone, no further tick is posted, so the countdown stops
                // without a reset.
                if(loginActivity.mTimeBtn != null) {
                    loginActivity.mTimeBtn.setEnabled(false);
                    --loginActivity.time;
                    loginActivity.mTimeBtn.setText(loginActivity.time + ResourceUtils.getString(loginActivity.mContext, R.string.ymj_set_phone_code_time));
                    loginActivity.mTimeBtn.setBackground(ResourceUtils.getDrawable(loginActivity.mContext,R.drawable.corner_15_cacaca));
                    loginActivity.mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }else {
                loginActivity.resetGetCodeButton();
                if (loginActivity.mtvNoCode!=null) {
                    loginActivity.mtvNoCode.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
