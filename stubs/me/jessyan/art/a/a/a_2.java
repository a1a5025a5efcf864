// Stand-in for MVPArt's AppComponent: what the framework shares with the whole app.
package me.jessyan.art.a.a;

import android.app.Application;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.a.b.g_2;
import me.jessyan.art.a.b.p;
import me.jessyan.art.mvp.d_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class a_2 {
    private final d_2 repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final Map<String, Object> extras = Collections.synchronizedMap(new HashMap<>());

    public a_2(Application application, p config) {
        repositoryManager = new d_2(g_2.retrofit(application, config));
        rxErrorHandler = new RxErrorHandler(application, config.responseErrorListener());
    }

    /** repositoryManager */
    public d_2 Kb() {
        return repositoryManager;
    }

    /** rxErrorHandler */
    public RxErrorHandler tb() {
        return rxErrorHandler;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    /** extras: objects kept for the life of the app */
    public Map<String, Object> Nb() {
        return extras;
    }
}
