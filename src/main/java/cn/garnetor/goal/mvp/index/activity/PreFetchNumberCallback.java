/*
 * Callback whose f method only writes the returned code and result text to the error log under the
 * tag VVV; the WelcomeActivity it stores is held for as long as the callback lives.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.util.Log;

import com.chuanglan.shanyan_sdk.d.b_2;

class PreFetchNumberCallback implements b_2 {

    final WelcomeActivity activity;

    PreFetchNumberCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f(int code, String result) {
        Log.e("VVV", "预取号code=" + code + "result=" + result);
    }
}
