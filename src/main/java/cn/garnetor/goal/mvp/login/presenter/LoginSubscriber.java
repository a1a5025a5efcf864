package cn.garnetor.goal.mvp.login.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.LoginEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

/**
 * Handles SMS login. On success, message carries the LoginEntity body, which is null for an empty
 * 2xx body. Failures are left to the inherited handling and hide the loading; message is never
 * sent for them.
 */
class LoginSubscriber extends ErrorHandleSubscriber<Response<LoginEntity>> {
    final LoginPresenter presenter;
    final Message message;

    LoginSubscriber(LoginPresenter presenter, RxErrorHandler errorHandler, Message message) {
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
    public void onNext(Response<LoginEntity> response) {
        if (response.isSuccessful()) {
            message.str = "loginactivity_login_sucess";
            message.obj = response.body();
            message.handleMessageToTarget();

        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }

    }
}
