/*
 * Turns a failure from a network call into a user-facing string from app resources.
 * getErrorMessage is the entry point: without a connection it always returns the disconnected
 * message, otherwise it picks a message by exception type and hands status failures to
 * getHttpErrorMessage for Retrofit's HttpException or to getFailedHttpErrorMessage for
 * FailedHttpException. Both status mappers handle the same four codes and fall back to the
 * exception's own text.
 */
package cn.garnetor.goal.app.utils.http;

import android.content.Context;
import android.net.ParseException;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.util.NetworkUtils;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import g.a.c_2;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertPathValidatorException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ErrorMessageUtils {

    public static String getHttpErrorMessage(Context context, HttpException exception) {
        String error = "";
        if (exception.code() == 500) {
            error = ResourceUtils.getString(context, R.string.ymj_code_500);
        } else if (exception.code() == 404) {
            error = ResourceUtils.getString(context, R.string.ymj_code_404);
        } else if (exception.code() == 403) {
            error = ResourceUtils.getString(context, R.string.ymj_code_403);
        } else if (exception.code() == 307) {
            error = ResourceUtils.getString(context, R.string.ymj_code_307);
        } else {
            // For any other status, e.g. 502, the status message Retrofit holds for the response
            // is returned.
            error = exception.message();
        }
        return error;

    }


    public static String getErrorMessage(Context context, Throwable throwable) {
        c_2.Td("Catch-Error").h(throwable.getMessage());
        String error = "";
        // Connectivity is checked before the type, so even a timeout or parse error is reported as
        // disconnected when the device is offline.
        if (NetworkUtils.isConnected(context)) {
            try {
                // The toString text is the fallback for any type not matched below, e.g. an
                // IllegalStateException yields its class name and message.
                error = error + throwable.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Branches are tested in order and the first match overwrites the fallback.
            if ((throwable instanceof CertPathValidatorException)
                    || (throwable instanceof SSLHandshakeException)) {
                error = ResourceUtils.getString(context, R.string.ymj_code_nocert);
            }else if (throwable instanceof UnknownHostException) {
                /* 找不到域名服务器 */
                error = ResourceUtils.getString(context, R.string.ymj_code_nonet);
            } else if (throwable instanceof SocketTimeoutException) {
                /* 链接超时（服务器连接超时） */
                error = ResourceUtils.getString(context, R.string.ymj_code_timeout);
            } else if (throwable instanceof HttpException) {
                error=getHttpErrorMessage(context, (HttpException) throwable);
            } else if (throwable instanceof FailedHttpException) {
                FailedHttpException exception = (FailedHttpException) throwable;
                error=getFailedHttpErrorMessage(context,exception);
            } else if ((throwable instanceof JsonParseException)
                    || (throwable instanceof ParseException)
                    || (throwable instanceof JSONException)
                    || (throwable instanceof JsonIOException)) {
                /* json解析错误 */
                error = ResourceUtils.getString(context, R.string.ymj_code_data_err);
            }
        } else {
            error = ResourceUtils.getString(context, R.string.ymj_net_disconnect);
        }
        return error;
    }


    public static String getFailedHttpErrorMessage(Context context, FailedHttpException exception) {
        String error = "";
        int statusCode = exception.getStatusCode();
        if (statusCode == 500) {
            error = ResourceUtils.getString(context, R.string.ymj_code_500);
        } else if (statusCode == 404) {
            error = ResourceUtils.getString(context, R.string.ymj_code_404);
        } else if (statusCode == 403) {
            error = ResourceUtils.getString(context, R.string.ymj_code_403);
        } else if (statusCode == 307) {
            error = ResourceUtils.getString(context, R.string.ymj_code_307);
        }else {
            // Other codes return the detail message, e.g. new FailedHttpException(502) yields
            // "Http request failed with status code: 502", and a message-only exception with
            // status -1 returns that message.
            error = exception.getMessage();
        }
        return error;
    }

}
