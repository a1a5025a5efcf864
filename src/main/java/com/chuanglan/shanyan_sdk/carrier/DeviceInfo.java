/*
 * Keeps one shared, lazily created instance that caches device readings: the IMEI, a Wi-Fi signal
 * level, a cell signal value in dbm and a cell state string. startListening must run first,
 * because it stores the Context and obtains the TelephonyManager that getImei, readWifiSignal and
 * getDbm rely on. It also registers a SignalListener, built with this instance, for
 * signal-strength updates. Each getter catches its own exceptions and returns a sentinel ("",
 * "-1000" or -1000) rather than throwing.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.NetworkUtils;

import java.lang.reflect.Method;

public class DeviceInfo {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    private volatile static DeviceInfo instance;

    public static DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Calls getImei(int) through reflection. Any failure, such as a missing method, a permission
     * error or a null context, returns "".
     */
    public static String getImeiBySlot(Context context, int slotId) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            Class<?> telephonyClass = tm.getClass();
            Method method = telephonyClass.getMethod("getImei", int.class);
            imei = (String) method.invoke(tm, slotId);
        } catch (Exception e) {
            imei = "";
        }
        return imei;
    }
    /**
     * Stays "-1" until getImei runs with a non-null telephony field, so it is returned unchanged
     * before startListening.
     */
    private String imei = "-1";
    private Context context;
    /**
     * Only ever set to 0 or -1 here, by getDbm. SignalListener receives this instance, so it may
     * write these package-private fields.
     */
    int dbm = 0;
    String cellState = "";
    private PhoneStateListener signalListener = new SignalListener(this);
    /**
     * Keeps its last value when no Wi-Fi connection is found, so a stale level can be returned.
     */
    private String wifiSignal = "0";
    TelephonyManager telephony = null;

    /**
     * Read wifi signal accurately
     */
    private String computeWifiSignal() {
        try {
            if (null != context) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (null != wifiManager) {
                    WifiInfo info = wifiManager.getConnectionInfo();
                    if (null != info && info.getBSSID() != null) {
                        // calculateSignalLevel(rssi, 100) maps the RSSI onto levels 0 to 99, with
                        // stronger (less negative) RSSI giving higher levels.
                        int rssi = info.getRssi();
                        wifiSignal = String.valueOf(WifiManager.calculateSignalLevel(rssi, 100));
                    }
                }
            }
            return wifiSignal;
        } catch (Exception e) {
            e.printStackTrace();
            wifiSignal = "-1000";
            return wifiSignal;
        }
    }

    /**
     * Register signal monitoring
     */
    public void startListening(Context context) {
        this.context = context;
        // telephony manager service
        if (telephony == null) {
            telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        // listen telephony signals
        if (telephony != null) {
            // Calling startListening again registers the same listener object again and replaces
            // the stored context.
            telephony.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }


    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImei() {
        try {
            if (telephony != null) {
                // API 26 and above use the public getImei(); older versions go through the
                // reflective slot-0 lookup.
                imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephony.getImei() : getImeiBySlot(context, 0);
            }
            return imei;
        } catch (Exception e) {
            return "";
        }
    }

    public String getCellState() {
        return cellState;
    }

    public String readWifiSignal() {
        try {
            // Gives "-1" when no network is available, otherwise the computed level.
            wifiSignal = NetworkUtils.isNetworkAvailable(context) ? computeWifiSignal() : "-1";
            return wifiSignal;
        } catch (Exception e) {
            e.printStackTrace();
            return "-1000";
        }
    }

    /**
     * A positive dbm is clamped to 0 while mobile data is available, for example 5 becomes 0 while
     * -95 stays -95. Without mobile data it returns -1, and on an exception -1000.
     */
    public int getDbm() {
        try {
            if (NetworkUtils.isMobileNetworkAvailable(context, null)) {
                if (dbm > 0) {
                    dbm = 0;
                }
            } else {
                dbm = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("ExceptionTask", "getItedbm()Exception == " + e.toString());
            return -1000;
        }
        return dbm;
    }
}
