/*
 * Produces request signatures and digests. sign flattens the parameter map into a sorted key-value
 * string and hashes it with HMAC-SHA256 under the app secret, returning uppercase hex, while md5
 * returns a lowercase hex MD5 of a string.
 */
package cn.garnetor.goal.mvp.common.utils.display;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtil {
    /**
     * Returns null instead of throwing when anything fails, including a null key or null data,
     * because every exception is caught and only printed.
     */
    private static String hmacSha256(String data, String key) {
        try {
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(signingKey);
            return bytesToHexString(mac.doFinal(data.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String sign(Map<String, String> params, String appSecret) {
        return hmacSha256(buildSignContent(params), appSecret);
    }

    /**
     * Each byte is masked to 0–255 and padded to two uppercase digits, e.g. 0x0A gives 0A and -1
     * gives FF, so the output is twice the input length.
     */
    public static String bytesToHexString(byte[] bByte) {
        StringBuffer sBuffer = new StringBuffer(bByte.length);
        String sTemp;
        for (int i = 0; i < bByte.length; i++) {
            sTemp = Integer.toHexString(0xFF & bByte[i]);
            if (sTemp.length() < 2) {
                sBuffer.append(0);
            }
            sBuffer.append(sTemp.toUpperCase());
        }
        return sBuffer.toString();
    }

    /**
     * Null or empty input returns an empty string. Otherwise the text is encoded with the platform
     * default charset, and each digest byte becomes two lowercase hex digits, 32 characters in
     * all.
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Keys are sorted in natural String order and joined as key then value with no separators,
     * skipping the sign entry, e.g. {b=2, sign=x, a=1} gives a1b2; a null value adds the text
     * null.
     */
    private static String buildSignContent(Map<String, String> params) {
        String[] keys = params.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder query = new StringBuilder();
        for (String key : keys) {
            if (key.equals("sign")) {
                continue;
            }
            query.append(key);
            query.append(params.get(key));
        }
        return query.toString();
    }
}
