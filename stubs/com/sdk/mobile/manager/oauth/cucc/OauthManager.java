// Stand-in for the China Unicom sign-in SDK: there is no carrier here, so every request fails.
package com.sdk.mobile.manager.oauth.cucc;

import android.content.Context;

import com.sdk.base.api.CallBack;

public class OauthManager {
    private static final OauthManager INSTANCE = new OauthManager();

    public static OauthManager getInstance(Context context) {
        return INSTANCE;
    }

    public <T> void getAuthoriseCode(int timeoutSeconds, CallBack<T> callBack) {
        callBack.onFailed(-1, -1, "no mobile carrier", "");
    }
}
