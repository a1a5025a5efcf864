// Stand-in for MVPArt's AppDelegate: starts the framework from the app's config modules.
package me.jessyan.art.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.a.b.p;
import me.jessyan.art.integration.f_2;

public class AppDelegate {
    private final Application application;
    private final f_2[] modules;
    private a_2 appComponent;

    /**
     * Takes the modules as arguments, unlike MVPArt, whose delegate reads its config modules from
     * the app manifest.
     */
    public AppDelegate(Application application, f_2... modules) {
        this.application = application;
        this.modules = modules;
    }

    /** Builds the app component, registers the modules' lifecycle callbacks and runs their app lifecycles. */
    public void onCreate() {
        p.a_2 builder = new p.a_2();
        List<d_2> appLifecycles = new ArrayList<>();
        List<Application.ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
        List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
        for (f_2 module : modules) {
            module.a(application, builder);
            module.f(application, appLifecycles);
            module.g(application, activityLifecycles);
            module.e(application, fragmentLifecycles);
        }
        appComponent = new a_2(application, builder.build());
        application.registerActivityLifecycleCallbacks(new FragmentLifecycles(fragmentLifecycles));
        for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        for (d_2 lifecycle : appLifecycles) lifecycle.onCreate(application);
    }

    public a_2 getAppComponent() {
        return appComponent;
    }

    /** Registers the fragment callbacks with each support activity's fragment manager. */
    private static class FragmentLifecycles implements Application.ActivityLifecycleCallbacks {
        private final List<FragmentManager.FragmentLifecycleCallbacks> callbacks;

        FragmentLifecycles(List<FragmentManager.FragmentLifecycleCallbacks> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (!(activity instanceof FragmentActivity)) return;
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            for (FragmentManager.FragmentLifecycleCallbacks c : callbacks) manager.registerFragmentLifecycleCallbacks(c, true);
        }

        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
