/*
 * Relays the result of EarlyPresenter.verifyPayResult to the Message target under early_frepay
 * keys. Unlike the three pay subscribers, it reports a failure as a message carrying error text
 * rather than calling jb on the target.
 */
package cn.garnetor.goal.mvp.promotion.early.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.PaySuccessResult;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class FrePaySubscriber extends ErrorHandleSubscriber<Response<PaySuccessResult>> {
    final EarlyPresenter presenter;
    final Message message;

    FrePaySubscriber(EarlyPresenter presenter,RxErrorHandler handler,Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;

    }

    @Override
    public void onError(Throwable t) {
        // No super call; the error reaches the target only through this message.
        message.str = "early_frepay_failed";
        // Error text is built with presenter.mContext, which is null once the presenter has been
        // destroyed.
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext,t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<PaySuccessResult> data) {
        if (data.isSuccessful()) {
            message.str = "early_frepay_success";
            // obj is the PaySuccessResult body, which may be null if a successful reply had no
            // body.
            message.obj = data.body();
            message.handleMessageToTarget();
        }else {
            // For example, a 404 reply becomes a FailedHttpException with code 404 and is sent as
            // early_frepay_failed.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(data), data.code()));
        }


    }
}
