/*
 * Encrypts an authorization token and reports it through EventReporter, using the Context and
 * secret key supplied by init. The payload JSON holds the stored appId, the token, au, the device
 * id, the uuid and a fixed version string. It is encrypted with a key and IV derived from the
 * secret key, then Base64-encoded and wrapped into a prefixed token string. Success is reported
 * with code 1000 and failure with 1014. When asked, the authorization activity is closed before
 * either report is sent.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.utils.CryptoUtil;
import com.chuanglan.shanyan_sdk.utils.PreferenceUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

import org.json.JSONObject;

/**
 * Token 加密 + 上报。
 * <p>
 * SDK 层先调用 {@link #init(Context, String)} 注入 context 和密钥，
 * 拿到 token 后调用 {@link #reportAuth} 完成加密、上报，并按需关闭授权页面。
 */
public class TokenReporter {

    private volatile static TokenReporter instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from each creating one.
     */
    public static TokenReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new TokenReporter();
                }
            }
        }
        return instance;
    }

    private Context context;
    private String secretKey;

    public void init(Context context, String secretKey) {
        this.context = context;
        this.secretKey = secretKey;
    }

    /**
     * token 获取后调用 — 加密 + 事件上报 + 按需关闭授权页面
     */
    public void reportAuth(String token, String au,
                           boolean closePage, long tokenStartTime, long sTime) {
        // The channel is fixed at "3" and becomes the character after "A" in the wrapped token.
        encryptAndReport("3", token, au, closePage, tokenStartTime, sTime);
    }

    private void encryptAndReport(String channel, String token, String au,
                                  boolean closePage, long tokenStartTime, long sTime) {
        // Uptime is taken before any work, so both report paths measure the whole encryption step.
        long itemStartTime = SystemClock.uptimeMillis();
        try {
            String appId = (String) PreferenceUtils.get(context, "appId", "");
            String accessCode = (String) PreferenceUtils.get(context, "accountFlag", "");
            // 构建明文: {"ap":"...","tk":"...","au":"...","dd":"设备ID","ud":"...","vs":"版本号"}
            JSONObject payload = new JSONObject();
            payload.put("ap", appId);
            payload.put("tk", token);
            payload.put("au", au);
            payload.put("dd", PreferenceUtils.get(context, "DID", ""));
            payload.put("ud", PreferenceUtils.get(context, "uuid", ""));
            payload.put("vs", "2.3.0.1");
            // 由 secretKey 派生的字符串前16位作为密钥，其余作为 IV
            String raw = CryptoUtil.deriveKey(secretKey);
            // The derived string must be at least 16 characters long. A shorter one throws, which
            // is caught and reported as 1014. The IV is the rest of the string, so 32 characters
            // give a 16-character key and a 16-character IV.
            String key = raw.substring(0, 16);
            String iv = raw.substring(16);
            byte[] plain = payload.toString().getBytes("utf-8");
            byte[] encrypted = CryptoUtil.encrypt(plain, key, iv);
            // URL_SAFE, NO_WRAP and NO_PADDING give '-' and '_' instead of '+' and '/', no line
            // breaks and no '=' padding.
            String encoded = Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            // accountFlag 为 "1" 时，token 包中附带 appId
            boolean multiTokenEnabled = StringUtils.isNotEmpty(accessCode) && "1".equals(accessCode);
            JSONObject responseData = new JSONObject();
            // 格式：A + channel + appId + "-" + 密文，或 A + channel + "-" + 密文
            responseData.put("token", multiTokenEnabled ? "A" + channel + appId + "-" + encoded : "A" + channel + "-" + encoded);
            if (closePage) {
                closeAuthPage();
            }
            EventReporter.getInstance().report(1000, responseData.toString(), token, itemStartTime, tokenStartTime, sTime);
        } catch (Exception e) {
            e.printStackTrace();
            // The page is closed on failure too, so an exception never leaves it open when
            // closePage is true.
            if (closePage) {
                closeAuthPage();
            }
            EventReporter.getInstance().reportError(1014, "getMobileNum()" + e.toString(),
                    3,
                    "1014",
                    e.getClass().getName(), itemStartTime, tokenStartTime, sTime);
        }
    }

    private void closeAuthPage() {
        // Does nothing unless both the reference and the activity it holds are non-null.
        if (ShanYanOneKeyActivity.activityReference != null && ShanYanOneKeyActivity.activityReference.get() != null) {
            ShanYanOneKeyActivity.activityReference.get().finish();
        }
    }

}
