/*
 * Builds authorization JSON from the usePost flag, platform and appId captured at construction,
 * then passes it to ResponseSender under code 24581, the same code ShareContentFlagTask and
 * ShareJsonTask use. The JSON is built only when run executes. A JSONException is logged and
 * nothing is sent.
 */
package com.umeng.socialize.net.tasks;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ShareLog;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareAuthTask implements Runnable {

    final boolean usePost;
    final SHARE_MEDIA platform;
    final String appId;
    final Context context;

    ShareAuthTask(boolean usePost, SHARE_MEDIA platform, String appId, Context context) {
        this.usePost = usePost;
        this.platform = platform;
        this.appId = appId;
        this.context = context;
    }

    @Override
    public void run() {

        try {
            JSONObject ret = ShareActions.buildAuthJson(usePost, platform, appId);
            ResponseSender.send(context, 24581, ret);
        } catch (JSONException e) {
            ShareLog.error(e);
        }

    }
}
