/*
 * Second callback handed to the SDK in startOneClickAuth. It hides the loading dialog and, for any
 * code other than 1000, opens the normal login screen and finishes the one-click activity; code
 * 1000 leaves it open.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

class OneClickAuthFailureCallback implements com.chuanglan.shanyan_sdk.d.f_2 {
    final OneClickLoginActivity oneClickLoginActivity;

    OneClickAuthFailureCallback(OneClickLoginActivity oneClickLoginActivity) {
        this.oneClickLoginActivity = oneClickLoginActivity;
    }

    @Override
    public void g(int code, String result) {
        oneClickLoginActivity.jb();
        if (code != 1000) {
            LoginActivity.startLogin(oneClickLoginActivity);
            oneClickLoginActivity.finish();
        }
    }
}
