/*
 * Delivers the outcome of a request answered with a BaseResponse. Success reaches the Message's
 * target as what 14 with the body, while an HTTP error status or a thrown error reaches it as what
 * 1000 with error text. It differs from BaseResponseMessageSubscriber only in using what 14
 * instead of 13.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class BaseResponseCodeSubscriber extends ErrorHandleSubscriber<Response<BaseResponse>> {
    final MinePresenter presenter;
    final Message message;

    BaseResponseCodeSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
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
    public void onNext(Response<BaseResponse> value) {
        if (value.isSuccessful()) {
            message.what = 14;
            message.obj = value.body();
            message.handleMessageToTarget();
        } else {
            // The status code is kept in the exception next to the text ErrorMessageUtil extracts
            // from the error body, and onError turns both into the what 1000 message.
            FailedHttpException failedHttpException = new FailedHttpException(ErrorMessageUtil.extractErrorMessage(value), value.code());
            onError(failedHttpException);
        }
    }
}
