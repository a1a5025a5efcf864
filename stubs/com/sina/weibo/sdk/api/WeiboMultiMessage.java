// Stand-in for the Weibo SDK's WeiboMultiMessage: the served core 11.11.1 has neither the (Bundle) constructor nor toBundle(Bundle).
package com.sina.weibo.sdk.api;

import android.os.Bundle;

public class WeiboMultiMessage {
    private final Bundle data = new Bundle();

    public WeiboMultiMessage(Bundle bundle) {
        if (bundle != null) {
            data.putAll(bundle);
        }
    }

    public Bundle toBundle(Bundle bundle) {
        bundle.putAll(data);
        return bundle;
    }
}
