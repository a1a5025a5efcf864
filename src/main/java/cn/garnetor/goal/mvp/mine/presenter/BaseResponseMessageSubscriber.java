/*
 * Maps a BaseResponse reply onto the Message's target: a 2xx result is sent as what 13 with the
 * body as obj, and anything else as what 1000 with error text. PrivateConversationSubscriber also
 * sends what 13, with a different body type.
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

class BaseResponseMessageSubscriber extends ErrorHandleSubscriber<Response<BaseResponse>> {
    final MinePresenter presenter;
    final Message message;

    BaseResponseMessageSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    /**
     * Every failure ends here, whether it was thrown or built from a bad status in onNext. The
     * RxErrorHandler sees it first, and then the target gets what 1000.
     */
    @Override
    public void onError(Throwable t) {
        super.onError(t);
        message.what = 1000;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<BaseResponse> response) {
        if (response.isSuccessful()) {
            message.what = 13;
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            FailedHttpException failedHttpException = new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code());
            onError(failedHttpException);
        }
    }
}
