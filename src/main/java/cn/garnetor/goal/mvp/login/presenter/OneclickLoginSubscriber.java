/*
 * Turns the one-click login response into a Message for the screen, tagged as success or failure.
 * A non-2xx status is wrapped with its extracted message and HTTP code and routed through onError,
 * so transport errors and rejected logins share one failure path.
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

class OneclickLoginSubscriber extends ErrorHandleSubscriber<Response<LoginEntity>> {
    final LoginPresenter presenter;
    final Message message;

    OneclickLoginSubscriber(LoginPresenter presenter, RxErrorHandler errorHandler, Message message) {
        super(errorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        // The inherited handling runs first. The screen is then also told, with text built from
        // the context and the throwable.
        super.onError(t);

        message.str = "loginactivity_oneclick_login_failed";
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<LoginEntity> response) {
        if (response.isSuccessful()) {
            message.str = "loginactivity_oneclick_login_sucess";
            message.obj = response.body();
            message.handleMessageToTarget();

        } else {
            // For example, a 401 becomes a FailedHttpException with code 401 and ends as the
            // failed message.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }

    }
}
