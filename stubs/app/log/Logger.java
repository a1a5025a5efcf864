// Stand-in for a small logging library: writes to the Android log.
package app.log;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("Logger", message);
    }
}
