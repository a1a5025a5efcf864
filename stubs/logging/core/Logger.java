// Stand-in for a small logging library: writes to the Android log.
package logging.core;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
