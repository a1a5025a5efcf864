/*
 * Static helpers over one private preferences file, user_prefs. String getters give an empty
 * string for a missing key, each boolean flag has its own default, and the user data and ad list
 * are stored as Gson JSON. clearUserData removes only the token, user id and mine info keys, so
 * the ad list and the xg token also survive it.
 */
package cn.garnetor.goal.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.garnetor.goal.mvp.common.model.entity.AdEntity;
import cn.garnetor.goal.mvp.common.model.entity.MineEntity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 用户数据: the login token and the signed-in user's data, plus the app's own flags, kept in
 * SharedPreferences. clearUserData forgets the user; the app flags and the last login phone stay.
 */
public class UserPrefs {

    /**
     * These three keys are the ones clearUserData removes; every other key is written inline.
     */
    private static final String TOKEN = "token";
    private static final String USER_ID = "user_id";
    private static final String MINE_INFO = "mine_info";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        // A missing key yields an empty string rather than null.
        return prefs(context).getString(key, "");
    }

    private static void put(Context context, String key, String value) {
        // apply writes to disk in the background; a read made right after already sees the new
        // value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void clearUserData(Context context) {
        // One editor and one apply, so the three removals take effect together.
        prefs(context).edit().remove(TOKEN).remove(USER_ID).remove(MINE_INFO).apply();
    }

    public static String getToken(Context context) {
        return get(context, TOKEN);
    }

    public static void setToken(Context context, String token) {
        put(context, TOKEN, token);
    }

    public static String getUserId(Context context) {
        return get(context, USER_ID);
    }

    public static void setUserId(Context context, String userId) {
        put(context, USER_ID, userId);
    }

    public static MineEntity getMineInfo(Context context) {
        // Gson returns null for a null string, so this is null until saveMineInfo has stored
        // something.
        return new Gson().fromJson(prefs(context).getString(MINE_INFO, null), MineEntity.class);
    }

    public static void saveMineInfo(Context context, MineEntity mineInfo) {
        put(context, MINE_INFO, new Gson().toJson(mineInfo));
    }

    public static List<AdEntity> getAdList(Context context) {
        // The anonymous TypeToken subclass carries the generic List<AdEntity> type to Gson; the
        // result is null while nothing is saved.
        return new Gson().fromJson(prefs(context).getString("ad_list", null), new TypeToken<List<AdEntity>>() {}.getType());
    }

    public static void saveAdList(Context context, List<AdEntity> adList) {
        put(context, "ad_list", new Gson().toJson(adList));
    }

    public static String getXgToken(Context context) {
        return get(context, "xg_token");
    }

    public static void setXgToken(Context context, String xgToken) {
        put(context, "xg_token", xgToken);
    }

    public static String getLoginPhone(Context context) {
        return get(context, "login_phone");
    }

    public static void setLoginPhone(Context context, String phone) {
        put(context, "login_phone", phone);
    }

    public static boolean getBooleanValue(Context context, String key) {
        // Generic flags default to false, while first_into_guide, first_into_app and
        // app_version_new default to true.
        return prefs(context).getBoolean(key, false);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean isFirstIntoGuide(Context context) {
        // Stays true until setFirstIntoGuide(false) is stored.
        return prefs(context).getBoolean("first_into_guide", true);
    }

    public static void setFirstIntoGuide(Context context, boolean first) {
        setBooleanValue(context, "first_into_guide", first);
    }

    public static boolean isFirstIntoApp(Context context) {
        return prefs(context).getBoolean("first_into_app", true);
    }

    public static void setFirstIntoApp(Context context, boolean first) {
        setBooleanValue(context, "first_into_app", first);
    }

    /** Whether the installed version is the newest one the server knows. */
    public static boolean isAppVersionNew(Context context) {
        return prefs(context).getBoolean("app_version_new", true);
    }

    public static void setAppVersionNew(Context context, boolean isNew) {
        setBooleanValue(context, "app_version_new", isNew);
    }

    /** Whether the user has joined the early-rise activity. */
    public static boolean isActiveEarly(Context context) {
        return getBooleanValue(context, "active_early");
    }

    public static void setActiveEarly(Context context, boolean active) {
        setBooleanValue(context, "active_early", active);
    }

    /** The device's IMEI where the system gives it, else its Android id. */
    public static String getImei(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            // A null or empty id also falls through to the Android id.
            if (imei != null && !imei.isEmpty()) return imei;
        } catch (RuntimeException e) {
            // no READ_PHONE_STATE permission
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
