// Stand-in for the one-click sign-in SDK settings store (second copy of the util package's, with writes).
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils extends com.chuanglan.shanyan_sdk.util.PreferenceUtils {
    public static void save(Context context, String key, Object value) {
        SharedPreferences.Editor e = prefs(context).edit();
        if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else e.putString(key, String.valueOf(value));
        e.apply();
    }

    public static Object load(Context context, String key, long def) {
        return get(context, key, def);
    }
}
