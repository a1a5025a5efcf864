/*
 * Builds JSON from a string map and an int flag, then sends it under code 24583. The map is read
 * only when run executes, so edits made to it before then are included. A JSONException is logged
 * and the send is skipped.
 */
package com.umeng.socialize.net.tasks;

import android.content.Context;

import com.umeng.socialize.utils.ShareLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareFlagTask implements Runnable {

    final Context context;
    final Map<String, String> params;
    final int flag;

    ShareFlagTask(Context context, Map<String, String> params, int flag) {

        this.context = context;
        this.params = params;
        this.flag = flag;

    }

    @Override
    public void run() {

        try {
            JSONObject ret = ShareActions.buildFlagJson(params, flag);
            ResponseSender.send(context, 24583, ret);
        } catch (JSONException e) {
            ShareLog.error(e);
        }
    }
}
