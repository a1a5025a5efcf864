/*
 * Handles the result of the push registration started by PushRegisterTask. On success with a
 * String token it logs the token, hands a text line to the activity's worker message, and stores
 * the token in pendingMessage. It uploads the token only when launchState is non-zero and a login
 * token is saved, then writes it to preferences and resets launchState to 0. Failure results and
 * non-String success results do nothing.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.text.TextUtils;
import android.util.Log;

import cn.garnetor.goal.app.prefs.UserPrefs;

import com.tencent.android.tpush.XGIOperateCallback;

class PushRegisterCallback implements XGIOperateCallback {

    private final PushRegisterTask task;

    PushRegisterCallback(PushRegisterTask task){
        this.task = task;
    }

    @Override
    public void onSuccess(Object o, int i) {
        if(o instanceof String) {
            if (o == null) {
                return;
            }
            try {
                Log.w("TPush", "+++ . token:" + o);
                task.mainActivity.workerMessage.obj = "+++ register push sucess. token:" + o.toString();
                // A 64-character token skips the stderr print, but the log line above still shows
                // it.
                if (o.toString().length() <= 60){
                    System.err.println("###############register push sucess. token: " + o.toString());
                }
                // This send sits in its own try, so if it throws, storing and uploading the token
                // below still run.
                task.mainActivity.workerMessage.sendToTarget();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                task.mainActivity.pendingMessage = o.toString();
                // 已登录时上传推送 token
                if (!TextUtils.isEmpty(task.mainActivity.pendingMessage)){
                    // If launchState is 0 or no login token is saved, there is no upload and the
                    // token is only kept in pendingMessage and preferences.
                    if (MainActivity.launchState == 0 || TextUtils.isEmpty(UserPrefs.getToken(task.mainActivity))){
                    }else {
                        task.mainActivity.uploadPushToken(task.mainActivity.pendingMessage);
                    }
                }
                if (!TextUtils.isEmpty(task.mainActivity.pendingMessage)){
                    // The token is saved whether or not it was uploaded.
                    UserPrefs.setXgToken(task.mainActivity, task.mainActivity.pendingMessage);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // This reset follows every String result, so a later success does not upload unless
            // launchState is set to a non-zero value again.
            MainActivity.launchState = 0;
        }
    }

    @Override
    public void onFail(Object o, int i, String s) {
    }
}
