// Stand-in for the one-click sign-in SDK settings store: SharedPreferences, typed by the default value.
package com.chuanglan.shanyan_sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    protected static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("shanyan_sdk", Context.MODE_PRIVATE);
    }

    /** The stored value, of the default value's type; the default when unset or with no context. */
    public static Object get(Context context, String key, Object def) {
        if (context == null || !prefs(context).contains(key)) {
            return def;
        }
        SharedPreferences p = prefs(context);
        if (def instanceof Integer) return p.getInt(key, (Integer) def);
        if (def instanceof Long) return p.getLong(key, (Long) def);
        if (def instanceof Boolean) return p.getBoolean(key, (Boolean) def);
        return p.getString(key, String.valueOf(def));
    }
}
