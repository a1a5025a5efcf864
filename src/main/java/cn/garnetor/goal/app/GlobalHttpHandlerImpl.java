/*
 * Intercepts every HTTP exchange for the ART network layer. Before each request goes out, it adds
 * the common headers from CommonHeaders and, for hosts under BuildConfig.BASE_URL, replaces the
 * URL with a signed version built by SignUtils. After each response, a 401 clears the stored user
 * data and opens LoginActivity. The response itself is returned unchanged. The stored context is
 * used by both directions.
 */
package cn.garnetor.goal.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.garnetor.goal.BuildConfig;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.rx.CommonHeaders;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.utils.sign.SignUtils;
import cn.garnetor.goal.mvp.login.ui.activity.LoginActivity;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import me.jessyan.art.b.c_2;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHttpHandlerImpl implements c_2 {

    private Context context;

    /**
     * The context is kept for the object's whole life and used for reading headers and clearing
     * user prefs.
     */
    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Response a(@Nullable String page, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        // 401 时清除用户数据并跳转到登录页
        if (response.code() == 401) {
            // User data is cleared before the login screen opens, so the new screen sees a
            // logged-out state. The 401 response still flows on to the caller.
            UserPrefs.clearUserData(context);
            ResourceUtils.startActivity(LoginActivity.class);
        }
        return response;
    }

    @NonNull
    @Override
    public Request a(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        // 添加公共请求头, 并为本站接口的 url 追加签名参数
        HashMap<String, String> params = CommonHeaders.getHeaders(context);

        // The builder starts from chain.request(), not the request parameter. The headers are
        // added with addHeader, so any existing header of the same name is kept alongside the new
        // one.
        Request.Builder requestBuilder = chain.request()
                .newBuilder();
        Iterator<Map.Entry<String, String>> headers =
                params.entrySet().iterator();
        while (headers.hasNext()) {
            Map.Entry<String, String> entry = headers.next();
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }


        Charset charset = Charset.forName("UTF-8");

        String method = request.method().toLowerCase().trim();
        HttpUrl httpUrl = request.url();
        String url = httpUrl.scheme() + "://" + httpUrl.host() + httpUrl.encodedPath().trim();
        String uri = httpUrl.scheme() + "://" + httpUrl.host() + "/".trim();
        // 请求地址
        if (uri.startsWith(BuildConfig.BASE_URL)) {
            try {
                if (request.url().encodedQuery() != null) {
                    // With an existing query, the signed query from the full HttpUrl is appended
                    // to the path-only url. Without one, the signed query is appended to the whole
                    // URL string instead.
                    url += SignUtils.buildSignedQueryFromUrl(httpUrl);
                } else {
                    url = httpUrl + SignUtils.buildSignedQuery();
                }
                // Only the url() call matters; the built request here is discarded. If signing or
                // URL parsing throws, the catch leaves the builder's original URL, and the headers
                // are still sent.
                requestBuilder.url(url).build();
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }

        return requestBuilder.build();
    }
}
