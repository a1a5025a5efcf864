// Stand-in for the one-click sign-in SDK device helpers: the carrier of the SIM card.
package com.chuanglan.shanyan_sdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtils {
    /** "CUCC" or "CTCC" by the SIM's operator code, else "CMCC" (also with no SIM). */
    public static String getOperator(Context context) {
        String op = "";
        try {
            op = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        } catch (Exception e) {
            // no context or no telephony
        }
        switch (String.valueOf(op)) {
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return "CMCC";
        }
    }
}
