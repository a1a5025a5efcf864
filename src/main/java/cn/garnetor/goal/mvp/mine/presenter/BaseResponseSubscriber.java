/*
 * Turns the result of a request that yields a BaseResponse into one Message for the view of
 * MinePresenter. A 2xx reply is sent with what 3 and the body as obj. A non-2xx reply becomes a
 * FailedHttpException and joins network failures in onError, which sends what 1000 with readable
 * error text.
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

class BaseResponseSubscriber  extends ErrorHandleSubscriber<Response<BaseResponse>> {
    final MinePresenter presenter;
    final Message message;

     BaseResponseSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        // The RxErrorHandler passed in at construction gets the throwable first, and only then is
        // the view told.
        super.onError(t);
        message.what = 1000;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<BaseResponse> response) {
        if (response.isSuccessful()) {
            message.what = 3;
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            // Retrofit hands non-2xx replies to onNext rather than onError, so a rejected reply is
            // raised here by hand to reach the view the same way as a thrown error.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
