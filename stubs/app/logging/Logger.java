// Stand-in for a small logging library: writes to the Android log.
package app.logging;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("Logger", message);
    }
}
