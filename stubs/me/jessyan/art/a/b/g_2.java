// Stand-in for MVPArt's ClientModule: builds the OkHttp client and Retrofit from the app's options.
package me.jessyan.art.a.b;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.TimeUnit;

import me.jessyan.art.http.log.RequestInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class g_2 {
    /** OkhttpConfiguration */
    public interface a_2 {
        void a(Context context, OkHttpClient.Builder builder);
    }

    /** RetrofitConfiguration */
    public interface b_2 {
        void a(Context context, Retrofit.Builder builder);
    }

    /** RxCacheConfiguration; the app keeps no cache, so the answer is not used. */
    public interface c_2 {
        Object a(Context context, CacheOptions options);
    }

    public static class CacheOptions {
        boolean useExpiredData;

        /** useExpiredDataIfLoaderNotAvailable */
        public CacheOptions Ib(boolean use) {
            useExpiredData = use;
            return this;
        }
    }

    /**
     * The framework's interceptor comes first, so the app's own OkHttp options (added after it) see the
     * request the GlobalHttpHandler made.
     */
    public static Retrofit retrofit(Application application, p config) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS);
        if (config.handler != null) client.addInterceptor(new RequestInterceptor(config.handler));
        if (config.okhttp != null) config.okhttp.a(application, client);
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(config.baseUrl).client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        if (config.retrofit != null) config.retrofit.a(application, builder);
        builder.addConverterFactory(GsonConverterFactory.create(me.jessyan.art.a.b.a_2.gson(application, config.gson)));
        return builder.build();
    }
}
