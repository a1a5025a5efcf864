/*
 * Handles the reply to SetMoneyPresenter.submitPaymentOne, sending a 2xx WXPayMent body to the
 * message target under what 1. Any failure, including a non-2xx reply rethrown as
 * FailedHttpException, goes to the RxErrorHandler through super.onError, and then jb is called on
 * the message target.
 */
package cn.garnetor.goal.mvp.target.ui.activity.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.WXPayMent;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class PayMentOneSubscriber extends ErrorHandleSubscriber<Response<WXPayMent>> {

    final SetMoneyPresenter presenter;
    final Message message;

    PayMentOneSubscriber(SetMoneyPresenter presenter, RxErrorHandler errorHandler, Message message) {
        super(errorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        message.getTarget().jb();
    }

    @Override
    public void onNext(Response<WXPayMent> response) {
        if (response.isSuccessful()) {
            // The Two and Three subscribers handle the same response type, so this code alone
            // tells the target which submit call produced it.
            message.what = 1;
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
