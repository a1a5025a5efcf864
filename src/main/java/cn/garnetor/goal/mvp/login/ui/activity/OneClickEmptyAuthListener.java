/*
 * Listener registered with the SDK from initData; its callback ignores the code, message and
 * detail it receives.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

class OneClickEmptyAuthListener implements com.chuanglan.shanyan_sdk.d.d_2 {
    final OneClickLoginActivity oneClickLoginActivity;

    OneClickEmptyAuthListener(OneClickLoginActivity oneClickLoginActivity) {
        this.oneClickLoginActivity = oneClickLoginActivity;
    }

    @Override
    public void c(int code, String message, String detail) {

    }
}
