/*
 * Forwards share, authorize, clear-authorize and share-board requests to ShareActions, and runs
 * media uploads as UploadMediaTask instances on a shared thread pool. showShareBoard packs four
 * config switches into one int of bit flags and may attach a menu background and position parsed
 * from a setting. The two-step share methods send the base request first, then a second request
 * only when a parameter map is given.
 */
package com.umeng.socialize.net.share;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.config.ShareConfig;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.net.base.RequestClient;
import com.umeng.socialize.net.tasks.ShareActions;
import com.umeng.socialize.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShareDispatcher {

    /**
     * Package-visible so every UploadMediaTask sends its request through this one client instance,
     * even when tasks run concurrently on the pool.
     */
    static RequestClient requestClient = new RequestClient();

    /**
     * A cached pool reuses idle threads and creates new ones on demand, so uploads do not queue
     * behind each other.
     */
    private static ExecutorService executor;
    static {
        executor = Executors.newCachedThreadPool();
    }

    public static void showShareBoard(Context context, boolean usePost) {
        Bundle bundle = ShareConfig.getConfigBundle();
        // Each switch sets its own bit (29, 28, 24, 25), so the bits combine without overlap; e.g.
        // share and isjump true with the others false gives 536870912 | 33554432 = 570425344.
        int e = (bundle.getBoolean("share") ? 536870912 : 0)
                | (bundle.getBoolean("auth") ? 268435456 : 0)
                | (ShareConfig.isEnabled() ? 16777216 : 0)
                | (bundle.getBoolean("isjump") ? 33554432 : 0);
        Map<String, String> playBG = new HashMap<String, String>();

        // expected format: "<menu background>;<position>"
        String sharemenu = ShareUtils.getShareMenu(context);
        // An empty or null setting sends the board with a null map; a non-empty one sends only if
        // it splits into exactly two non-empty parts, otherwise nothing is sent.
        if (!TextUtils.isEmpty(sharemenu)) {
            String[] shares = sharemenu.split(";");
            if (shares.length == 2) {
                String sharemenubg = shares[0];

                String sharemenuPos = shares[1];
                if (!TextUtils.isEmpty(sharemenubg) && !TextUtils.isEmpty(sharemenuPos)) {

                    playBG.put("position", shares[1]);
                    playBG.put("menubg", shares[0]);

                    ShareActions.sendShareBoard(context, playBG, e);
                }
            }
        } else
            ShareActions.sendShareBoard(context, null, e);

    }

    public static void uploadMedia(Context context, String text, String description, UMediaObject media) {
        // Returns at once; the upload's outcome is only logged by the task and never reaches the
        // caller.
        execute(new UploadMediaTask(context, text, description, media));
    }

    public static void requestAuthorize(Context context, SHARE_MEDIA platform, String appId,
            boolean usePost, String paripartId) {
        ShareActions.sendAuthorize(context, usePost, platform, paripartId);
    }

    /**
     * usePost is passed only to the follow-up params request, which is skipped when params is
     * null.
     */
    public static void shareWithParams(Context context, SHARE_MEDIA platform, String appId, boolean usePost,
            String paripartId, String appkey, Map<String, String> params) {
        ShareActions.sendShareWithParams(context, platform, appkey, appId, paripartId);
        if (params != null) {
            ShareActions.sendParams(context, params, usePost, platform, appkey);
        }

    }

    public static void shareContent(Context context, SHARE_MEDIA platform, String appId, String paripartId,
            String appkey) {
        ShareActions.sendShareContent(context, platform, appkey, appId, paripartId);
    }

    public static void clearAuthorize(Context context, SHARE_MEDIA platform, String appId) {
        ShareActions.sendClearAuthorize(context, platform, appId);
    }

    public static void shareWithMap(Context context, SHARE_MEDIA platform, String appId, String paripartId,
            String appkey, Map<String, String> params) {
        ShareActions.sendShareWithMap(context, platform, appkey, appId, paripartId);
        if (params != null) {
            ShareActions.sendMapParams(context, params, platform, appkey);
        }

    };

    /**
     * Drops a null runnable instead of passing it to the pool, which would throw.
     */
    private static void execute(Runnable runnable) {
        if (executor != null && runnable != null)
            executor.execute(runnable);
    }

}
