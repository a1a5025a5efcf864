// Stand-in for the one-click sign-in SDK result dispatcher: hands each result to the app's sign-in listener.
package com.chuanglan.shanyan_sdk.carrier;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.d.e_2;

public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    /** The sign-in listener given to openLoginAuth; cleared by removeAllListener. */
    public volatile e_2 listener;

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(int code, String result, int type, String innerCode, String innerDesc,
            long now, long startTime, long endTime) {
        report(code, result, innerDesc, now, startTime, endTime);
    }

    public void reportError(int code, String result, int type, String innerCode, String innerDesc,
            long now, long startTime, long endTime) {
        report(code, result, innerDesc, now, startTime, endTime);
    }

    /** Posts the result to the listener on the main looper, as the SDK answers there. */
    public void report(final int code, final String result, String token, long now, long startTime,
            long endTime) {
        final e_2 l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.c(code, result));
        }
    }
}
