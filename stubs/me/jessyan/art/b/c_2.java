// Stand-in for MVPArt's GlobalHttpHandler: the app's hook before each request and after each response.
package me.jessyan.art.b;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface c_2 {
    /** After a response; body is the response text, or null when there is none (onHttpResultResponse). */
    Response a(String body, Interceptor.Chain chain, Response response);

    /** Before a request; returns the request to send (onHttpRequestBefore). */
    Request a(Interceptor.Chain chain, Request request);
}
