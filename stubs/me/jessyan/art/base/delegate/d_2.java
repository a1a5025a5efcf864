// Stand-in for MVPArt's AppLifecycles: code run when the application starts.
package me.jessyan.art.base.delegate;

import android.app.Application;

public interface d_2 {
    void onCreate(Application application);
}
