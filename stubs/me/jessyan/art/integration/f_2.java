// Stand-in for MVPArt's ConfigModule: the app's configuration of the framework.
package me.jessyan.art.integration;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import java.util.List;

import me.jessyan.art.a.b.p;
import me.jessyan.art.base.delegate.d_2;

public interface f_2 {
    /** applyOptions */
    void a(Context context, p.a_2 builder);

    /** injectFragmentLifecycle */
    void e(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);

    /** injectAppLifecycle */
    void f(Context context, List<d_2> lifecycles);

    /** injectActivityLifecycle */
    void g(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);
}
