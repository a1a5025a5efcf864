/*
 * Handles the reply to SetMoneyPresenter.submitPaymentThree, sending a 2xx WXPayMent body to the
 * message target under what 3. Failures, including a non-2xx reply turned into
 * FailedHttpException, are passed to the RxErrorHandler by super.onError, after which jb is called
 * on the message target.
 */
package cn.garnetor.goal.mvp.target.ui.activity.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.WXPayMent;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class PayMentThreeSubscriber extends ErrorHandleSubscriber<Response<WXPayMent>> {

    final SetMoneyPresenter presenter;
    final Message message;

    PayMentThreeSubscriber(SetMoneyPresenter presenter, RxErrorHandler errorHandler, Message message) {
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
            // This code is the only difference from the One and Two subscribers, which use 1 and 2
            // for the same WXPayMent reply.
            message.what = 3;
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
