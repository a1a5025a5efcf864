package cn.garnetor.goal.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values shown across screens (the user's avatar url, nickname, age), kept in SharedPreferences.
 */
public class SharedPrefs {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The stored value, or def when there is none. */
    public static Object get(Context context, String key, Object def) {
        Object value = prefs(context).getAll().get(key);
        return value != null ? value : def;
    }
}
