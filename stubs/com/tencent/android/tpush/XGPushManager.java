// Stand-in for the push SDK: no push server here; registering yields a per-install token at once.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {
    /**
     * Answers onSuccess on the main looper with a 32-hex-digit token made from the package name and
     * a random id kept in SharedPreferences, so it stays the same for this install.
     */
    public static void registerPush(Context context, final XGIOperateCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
        String installId = prefs.getString("install_id", null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            prefs.edit().putString("install_id", installId).apply();
        }
        final String token = UUID.nameUUIDFromBytes((context.getPackageName() + ":" + installId).getBytes())
                .toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token, 0));
    }
}
