/*
 * Supplies the ART framework's startup configuration through four hooks. The first fills the
 * global module builder: request logging level, base host, Glide image loader, the global HTTP
 * handler, the error listener, and Retrofit and OkHttp customisations. The other hooks append the
 * fragment lifecycle callbacks, the LeakCanary delegate module and the activity lifecycle
 * callbacks to the lists the framework passes in. Each hook only adds to or configures what it is
 * given.
 */
package cn.garnetor.goal.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import cn.garnetor.goal.BuildConfig;
import cn.garnetor.goal.app.rx.ResponseConverterFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.art.a.b.a_2;
import me.jessyan.art.a.b.p;
import me.jessyan.art.base.delegate.d_2;
import me.jessyan.art.http.log.RequestInterceptor;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ================================================
 * ART 引导配置
 */
public final class GlobalConfiguration implements me.jessyan.art.integration.f_2 {

    @Override
    public void a(@NonNull Context context, @NonNull p.a_2 builder) {
        //这里给builder设置网络请求框架的各种配置参数
        builder.a(RequestInterceptor.Level.NONE)
                .zd(BuildConfig.HOST)
                .a(new me.jessyan.art.http.imageloader.glide.h())
                .a(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new HttpErrorHandler())
                .a((a_2.a_3) (context1, config) -> {
                    config.Tj().Wj();

                })
                .a((me.jessyan.art.a.b.g_2.b_2) (context12, builder1) -> {
                    // Retrofit asks converter factories in the order they were added.
                    // ResponseConverterFactory therefore gets the first chance at each body, and
                    // Gson handles the types it declines.
                    builder1.addConverterFactory(new ResponseConverterFactory());//添加自定义的 Converter 解析器
                    builder1.addConverterFactory(GsonConverterFactory.create());
                })
                .a((me.jessyan.art.a.b.g_2.a_2) (context13, builder12) -> {

                    // Only the write timeout is set here, to 10 seconds; connect and read timeouts
                    // keep OkHttp's defaults.
                    builder12.writeTimeout(10, TimeUnit.SECONDS);//全局写超时时间

                    ProgressManager.getInstance().with(builder12);//支持进度监听

                    // ProgressManager and RetrofitUrlManager both hook into the same OkHttp
                    // builder, so they must be applied before the client is built.
                    RetrofitUrlManager.getInstance().with(builder12);//支持多域名

                })
                .a((context14, options) -> {
                    options.Ib(true);
                    return null;
                });
    }

    @Override
    public void e(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl()); //向 Fragment 管理器注册监听

    }

    @Override
    public void f(@NonNull Context context, @NonNull List<d_2> modules) {
        // The LeakCanaryDelegate module is added here; FragmentLifecycleCallbacksImpl later reads
        // the RefWatcher from the app component's cache.
        modules.add(new LeakCanaryDelegate());
    }

    @Override
    public void g(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl()); //向 Activity 管理器注册监听

    }
}
