/*
 * Turns share content, the usePost and convertUrl flags, the platform and the appId into JSON
 * through ShareActions.buildContentFlagJson, and sends it through ResponseSender with code 24581.
 * The content object is held by reference and read only when run executes, so changes made to it
 * before then appear in the JSON. A JSONException is logged and ends the run without sending.
 */
package com.umeng.socialize.net.tasks;

import android.content.Context;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ShareLog;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareContentFlagTask implements Runnable {

    final ShareContent content;
    final boolean usePost;
    final SHARE_MEDIA platform;
    final boolean convertUrl;
    final String appId;
    final Context context;

    ShareContentFlagTask(ShareContent content, boolean usePost, SHARE_MEDIA platform,
            boolean convertUrl, String appId, Context context) {
        this.content = content;
        this.usePost = usePost;
        this.platform = platform;
        this.convertUrl = convertUrl;
        this.appId = appId;
        this.context = context;
    }

    @Override
    public void run() {

        try {
            JSONObject ret = ShareActions.buildContentFlagJson(content, usePost, platform, convertUrl, appId);
            ResponseSender.send(context, 24581, ret);
        } catch (JSONException e) {
            ShareLog.error(e);
        }

    }
}
