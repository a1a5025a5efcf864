/*
 * Turns one Retrofit response carrying an EarlyActivityEntity into exactly one dispatch of the
 * Message the presenter supplied. A successful response sends what 50 with the body. A non-success
 * response or a stream failure sends what 1000, with arg1 500 and an error text built from the
 * presenter's context.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.EarlyActivityEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class EarlyActivitySubscriber2 extends ErrorHandleSubscriber<Response<EarlyActivityEntity>> {
    final MinePresenter presenter;
    final Message message;

    EarlyActivitySubscriber2(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message
            message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        // Calling super first lets RxErrorHandler process the error before the message is filled.
        // This also covers the FailedHttpException raised from onNext.
        super.onError(t);
        message.what = 1000;
        message.arg1 = 500;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<EarlyActivityEntity> response) {
        if (response.isSuccessful()) {
            message.what = 50;
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            String errorMessage = ErrorMessageUtil.extractErrorMessage(response);
            // HTTP errors go through onError so they produce the same message as stream failures:
            // a 404 becomes FailedHttpException(text, 404), then what 1000, arg1 500.
            onError(new FailedHttpException(errorMessage, response.code()));
        }
    }
}
