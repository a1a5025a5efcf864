// Stand-in for the share SDK's work queue (com.umeng.socialize.common.QueuedWork).
package com.umeng.socialize.common;

import android.os.Handler;
import android.os.Looper;

public class QueuedWork {
    /** Runs on the main thread. */
    public static void i(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void b(Runnable r, boolean background) {
        if (background) {
            new Thread(r).start();
        } else {
            i(r);
        }
    }
}
