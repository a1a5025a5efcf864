// Stand-in for RxPermissions: the app only creates it for its screens and asks nothing of it.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;

public class RxPermissions {
    public RxPermissions(Activity activity) {
    }
}
