/*
 * Relays the account balance from EarlyPresenter.loadBalance to the Message target under a success
 * key. Only a successful reply sends a message: onError is empty, so both a transport failure and
 * a non-2xx reply end without any call to the target.
 */
package cn.garnetor.goal.mvp.promotion.early.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.Balance;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class BalanceSubscriber extends ErrorHandleSubscriber<Response<Balance>> {
    final EarlyPresenter presenter;
    final Message message;

    BalanceSubscriber(EarlyPresenter presenter,RxErrorHandler handler,Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;

    }

    /**
     * Overrides the base handling without calling super, so an error is not passed to the base
     * class or its RxErrorHandler.
     */
    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onNext(Response<Balance> balanceResponse) {
        if (balanceResponse.isSuccessful()) {
            message.str = "early_get_blance_success";
            // body() can be null for a successful reply that has no body, and the target then
            // receives null as obj.
            message.obj = balanceResponse.body();
            message.handleMessageToTarget();
        }else {
            // This goes to the empty onError above, so an HTTP error status reaches no one.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(balanceResponse), balanceResponse.code()));
        }

    }

}
