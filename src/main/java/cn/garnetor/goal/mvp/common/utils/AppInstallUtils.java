/*
 * Checks whether another app is installed by asking the package manager for that package's info.
 */
package cn.garnetor.goal.mvp.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 判断第三方应用是否安装
 */
public class AppInstallUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        // A null context or an empty package name answers false without doing a lookup.
        if (context == null || TextHelper.isEmpty(packageName)) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
