// Stand-in for the one-click sign-in SDK crypto helpers (second copy of the util package's, with two more).
package com.chuanglan.shanyan_sdk.utils;

public class CryptoUtil extends com.chuanglan.shanyan_sdk.util.CryptoUtil {
    public static String encrypt(String text) {
        return digest(text);
    }

    public static String deriveKey(String secret) {
        return digest(secret);
    }
}
