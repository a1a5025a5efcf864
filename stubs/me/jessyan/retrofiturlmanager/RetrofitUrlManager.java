// Stand-in for RetrofitUrlManager: moves the app's requests from BuildConfig.HOST to the backend set for this machine.
package me.jessyan.retrofiturlmanager;

import cn.garnetor.goal.BuildConfig;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** The base URL that replaces BuildConfig.HOST: system property goal.backend, else env GOAL_BACKEND, else none. */
    private static String backend() {
        String base = System.getProperty("goal.backend");
        return base != null && !base.isEmpty() ? base : System.getenv("GOAL_BACKEND");
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> {
            String url = chain.request().url().toString();
            String base = backend();
            if (base == null || base.isEmpty() || !url.startsWith(BuildConfig.HOST)) return chain.proceed(chain.request());
            if (!base.endsWith("/")) base += "/";
            HttpUrl moved = HttpUrl.get(base + url.substring(BuildConfig.HOST.length()));
            return chain.proceed(chain.request().newBuilder().url(moved).build());
        });
    }
}
