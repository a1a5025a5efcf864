// Stand-in for the share SDK's URI helper (com.umeng.socialize.net.utils.a_2): query parameters into a Bundle.
package com.umeng.socialize.net.utils;

import android.net.Uri;
import android.os.Bundle;

public class a_2 {
    public static Bundle parseUri(String url) {
        Bundle bundle = new Bundle();
        Uri uri = Uri.parse(url);
        for (String key : uri.getQueryParameterNames()) {
            bundle.putString(key, uri.getQueryParameter(key));
        }
        return bundle;
    }
}
