/*
 * Handles the payment-status query from SetMoneyPresenter.queryPayResult and reports both outcomes
 * to the message target. A 2xx reply is sent under what 12 with its PaySuccessResult body; any
 * failure is sent under what 13 with readable error text.
 */
package cn.garnetor.goal.mvp.target.ui.activity.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.PaySuccessResult;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class PayStatusSubscriber extends ErrorHandleSubscriber<Response<PaySuccessResult>> {

    final SetMoneyPresenter presenter;
    final Message message;

    PayStatusSubscriber(SetMoneyPresenter presenter, RxErrorHandler errorHandler, Message message) {
        super(errorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        // super.onError is not called, so these failures never reach the RxErrorHandler and the
        // target alone deals with them. The text is built by ErrorMessageUtils from the
        // presenter's package-visible mContext.
        message.what = 13;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<PaySuccessResult> response) {
        if (response.isSuccessful()) {
            message.what = 12;
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
