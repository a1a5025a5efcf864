package cn.garnetor.goal.app;

import android.content.Context;

import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * 请求错误的统一处理: a request error that its subscriber leaves to the framework is shown as a toast.
 */
public class HttpErrorHandler implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        ToastUtils2.showToast(context, ErrorMessageUtils.getErrorMessage(context, t));
    }
}
