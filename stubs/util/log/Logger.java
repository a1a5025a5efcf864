// Stand-in for a small logging library: writes to the Android log.
package util.log;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("Logger", message);
    }
}
