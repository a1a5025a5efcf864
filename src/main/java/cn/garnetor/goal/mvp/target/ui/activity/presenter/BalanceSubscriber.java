/*
 * Receives the balance reply for SetMoneyPresenter.queryBalance and sends a 2xx body to the
 * message target under what 0. onError is not overridden, so every failure goes only to the
 * RxErrorHandler and the target gets no message.
 */
package cn.garnetor.goal.mvp.target.ui.activity.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.Balance;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class BalanceSubscriber extends ErrorHandleSubscriber<Response<Balance>> {

    final SetMoneyPresenter presenter;
    final Message message;

    BalanceSubscriber(SetMoneyPresenter presenter, RxErrorHandler errorHandler, Message message) {
        super(errorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onNext(Response<Balance> response) {
        if (response.isSuccessful()) {
            message.what = 0;
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            // A non-2xx reply arrives here as a normal response, so it is rethrown into the error
            // path carrying the server's message and the HTTP status code.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
