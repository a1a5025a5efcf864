/*
 * Writes each position reported through J to the main activity's log tag and changes no state.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.util.Log;

import cn.garnetor.goal.app.base.BaseActivity;

class GuidePageChangeListener implements d.b.a.a.a.e_2 {

    private final MainActivity mainActivity ;

    GuidePageChangeListener(MainActivity mainActivity){
        this.mainActivity = mainActivity ;
    }

    @Override
    public void J(int position) {
        // TAG is read through BaseActivity, the type named in the cast.
        Log.i(((BaseActivity) mainActivity).TAG, "onPageChanged: 引导页当前位置：" + position);
    }
}
