/*
 * Reports a PunchCardPresenter reply with an untyped body through the caller's Message: what 19
 * with the body on a 2xx status, and what 1000 with an error text built from the presenter's
 * Context on failure.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class PunchCardRewardSubscriber extends ErrorHandleSubscriber<Response<Object>> {
    final PunchCardPresenter presenter;
    final Message message;

    PunchCardRewardSubscriber(PunchCardPresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        // Passing t to super first lets the RxErrorHandler act on it before the Message is sent.
        super.onError(t);
        message.what = 1000;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<Object> objectResponse) {
        if (objectResponse.isSuccessful()) {
            message.what = 19;
            message.obj = objectResponse.body();
            message.handleMessageToTarget();
        } else {
            // arg1 408 tells a non-2xx reply apart from an exception thrown by the request.
            message.arg1 = 408;
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(objectResponse), objectResponse.code()));
        }
    }
}
