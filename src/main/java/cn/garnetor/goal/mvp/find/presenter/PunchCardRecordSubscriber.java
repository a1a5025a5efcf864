/*
 * Reports a PunchCardPresenter reply with an untyped body: what 20 with the body when the status
 * is 2xx, and what 1000 with an error text otherwise, after the RxErrorHandler has seen the error.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class PunchCardRecordSubscriber extends ErrorHandleSubscriber<Response<Object>> {
    final PunchCardPresenter presenter;
    final Message message;

    PunchCardRecordSubscriber(PunchCardPresenter presenter, RxErrorHandler handler, Message message) {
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
            message.what = 20;
            message.obj = objectResponse.body();
            message.handleMessageToTarget();
        } else {
            // No arg1 is set on this path, so the target sees whatever arg1 the caller's Message
            // already held; the status code travels only inside the FailedHttpException.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(objectResponse), objectResponse.code()));
        }
    }
}
