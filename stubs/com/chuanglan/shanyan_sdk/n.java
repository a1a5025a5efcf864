// Stand-in for the one-click sign-in SDK manager (shrunk name n): no carrier and no network here, the phone's own line number is the token.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.chuanglan.shanyan_sdk.carrier.AuthRunnable;
import com.chuanglan.shanyan_sdk.carrier.EventReporter;
import com.chuanglan.shanyan_sdk.carrier.OperatorAuth;
import com.chuanglan.shanyan_sdk.carrier.b_2;
import com.chuanglan.shanyan_sdk.d.d_2;
import com.chuanglan.shanyan_sdk.d.e_2;
import com.chuanglan.shanyan_sdk.d.f_2;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.cmic.sso.sdk.auth.AuthnHelper;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Every answer comes on the main looper. openLoginAuth opens no page: it answers "page opened" (1000),
 * then signs in with the line number (the phone's, or the system property goal.simPhone) as the token
 * {"token":"onekey:<number>"} (1000); with no number it runs the carrier sign-in, whose stand-ins fail,
 * and the sign-in listener gets that failure code.
 */
public class n {
    private static final n INSTANCE = new n();
    private b_2 uiConfig;
    private d_2 actionListener;

    public static n getInstance() {
        return INSTANCE;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Prefetch of the number: nothing to fetch ahead of the sign-in here. */
    public void a(com.chuanglan.shanyan_sdk.d.b_2 listener) {
        post(() -> listener.f(1022, "prefetch done: no carrier, the line number is read at sign-in"));
    }

    public void a(d_2 listener) {
        actionListener = listener;
    }

    public void a(b_2 config) {
        uiConfig = config;
    }

    /** Opens the sign-in (openLoginAuth). */
    public void a(boolean finishOnAuth, f_2 openListener, e_2 authListener) {
        SdkState.startTime = SystemClock.uptimeMillis();
        final EventReporter reporter = EventReporter.getInstance();
        reporter.listener = authListener;
        post(() -> openListener.g(1000, "sign-in page opened"));
        Context context = uiConfig == null || uiConfig.items.isEmpty() || uiConfig.items.get(0).view == null
                ? null : uiConfig.items.get(0).view.getContext().getApplicationContext();
        String phone = linePhone(context);
        if (phone != null) {
            String token = new JSONObject(Collections.singletonMap("token", "onekey:" + phone)).toString();
            reporter.report(1000, token, phone, SystemClock.uptimeMillis(), SdkState.startTime, SystemClock.uptimeMillis());
            return;
        }
        OperatorAuth auth = OperatorAuth.getInstance();
        auth.init(context, new AuthnHelper(), "");
        auth.setCallback(new OperatorAuth.AuthCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int code, String result, int type, String innerCode, String innerDesc, long time) {
                reporter.report(code, result, type, innerCode, innerDesc, SystemClock.uptimeMillis(), SdkState.startTime, time);
            }

            @Override
            public void onError(int code, String result, String token, long time) {
                reporter.report(code, result, token, SystemClock.uptimeMillis(), SdkState.startTime, time);
            }
        });
        new AuthRunnable(auth).run();
    }

    /** The line number if it has 11 digits (after a +86 prefix), else goal.simPhone, else null. */
    private static String linePhone(Context context) {
        String phone = null;
        try {
            phone = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        } catch (Exception e) {
            // no context, no permission or no telephony
        }
        if (phone != null && phone.startsWith("+86")) {
            phone = phone.substring(3);
        }
        if (phone != null && phone.matches("\\d{11}")) {
            return phone;
        }
        phone = System.getProperty("goal.simPhone");
        return phone == null || phone.isEmpty() ? null : phone;
    }

    /** Closes the sign-in page, if one is open. */
    public void Di() {
        ShanYanOneKeyActivity page = ShanYanOneKeyActivity.activityReference == null
                ? null : ShanYanOneKeyActivity.activityReference.get();
        if (page != null) {
            page.finish();
        }
    }

    /** Drops the UI config, whose custom views hold the screen that made them. */
    public void Gi() {
        uiConfig = null;
    }

    public void removeAllListener() {
        actionListener = null;
        EventReporter.getInstance().listener = null;
    }
}
