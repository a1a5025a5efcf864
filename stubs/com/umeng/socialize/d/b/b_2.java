// Stand-in for the share SDK's digest helper (com.umeng.socialize.d.b.b_2): MD5 as lower-case hex.
package com.umeng.socialize.d.b;

import java.security.MessageDigest;

public class b_2 {
    public static String l(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
