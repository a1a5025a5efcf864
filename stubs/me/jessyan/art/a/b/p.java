// Stand-in for MVPArt's GlobalConfigModule and its builder (a_2).
package me.jessyan.art.a.b;

import me.jessyan.art.b.c_2;
import me.jessyan.art.http.imageloader.glide.h;
import me.jessyan.art.http.log.RequestInterceptor;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class p {
    String baseUrl;
    c_2 handler;
    ResponseErrorListener errorListener;
    me.jessyan.art.a.b.a_2.a_3 gson;
    g_2.b_2 retrofit;
    g_2.a_2 okhttp;

    public ResponseErrorListener responseErrorListener() {
        return errorListener;
    }

    public static class a_2 {
        private final p config = new p();

        /** printHttpLogLevel; nothing is logged at Level.NONE. */
        public a_2 a(RequestInterceptor.Level level) {
            return this;
        }

        /** baseurl */
        public a_2 zd(String baseUrl) {
            // The URL is stored as given; MVPArt's builder throws when the base URL is empty and
            // parses it into an HttpUrl.
            config.baseUrl = baseUrl;
            return this;
        }

        /** imageLoaderStrategy; GlideArt loads the images. */
        public a_2 a(h strategy) {
            return this;
        }

        /** globalHttpHandler */
        public a_2 a(c_2 handler) {
            config.handler = handler;
            return this;
        }

        public a_2 responseErrorListener(ResponseErrorListener listener) {
            config.errorListener = listener;
            return this;
        }

        /** gsonConfiguration */
        public a_2 a(me.jessyan.art.a.b.a_2.a_3 configuration) {
            config.gson = configuration;
            return this;
        }

        /** retrofitConfiguration */
        public a_2 a(g_2.b_2 configuration) {
            config.retrofit = configuration;
            return this;
        }

        /** okhttpConfiguration */
        public a_2 a(g_2.a_2 configuration) {
            config.okhttp = configuration;
            return this;
        }

        /** rxCacheConfiguration; the app keeps no cache. */
        public a_2 a(g_2.c_2 configuration) {
            return this;
        }

        public p build() {
            // Hands out the builder's own config object, so setters called after build still
            // change it; MVPArt's build makes a new module each time.
            return config;
        }
    }
}
