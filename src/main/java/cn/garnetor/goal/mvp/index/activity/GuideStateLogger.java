/*
 * Logs the guide's lifecycle. Each of a and b writes one fixed line, onShowed or onRemoved, to the
 * main activity's log tag and ignores the controller passed in.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.util.Log;

import cn.garnetor.goal.app.base.BaseActivity;

class GuideStateLogger implements d.b.a.a.a.b_2 {

    private final MainActivity mainActivity;
    GuideStateLogger(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void a(com.app.hubert.guide.core.g_2 controller) {
        Log.i(((BaseActivity) mainActivity).TAG, "onShowed: ");
    }

    @Override
    public void b(com.app.hubert.guide.core.g_2 controller) {
        Log.i(((BaseActivity) mainActivity).TAG, "onRemoved: ");
    }
}
