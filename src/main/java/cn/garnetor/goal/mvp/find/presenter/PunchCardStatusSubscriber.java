/*
 * Reports a PunchCardPresenter reply through the caller's Message: what 21 with the untyped body
 * for a 2xx status, and what 1000 with an error text on failure.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class PunchCardStatusSubscriber extends ErrorHandleSubscriber<Response<Object>> {
    final PunchCardPresenter presenter;
    final Message message;

    PunchCardStatusSubscriber(PunchCardPresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // arg1 is 1000 on both failure paths, since onNext sets no arg1 of its own before calling
        // onError.
        message.arg1 = 1000;
        message.what = 1000;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<Object> objectResponse) {
        if (objectResponse.isSuccessful()) {
            message.what = 21;
            message.obj = objectResponse.body();
            message.handleMessageToTarget();
        } else {
            // A non-2xx reply becomes a FailedHttpException carrying the extracted server message
            // and status code, for example 403, and follows the same path as a network error.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(objectResponse), objectResponse.code()));
        }
    }
}
