package cn.garnetor.goal.mvp.login.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.LoginVerCodeEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

/**
 * Handles the GET of the login SMS code. message is sent only for a 2xx status. A failing status
 * is wrapped with its HTTP code and left to the inherited error handling, and the loading is hidden.
 */
class LoginSmsCodeSubscriber extends ErrorHandleSubscriber<Response<LoginVerCodeEntity>> {
    final LoginPresenter presenter;
    final Message message;

    LoginSmsCodeSubscriber(LoginPresenter presenter, RxErrorHandler errorHandler, Message message) {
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
    public void onNext(Response<LoginVerCodeEntity> response) {
        if (response.isSuccessful()) {
            message.str = "loginactivity_get_login_sms_sucess";
            message.obj = response.body();
            message.handleMessageToTarget();


        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }

    }
}
