// Stand-in for MVPArt's RequestInterceptor: passes every request and response through the GlobalHttpHandler.
package me.jessyan.art.http.log;

import java.io.IOException;

import me.jessyan.art.b.c_2;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    /** How much of the traffic is logged; the app logs none. */
    public enum Level { NONE }

    private final c_2 handler;

    public RequestInterceptor(c_2 handler) {
        this.handler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = handler.a(chain, chain.request());
        Response response = chain.proceed(request);
        String body = response.body() == null ? null : response.peekBody(Long.MAX_VALUE).string();
        return handler.a(body, chain, response);
    }
}
