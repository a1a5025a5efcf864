// Stand-in for the one-click sign-in SDK config store: no config is fetched, so the config is empty.
package com.chuanglan.shanyan_sdk.carrier;

import android.content.Context;

public class ConfigProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();

    public static ConfigProvider getInstance(Context context) {
        return INSTANCE;
    }

    public SdkConfig getConfig() {
        return new SdkConfig();
    }
}
