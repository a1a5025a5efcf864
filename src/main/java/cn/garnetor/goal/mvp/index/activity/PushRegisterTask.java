/*
 * Runnable that starts push registration with the application context and sends the result to a
 * PushRegisterCallback that reads this task's activity.
 */
package cn.garnetor.goal.mvp.index.activity;

import com.tencent.android.tpush.XGPushManager;

class PushRegisterTask implements Runnable {

    final MainActivity mainActivity;

    PushRegisterTask(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        XGPushManager.registerPush(mainActivity.getApplicationContext(), new PushRegisterCallback(this));
    }
}
