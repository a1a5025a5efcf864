/*
 * Runs one-click login against whichever of three carriers the device reports, then turns that
 * carrier's token into an encrypted token for the caller. Callers take the singleton, call init,
 * set a callback, call detectOperator to fix the carrier type with its app id and key, and then
 * call start. start checks a per-carrier preference switch and launches that carrier's request.
 * The carrier listeners call back into phoneNumVerify2 on success or notifyResult on failure.
 * Every outcome reaches the caller only through AuthCallback and is dropped when no callback is
 * set.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;

import com.chuanglan.shanyan_sdk.SdkState;
import com.chuanglan.shanyan_sdk.util.CryptoUtil;
import com.chuanglan.shanyan_sdk.util.DeviceUtils;
import com.chuanglan.shanyan_sdk.util.LogUtils;
import com.chuanglan.shanyan_sdk.util.PreferenceUtils;
import com.chuanglan.shanyan_sdk.util.StringUtils;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.manager.oauth.cucc.OauthManager;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class OperatorAuth {

  private AuthCallback callback; // 通知回调接口
  /**
   * Reset to uptimeMillis when each carrier request starts; the callbacks subtract it from the
   * current uptime to report elapsed milliseconds.
   */
  long startTime = System.currentTimeMillis();

  /**
   * Set by init and needed by every preference read, so init must run before detectOperator or
   * start.
   */
  Context context;

  private String operatorType = null;//运营商类型，移动-》CMCC;  联通-》CUCC; 电信-》CTCC;
  private String operatorAppId = null;//运营商app id
  private String operatorAppKey = null;//运营商app key

  private AuthnHelper authnHelper;
  /**
   * Digested in phoneNumVerify2 to derive the two encryption arguments.
   */
  private String secretKey;

  private static volatile OperatorAuth instance;
  private static final String TAG = "ProcessLogger";

  /**
   * Double-checked locking: the volatile field lets the unlocked first check see only a fully
   * built instance, and the lock keeps two threads from both creating one.
   */
  public static OperatorAuth getInstance() {
    if (instance == null) {
      synchronized (OperatorAuth.class) {
        if (instance == null) {
          instance = new OperatorAuth();
        }
      }
    }
    return instance;
  }

  //初始化方法
  public void init(Context context, AuthnHelper authnHelper, String secretKey) {
    this.context = context;
    this.authnHelper = authnHelper;
    this.secretKey = secretKey;
  }

  //设置结果回调接口监听
  public void setCallback(AuthCallback callback) {
    this.callback = callback;
  }


  //执行登录
  public void startAsync(ExecutorService executor) {
    Runnable task = new AuthRunnable(this);
    // With no executor, nothing runs and 1014 is reported, with elapsed time counted from
    // SdkState.startTime.
    if (executor != null) {
      executor.execute(task);
    } else {
      notifyResult(1014, "AuthStart()未初始化", 11, "1014", "AuthStart()未初始化", SystemClock.uptimeMillis() - SdkState.startTime);
    }
  }


  /**
   * 同步：直接登录授权
   */
  public void start() {
    // onStart is sent before any check, so callers receive it even when start fails at once.
    notifyStart();
    try {
      // 若无运营商类型，直接拉起失败
      if (operatorType == null) {
        // Reached when detectOperator has not completed, because every path through it that
        // finishes assigns one of the three types.
        notifyResult(2020, "非三大运营商，无法使用一键登录", 11, "1020", "check_error", SystemClock.uptimeMillis() - SdkState.startTime);
        return;
      }

      LogUtils.log(TAG, "start（）方法  operatorType=" + operatorType);

      switch (operatorType) {
        case "CMCC": // 移动
          // Each channel is on unless its stored switch holds something other than 1; a missing
          // key defaults to 1, which counts as on.
          if (1 == (int) PreferenceUtils.get(context, "cmccSwitch", 1)) {
            loginCmcc(operatorAppId, operatorAppKey);
          } else {
            notifyResult(1001, "移动运营商通道未开启", 11, "1020", "check_error", SystemClock.uptimeMillis() - SdkState.startTime);
          }
          break;
        case "CUCC": // 联通
          if (1 == (int) PreferenceUtils.get(context, "cuccSwitch", 1)) {
            loginCucc(operatorAppId, operatorAppKey);
          } else {
            notifyResult(1001, "联通运营商通道未开启", 11, "1020", "check_error", SystemClock.uptimeMillis() - SdkState.startTime);
          }
          break;
        case "CTCC": // 电信
          if (1 == (int) PreferenceUtils.get(context, "ctccSwitch", 1)) {
            preLogin(operatorAppId, operatorAppKey);
          } else {
            notifyResult(1001, "电信运营商通道未开启", 11, "1020", "check_error", SystemClock.uptimeMillis() - SdkState.startTime);
          }
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
      notifyResult(2003, "start()" + e.toString(), 11, "2003", e.getClass().getName(), SystemClock.uptimeMillis() - SdkState.startTime);
    }

  }

  //1-移动通道发起登录获取token
  private void loginCmcc(String str, String str2) {
    // Resets the timer so that CmccLoginListener measures only this request.
    startTime = SystemClock.uptimeMillis();
    this.authnHelper.mobileAuth(str, str2, new CmccLoginListener(this));
  }

  //2-联通通道发起登录获取code
  private void loginCucc(String str, String str2) {
    startTime = SystemClock.uptimeMillis();
    //初始化
    SDKManager.init(this.context, str2, str);
    LogUtils.log(TAG, "mCUCCLogin（）方法   operatorAppId==" + str);
    // The timeout preference falls back to 4 both when the key is missing and when a stored null
    // comes back.
    Integer num = (Integer) PreferenceUtils.get(context, "getPhoneInfoTimeOut", 4);
    if (num == null) {
      num = 4;
    }

    OauthManager.getInstance(this.context).getAuthoriseCode(num, new CuccLoginCallback(this));
  }

  //3-电信通道发起预取号
  private void preLogin(String str, String str2) {
    startTime = SystemClock.uptimeMillis();

    Integer num = (Integer) PreferenceUtils.get(context, "getPhoneInfoTimeOut", 4);
    if (num == null) {
      num = 4;
    }

    // Treats the timeout as seconds: each of the first two arguments gets half the milliseconds
    // and the third gets all of them, so the default 4 gives 2000, 2000 and 4000.
    CtSetting ctSetting = new CtSetting(num * 1000 / 2, num * 1000 / 2, num * 1000);
    CtAuth.getInstance().requestPreLogin(ctSetting, new AuthResultListener(this));
  }

  //生成加密token
  void phoneNumVerify2(final String token, String privacyState, final String operatorType) {
    // Builds a JSON payload of app id, carrier token, device ids and version, encrypts it with
    // arguments derived from secretKey, and Base64-encodes it. It then delivers the wrapped token
    // through notifyStatus; any failure becomes a 2003 result instead.
    try {
      //获取合作商配置的appId
      String appId = (String) PreferenceUtils.get(context, "appId", "");
      String accountFlag = (String) PreferenceUtils.get(context, "accountFlag", "");
      JSONObject jSONObject = new JSONObject();
      jSONObject.put("ap", appId);
      jSONObject.put("tk", token);
      // Only type "3" carries the privacy state; the CMCC and CUCC callers pass "" and the key is
      // left out.
      if (operatorType != null && "3".equals(operatorType)) {
        jSONObject.put("au", privacyState);
      }
      jSONObject.put("dd", PreferenceUtils.get(context, "DID", ""));
      jSONObject.put("ud", PreferenceUtils.get(context, "uuid", ""));
      jSONObject.put("vs", "2.3.0.1");
      // The digest must be at least 16 characters long. Its first 16 characters are the first
      // encryption argument and the rest are the second; a shorter digest throws, which is
      // reported as 2003.
      String a = CryptoUtil.digest(secretKey);
      String substring = a.substring(0, 16);
      byte[] bytes;
      bytes = CryptoUtil.encrypt(jSONObject.toString().getBytes("utf-8"), substring, a.substring(16));
      String encodeToString = Base64.encodeToString(bytes, 11);
      JSONObject jSONObject4 = new JSONObject();
      // The prefix is "A" plus the type, plus the app id when accountFlag is "1". Type "1" with
      // app id "abc" gives "A1abc-..." with the flag and "A1-..." without it.
      jSONObject4.put("token", StringUtils.isNotEmpty(accountFlag) && "1".equals(accountFlag) ? "A" + operatorType + appId + "-" + encodeToString : "A" + operatorType + "-" + encodeToString);

      // The success payload goes to the callback's onError with code 2000, together with the raw
      // carrier token.
      notifyStatus(2000, jSONObject4.toString(), token, SystemClock.uptimeMillis() - startTime);

    } catch (Exception e2) {
      e2.printStackTrace();
      notifyResult(2003, "phoneNumVerify()" + e2.toString(), 11, "2003", e2.getClass().getName(), SystemClock.uptimeMillis() - startTime);
    }
  }

  //联通请求返回整合状态码方法
  String buildResultJson(int i, String str, int i2, String str2) {
    // code and status are stored as strings, and msg and seq are left out when null; (0, "ok", 1,
    // "s1") gives {"code":"0","status":"1","msg":"ok","seq":"s1"}. After a put failure it reports
    // 2003 and still returns whatever JSON was built.
    JSONObject jSONObject = new JSONObject();
    try {
      jSONObject.put("code", i + "");
      jSONObject.put("status", i2 + "");
      if (str != null) {
        jSONObject.put("msg", str);
      }
      if (str2 != null) {
        jSONObject.put("seq", str2);
      }
    } catch (Exception e2) {
      e2.printStackTrace();
      notifyResult(2003, "CUCCtoJsonString" + e2.toString(), 11, "2003", e2.getClass().getName(), SystemClock.uptimeMillis() - startTime);
    }
    return jSONObject.toString();
  }

  //识别运营商方法，未识别时按移动处理
  final void detectOperator() {
    // 识别运营商
    operatorType = null;
    // All three fields are cleared first, so an interrupted lookup leaves no earlier carrier's
    // settings behind.
    operatorAppId = null;
    operatorAppKey = null;
    // Any value other than CUCC or CTCC falls to the default label shared with CMCC. Each case
    // loads that carrier's stored app id and key, which default to empty strings.
    switch (DeviceUtils.getOperator(context)) {
      case "CMCC":
      default:
        operatorType="CMCC";
        operatorAppId = (String) PreferenceUtils.get(this.context, "cmccAppid", "");
        operatorAppKey = (String) PreferenceUtils.get(this.context, "cmccAppkey", "");
        break;
      case "CUCC":
        operatorType="CUCC";
        operatorAppId = (String) PreferenceUtils.get(this.context, "cuccAppid", "");
        operatorAppKey = (String) PreferenceUtils.get(this.context, "cuccAppkey", "");
        break;
      case "CTCC":
        operatorType="CTCC";
        operatorAppId = (String) PreferenceUtils.get(this.context, "ctccAppid", "");
        operatorAppKey = (String) PreferenceUtils.get(this.context, "ctccAppkey", "");
        break;
    }
  }

  public void notifyResult(int i, String str, int i1, String str1, String str2, long currentTimeMillis) {
    if (callback != null) {
      callback.onResult(i, str, i1, str1, str2, currentTimeMillis);
    }
  }

  public void notifyStatus(int socketTimeout, String str, String str2, long currentTimeMillis) {
    if (callback != null) {
      callback.onError(socketTimeout, str, str2, currentTimeMillis);
    }
  }


  public void notifyStart() {
    if (callback != null) {
      callback.onStart();
    }
  }


  //登录回调接口监听
  public interface AuthCallback {
    void onStart();

    void onResult(int i, String str, int i1, String str1, String str2, long currentTimeMillis);

    /**
     * Receives the 2000 success payload that phoneNumVerify2 sends through notifyStatus.
     */
    void onError(int socketTimeout, String str, String str1, long currentTimeMillis);
  }

}
