/*
 * One-shot timer task: it bumps the activity's retryCount, passes the new value to verifyLoginCode
 * (the first run passes 1), then cancels its Timer.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import java.util.Timer;
import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
    LoginActivity loginActivity = null;
    final Timer timer;

    CountdownTimerTask(LoginActivity loginActivity, Timer timer) {
        this.loginActivity = loginActivity;
        this.timer = timer;
    }

    @Override
    public void run() {
        loginActivity.verifyLoginCode(++loginActivity.retryCount);
        timer.cancel();
    }
}
