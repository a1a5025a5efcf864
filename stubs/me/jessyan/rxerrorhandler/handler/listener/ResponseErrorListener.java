// Stand-in for RxErrorHandler's ResponseErrorListener: where unhandled request errors end up.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
