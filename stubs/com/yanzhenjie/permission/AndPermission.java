// Stand-in for AndPermission 1.x: checks permissions, and asks for them through a headless fragment reporting to an f_2.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AndPermission {
    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];
    private f_2 callback;

    private AndPermission(Activity activity) {
        this.activity = activity;
    }

    public static AndPermission with(Activity activity) {
        return new AndPermission(activity);
    }

    public static boolean hasPermission(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Some permission is denied and the system will not ask for it again. */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= 23 && !hasPermission(activity, Collections.singletonList(permission))
                    && !activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public AndPermission requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public AndPermission permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public AndPermission callback(f_2 callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        if (Build.VERSION.SDK_INT < 23 || hasPermission(activity, Arrays.asList(permissions))) {
            callback.e(requestCode, new ArrayList<>(Arrays.asList(permissions)));
            return;
        }
        Request request = new Request();
        request.requestCode = requestCode;
        request.permissions = permissions;
        request.callback = callback;
        activity.getFragmentManager().beginTransaction().add(request, "AndPermission").commitAllowingStateLoss();
    }

    public static class Request extends Fragment {
        int requestCode;
        String[] permissions;
        f_2 callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permissions, requestCode);
            }
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] asked, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                boolean ok = i < results.length && results[i] == PackageManager.PERMISSION_GRANTED;
                (ok ? granted : denied).add(permissions[i]);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                callback.e(requestCode, granted);
            } else {
                callback.c(requestCode, denied);
            }
        }
    }
}
