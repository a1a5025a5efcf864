package cn.garnetor.goal;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "cn.garnetor.goal";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 102;
    public static final String VERSION_NAME = "1.0.2";
    public static final String CHANNEL_CODE = "0410";
    public static final String HOST = "https://app.service.example/";
    public static final boolean IS_STAGING = false;
    public static final boolean LOG_DEBUG = false;
    public static final String SMS_API_URL = "https://api.253.com/";
    public static final String ACCESS_TOKEN = "";
    public static final String APP_ID = "";
    public static final String APP_KEY = "";
    public static final String APP_SECRET = "";
    public static final String BASE_URL = "https://app.service.example/";
}
