package cn.garnetor.goal.app.rx;

import android.content.Context;

import cn.garnetor.goal.BuildConfig;
import cn.garnetor.goal.app.prefs.UserPrefs;

import java.util.HashMap;

/**
 * 公共请求头: the signed-in user's token and the app's version and channel, sent with every request.
 */
public class CommonHeaders {

    public static HashMap<String, String> getHeaders(Context context) {
        HashMap<String, String> headers = new HashMap<>();
        String token = UserPrefs.getToken(context);
        if (!token.isEmpty()) headers.put("Authorization", "Token " + token);
        headers.put("version", BuildConfig.VERSION_NAME);
        headers.put("channel", BuildConfig.CHANNEL_CODE);
        headers.put("platform", "android");
        return headers;
    }
}
