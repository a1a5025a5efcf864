/*
 * Builds result JSON from the platform, appId, a result string and the appkey through
 * buildResultJson, then sends it under code 24581, which ShareAuthTask and ShareContentFlagTask
 * also use. The JSON is built only when run executes, not at construction. A JSONException is
 * logged and nothing is sent.
 */
package com.umeng.socialize.net.tasks;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ShareLog;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareJsonTask implements Runnable {

    final SHARE_MEDIA platform;
    final String appId;
    final String result;
    final String appkey;
    final Context context;

    ShareJsonTask(SHARE_MEDIA platform, String appId, String result, String appkey, Context context) {

        this.platform = platform;
        this.appId = appId;
        this.result = result;
        this.appkey = appkey;
        this.context = context;
    }

    @Override
    public void run() {

        try {
            JSONObject ret = ShareActions.buildResultJson(platform, appId, result, appkey);
            ResponseSender.send(context, 24581, ret);
        } catch (JSONException e) {
            ShareLog.error(e);
        }

    }
}
