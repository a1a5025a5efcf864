// Stand-in for the share SDK's dialog helper (com.umeng.socialize.utils.h).
package com.umeng.socialize.utils;

import android.app.Dialog;

public class h {
    /** Dismisses the dialog if it is showing. */
    public static void c(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
