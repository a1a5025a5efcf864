/*
 * Forwards a successful EarlyActivityEntity reply to the view as what 58 with the body, using the
 * Message given by MinePresenter. Errors, including non-2xx statuses rewrapped as
 * FailedHttpException, reach only the RxErrorHandler. No Message is sent for them, so the view
 * hears nothing on failure.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.EarlyActivityEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class EarlyActivitySubscriber extends ErrorHandleSubscriber<Response<EarlyActivityEntity>> {
    final MinePresenter presenter;
    final Message message;

    EarlyActivitySubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }

    @Override
    public void onNext(Response<EarlyActivityEntity> response) {
        if (response.isSuccessful()) {
            message.what = 58;
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            // A rejected reply thus ends up with the error handler, just like a thrown error.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
