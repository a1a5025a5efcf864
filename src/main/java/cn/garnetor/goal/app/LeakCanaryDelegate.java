package cn.garnetor.goal.app;

import android.app.Application;

import cn.garnetor.goal.app.rx.ResourceUtils;

import com.squareup.leakcanary.RefWatcher;

import me.jessyan.art.base.delegate.d_2;
import me.jessyan.art.integration.a.i;

/**
 * 内存泄漏检测: keeps the RefWatcher that FragmentLifecycleCallbacksImpl hands each destroyed
 * fragment. Leak analysis is for debug builds; this build watches nothing (RefWatcher.DISABLED).
 */
public class LeakCanaryDelegate implements d_2 {

    @Override
    public void onCreate(Application application) {
        ResourceUtils.getAppComponent(application).Nb()
                .put(i.Ad(RefWatcher.class.getName()), RefWatcher.DISABLED);
    }
}
