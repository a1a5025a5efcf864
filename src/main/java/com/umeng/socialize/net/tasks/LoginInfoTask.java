/*
 * Builds the base JSON from ShareActions and hands it to ResponseSender with code 24577; a
 * JSONException while building is logged and the send is skipped.
 */
package com.umeng.socialize.net.tasks;

import android.content.Context;

import com.umeng.socialize.utils.ShareLog;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginInfoTask implements Runnable {

    final Context context;

    LoginInfoTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {

        try {
            JSONObject ret = ShareActions.buildBaseJson();
            ResponseSender.send(context, 24577, ret);
        } catch (JSONException e) {
            ShareLog.error(e);
        }

    }
}
