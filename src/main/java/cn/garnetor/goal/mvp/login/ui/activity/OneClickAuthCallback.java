/*
 * Callback handed to the SDK in startOneClickAuth: it first hides the loading dialog, then passes
 * the code and result on to onAuthResult.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

class OneClickAuthCallback implements com.chuanglan.shanyan_sdk.d.e_2 {
    final OneClickLoginActivity oneClickLoginActivity;

    OneClickAuthCallback(OneClickLoginActivity oneClickLoginActivity) {
        this.oneClickLoginActivity = oneClickLoginActivity;
    }

    @Override
    public void c(int code, String result) {
        this.oneClickLoginActivity.jb();
        this.oneClickLoginActivity.onAuthResult(code, result);
    }
}
