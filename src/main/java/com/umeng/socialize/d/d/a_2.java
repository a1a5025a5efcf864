/*
 * Static helpers for the Weibo share flow: a random request id, an SDK identity fetched over the
 * network and then cached, the signing-certificate hash of an installed package, and the
 * user-agent string the share WebView sends.
 */
package com.umeng.socialize.d.d;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import com.umeng.socialize.d.b.b_2;
import com.umeng.socialize.net.e_2;
import com.umeng.socialize.net.f_2;
import com.umeng.socialize.utils.i;

import java.util.UUID;

public class a_2 {

    private static final String DEFAULT_CHARSET = "UTF-8";

    /**
     * Removing the dashes from a random UUID leaves 32 hexadecimal characters.
     */
    public static String Ct() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static final String Bya = "com.sina.weibo.action.sdkidentity";
    /**
     * Stays empty until a fetch succeeds, so each later call tries the network again.
     */
    private static String Cya = "";

    public static String Z(Context context, String appKey) {
        if (TextUtils.isEmpty(Cya)) {
            e_2 param = new e_2(appKey);
            f_2 sdkIdentity = (f_2) new com.umeng.socialize.net.base.a_2().a(param);
            // Success means a response came back with an empty c field; its a value is then
            // cached.
            if (sdkIdentity != null && TextUtils.isEmpty(sdkIdentity.c)) {
                Cya = sdkIdentity.a;
            } else {
                com.umeng.socialize.utils.f_2.E(i.l.WAa);
            }
        }
        return Cya;
    }

    public static String aa(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Only the first signature with bytes is hashed; the result is null if there is none
            // or the package is not installed.
            for (int i = 0; i < packageInfo.signatures.length; i++) {
                byte[] signature = packageInfo.signatures[i].toByteArray();
                if (signature != null) {
                    String hash = b_2.l(signature);
                    return hash;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {}

        return null;
    }

    public static String lc(Context context) {
        // Format is manufacturer-model_release followed by a fixed SDK suffix.
        return  Build.MANUFACTURER + "-" + android.os.Build.MODEL + "_" + android.os.Build.VERSION.RELEASE + "_weibosdk_0031405000_android";
    }
}
