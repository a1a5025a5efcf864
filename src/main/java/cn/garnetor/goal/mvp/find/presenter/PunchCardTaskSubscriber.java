/*
 * Reports a PunchCardPresenter reply through the caller's Message: what 16 with the body for a 2xx
 * status, and what 1000 with an error text from ErrorMessageUtils otherwise, after the
 * RxErrorHandler has seen the error.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class PunchCardTaskSubscriber extends ErrorHandleSubscriber<Response<Object>> {
    final PunchCardPresenter presenter;
    final Message message;

    PunchCardTaskSubscriber(PunchCardPresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        message.what = 1000;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<Object> objectResponse) {
        if (objectResponse.isSuccessful()) {
            message.what = 16;
            message.obj = objectResponse.body();
            message.handleMessageToTarget();
        } else {
            // Only non-2xx replies set arg1 to 407, so a 400 reply arrives at the target as what
            // 1000 with arg1 407, while an exception leaves arg1 unchanged.
            message.arg1 = 407;
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(objectResponse), objectResponse.code()));
        }
    }
}
