/*
 * Builds JSON from a parameter map, the platform and the app key, and sends it with code 24580
 * using the stored appContext. Unlike ShareMapContentTask it carries no usePost flag or appId. A
 * JSONException during building is logged and no send happens.
 */
package com.umeng.socialize.net.tasks;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ShareLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareParamsTask implements Runnable {

    final Map<String, String> params;
    final SHARE_MEDIA platform;
    final String appKey;
    final Context appContext;

    ShareParamsTask(Map<String, String> params, SHARE_MEDIA platform, String appKey, Context context) {
        this.params = params;
        this.platform = platform;
        this.appKey = appKey;
        this.appContext = context;
    }

    @Override
    public void run() {

        try {
            JSONObject ret = ShareActions.buildParamsJson(params, platform, appKey);
            ResponseSender.send(appContext, 24580, ret);
        } catch (JSONException e) {
            ShareLog.error(e);
        }

    }
}
