package cn.garnetor.goal.app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本
 */
public class AppVersion {

    /**
     * The manifest's versionName, e.g. "1.0.2"; "" if the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares two dotted versions part by part, numeric parts by value, so "1.2.10" ranks after
     * "1.2.9"; a missing part counts as "0".
     */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c;
            if (p.matches("\\d+") && q.matches("\\d+")) {
                p = p.replaceFirst("^0+(?=.)", "");
                q = q.replaceFirst("^0+(?=.)", "");
                c = p.length() != q.length() ? p.length() - q.length() : p.compareTo(q);
            } else {
                c = p.compareTo(q);
            }
            if (c != 0) return c;
        }
        return 0;
    }
}
