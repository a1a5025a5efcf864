// Stand-in for the share SDK's statistics messages (com.umeng.socialize.net.tasks.ShareActions): there is no statistics server, so nothing is sent.
package com.umeng.socialize.net.tasks;

import android.content.Context;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareActions {
    public static JSONObject buildBaseJson() throws JSONException {
        return new JSONObject().put("os", "Android");
    }

    public static JSONObject buildAuthJson(boolean usePost, SHARE_MEDIA platform, String appId) throws JSONException {
        return buildBaseJson().put("platform", platform).put("appid", appId);
    }

    /**
     * The content is ignored, so the JSON holds only the os, platform and appid fields, where the
     * SDK's builder describes the shared content.
     */
    public static JSONObject buildContentJson(ShareContent content, boolean usePost, SHARE_MEDIA platform,
            String appId) throws JSONException {
        return buildAuthJson(usePost, platform, appId);
    }

    public static JSONObject buildContentFlagJson(ShareContent content, boolean usePost, SHARE_MEDIA platform,
            boolean convertUrl, String appId) throws JSONException {
        return buildAuthJson(usePost, platform, appId).put("convert_url", convertUrl);
    }

    public static JSONObject buildParamsJson(Map<String, String> params, SHARE_MEDIA platform, String appKey)
            throws JSONException {
        return buildBaseJson().put("platform", platform).put("appkey", appKey).put("params", params);
    }

    public static JSONObject buildMapContentJson(Map<String, String> params, boolean usePost, SHARE_MEDIA platform,
            String appId) throws JSONException {
        return buildAuthJson(usePost, platform, appId).put("params", params);
    }

    public static JSONObject buildFlagJson(Map<String, String> params, int flag) throws JSONException {
        return buildBaseJson().put("params", params).put("flag", flag);
    }

    public static JSONObject buildResultJson(SHARE_MEDIA platform, String appId, String result, String appkey)
            throws JSONException {
        return buildAuthJson(false, platform, appId).put("result", result).put("appkey", appkey);
    }

    public static void sendShareBoard(Context context, Map<String, String> params, int flag) {
    }

    public static void sendAuthorize(Context context, boolean usePost, SHARE_MEDIA platform, String paripartId) {
    }

    public static void sendShareWithParams(Context context, SHARE_MEDIA platform, String appkey, String appId,
            String paripartId) {
    }

    public static void sendParams(Context context, Map<String, String> params, boolean usePost, SHARE_MEDIA platform,
            String appkey) {
    }

    public static void sendShareContent(Context context, SHARE_MEDIA platform, String appkey, String appId,
            String paripartId) {
    }

    public static void sendClearAuthorize(Context context, SHARE_MEDIA platform, String appId) {
    }

    public static void sendShareWithMap(Context context, SHARE_MEDIA platform, String appkey, String appId,
            String paripartId) {
    }

    public static void sendMapParams(Context context, Map<String, String> params, SHARE_MEDIA platform,
            String appkey) {
    }
}
