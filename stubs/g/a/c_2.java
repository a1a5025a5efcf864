// Stand-in for Timber under its shrunk name: debug logs, and error logs under a tag.
package g.a;

import android.util.Log;

public class c_2 {
    private final String tag;

    private c_2(String tag) {
        this.tag = tag;
    }

    /** Timber.d */
    public static void d(String message) {
        Log.d("Timber", message);
    }

    /** Timber.tag */
    public static c_2 Td(String tag) {
        return new c_2(tag);
    }

    /** Tree.e */
    public void h(String message) {
        Log.e(tag, String.valueOf(message));
    }
}
