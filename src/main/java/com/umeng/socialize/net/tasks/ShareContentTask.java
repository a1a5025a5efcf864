/*
 * Builds content JSON from the share content, usePost flag, platform and appId, and sends it
 * through ResponseSender under code 24578. Unlike ShareContentFlagTask it has no convertUrl flag
 * and uses its own send code. A JSONException is logged and stops the send; other runtime
 * exceptions pass out of run uncaught.
 */
package com.umeng.socialize.net.tasks;

import android.content.Context;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ShareLog;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareContentTask implements Runnable {

    final ShareContent content;
    final boolean usePost;
    final SHARE_MEDIA platform;
    final String appId;
    final Context context;

    ShareContentTask(ShareContent content, boolean usePost, SHARE_MEDIA platform, String appId,
            Context context) {
        this.content = content;
        this.usePost = usePost;
        this.platform = platform;
        this.appId = appId;
        this.context = context;
    }

    @Override
    public void run() {

        try {
            JSONObject ret = ShareActions.buildContentJson(content, usePost, platform, appId);
            ResponseSender.send(context, 24578, ret);
        } catch (JSONException e) {
            ShareLog.error(e);
        }

    }
}
