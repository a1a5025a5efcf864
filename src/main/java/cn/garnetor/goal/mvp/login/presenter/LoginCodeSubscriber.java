package cn.garnetor.goal.mvp.login.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

/**
 * Handles the send-code POST. Only a 2xx response fills and sends message. Any other status goes
 * to onError, which leaves the report to the inherited handling and hides the loading, so message
 * is not sent in that case.
 */
class LoginCodeSubscriber extends ErrorHandleSubscriber<Response<Object>> {
    final LoginPresenter presenter;
    final Message message;

    LoginCodeSubscriber(LoginPresenter presenter, RxErrorHandler errorHandler, Message message) {
        super(errorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // The screen showed its loading before the request; the failure hides it again.
        message.getTarget().jb();
    }

    @Override
    public void onNext(Response<Object> response) {
        if (response.isSuccessful()) {
            message.str = "loginactivity_getcode_sucess";
            message.obj = response.body();
            message.handleMessageToTarget();

        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }

    }
}
