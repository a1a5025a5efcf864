/*
 * Builds content JSON from a string map rather than a ShareContent object, together with usePost,
 * the platform and the appId, and sends it under code 24579. The map is read only when run
 * executes, so changes made after construction but before the run are included. A JSONException is
 * logged and the send is skipped.
 */
package com.umeng.socialize.net.tasks;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ShareLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareMapContentTask implements Runnable {

    final Map<String, String> params;
    final boolean usePost;
    final SHARE_MEDIA platform;
    final String appId;
    final Context context;

    ShareMapContentTask(Map<String, String> params, boolean usePost, SHARE_MEDIA platform,
            String appId, Context context) {
        this.params = params;
        this.usePost = usePost;
        this.platform = platform;
        this.appId = appId;
        this.context = context;
    }

    @Override
    public void run() {

        try {
            JSONObject ret = ShareActions.buildMapContentJson(params, usePost, platform, appId);
            ResponseSender.send(context, 24579, ret);
        } catch (JSONException e) {
            ShareLog.error(e);
        }

    }
}
