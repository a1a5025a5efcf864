/*
 * Listener of the same empty kind as the initData one, registered from onNewIntent; its callback
 * ignores every argument it gets.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

class OneClickEmptyAuthListenerTwo implements com.chuanglan.shanyan_sdk.d.d_2 {
    final OneClickLoginActivity oneClickLoginActivity;

    OneClickEmptyAuthListenerTwo(OneClickLoginActivity oneClickLoginActivity) {
        this.oneClickLoginActivity = oneClickLoginActivity;
    }

    @Override
    public void c(int code, String message, String detail) {

    }
}
