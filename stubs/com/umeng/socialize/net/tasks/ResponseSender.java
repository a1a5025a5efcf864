// Stand-in for the share SDK's statistics sender (com.umeng.socialize.net.tasks.ResponseSender): there is no statistics server, so it only logs.
package com.umeng.socialize.net.tasks;

import android.content.Context;

import com.umeng.socialize.utils.ShareLog;

import org.json.JSONObject;

public class ResponseSender {
    public static void send(Context context, int code, JSONObject body) {
        ShareLog.debug("not sent " + code + ": " + body);
    }
}
