// Stand-in for the share SDK's ShareConfig (com.umeng.socialize.config): nothing is configured.
package com.umeng.socialize.config;

import android.os.Bundle;

public class ShareConfig {
    public static Bundle getConfigBundle() {
        return new Bundle();
    }

    public static boolean isEnabled() {
        return false;
    }
}
