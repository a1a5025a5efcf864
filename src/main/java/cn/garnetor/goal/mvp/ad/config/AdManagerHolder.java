package cn.garnetor.goal.mvp.ad.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 广告 SDK 入口: every screen takes the ad manager from here.
 */
public class AdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Called once from the application; the SDK needs no config, so this only makes its manager.
     */
    public static void init(Context context) {
        get();
    }
}
