/*
 * Logs every fragment lifecycle event that FragmentManager reports as the fragment's toString()
 * plus the callback name. Two callbacks do more than log. onFragmentCreated makes each fragment
 * retained across configuration changes. onFragmentDestroyed hands the fragment to the LeakCanary
 * RefWatcher that is stored in the app component's cache. GlobalConfiguration registers an
 * instance, so these callbacks apply to the fragments of the app's activities.
 */
package cn.garnetor.goal.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.squareup.leakcanary.RefWatcher;

import cn.garnetor.goal.app.rx.ResourceUtils;

import app.log.Logger;

/**
 * 绑定在Android FragmentManager的生命周期，用来协助管理Fragment的生命周期
 */

public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        Logger.log(f.toString() + " - onFragmentActivityCreated");
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        Logger.log(f.toString() + " - onFragmentAttached");
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        // The retain flag is set in onFragmentCreated, so it applies to every fragment these
        // callbacks see, not just chosen ones.
        Logger.log(f.toString() + " - onFragmentCreated");

        // 配置变化(如屏幕旋转)时保留 Fragment 实例, 不重新创建
        f.setRetainInstance(true);

    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        // The RefWatcher is looked up at destroy time instead of being held in a field. It comes
        // from the component that ResourceUtils resolves from the fragment's activity.
        Logger.log(f.toString() + " - onFragmentDestroyed");
        //内存泄漏检测工具,检测Fragment
        RefWatcher refWatcher = (RefWatcher) ResourceUtils.getAppComponent(f.getActivity())
            .Nb().get(me.jessyan.art.integration.a.i.Ad(RefWatcher.class.getName()));
        // Watching the fragment here lets LeakCanary report it if it is still reachable after this
        // point. The cast above assumes the cache entry for that key holds a RefWatcher.
        refWatcher.watch(f);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        Logger.log(f.toString() + " - onFragmentDetached");
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        Logger.log(f.toString() + " - onFragmentPaused");
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        Logger.log(f.toString() + " - onFragmentResumed");
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        Logger.log(f.toString() + " - onFragmentSaveInstanceState");
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        Logger.log(f.toString() + " - onFragmentStarted");
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        Logger.log(f.toString() + " - onFragmentStopped");
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        Logger.log(f.toString() + " - onFragmentViewCreated");
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        Logger.log(f.toString() + " - onFragmentViewDestroyed");
    }
}
