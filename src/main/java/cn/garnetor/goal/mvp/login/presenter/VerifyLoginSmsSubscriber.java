/*
 * Delivers the upward SMS verification result to the screen as a Message tagged as success or
 * failure. A non-2xx response is turned into a FailedHttpException carrying the extracted message
 * and the status code, then sent through onError. Every outcome therefore ends in one message to
 * the target.
 */
package cn.garnetor.goal.mvp.login.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.LoginEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class VerifyLoginSmsSubscriber extends ErrorHandleSubscriber<Response<LoginEntity>> {
    final LoginPresenter presenter;
    final Message message;

    VerifyLoginSmsSubscriber(LoginPresenter presenter, RxErrorHandler errorHandler, Message message) {
        super(errorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        // super.onError is not called, so the inherited handler never sees this error. The failure
        // text from ErrorMessageUtils is the screen's only report.
        message.str = "loginactivity_ver_login_sms_failed";
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext,t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<LoginEntity> response) {
        if (response.isSuccessful()) {
            message.str = "loginactivity_ver_login_sms_sucess";
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }

    }
}
