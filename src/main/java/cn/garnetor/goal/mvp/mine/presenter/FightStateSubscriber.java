/*
 * Delivers a FightStateEntity reply to the view using the Message passed in by MinePresenter: what
 * 51 with the body on success. Thrown errors and non-2xx statuses are sent out as what 1000 with
 * arg1 501. A non-2xx status is first rewrapped as a FailedHttpException carrying the extracted
 * message and code, and every error goes to the RxErrorHandler before the view is told.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.FightStateEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class FightStateSubscriber extends ErrorHandleSubscriber<Response<FightStateEntity>> {
    final MinePresenter presenter;
    final Message message;

    FightStateSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }


    @Override
    public void onError(Throwable t) {
        // The shared handler sees every error before the view does; arg1 501 below marks which
        // request failed.
        super.onError(t);
        message.what = 1000;
        message.arg1=501;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<FightStateEntity> response) {
        if (response.isSuccessful()) {
            message.what = 51;
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
