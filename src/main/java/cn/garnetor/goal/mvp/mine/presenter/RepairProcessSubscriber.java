/*
 * Reports a RepairProcessEntity request to the view through the Message given by MinePresenter. A
 * 2xx reply sends what 59 with the body, and any failure sends what 60 with readable error text.
 * onError does not call the superclass, so the RxErrorHandler is bypassed and the Message is the
 * only report.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.RepairProcessEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class RepairProcessSubscriber extends ErrorHandleSubscriber<Response<RepairProcessEntity>> {
    final MinePresenter presenter;
    final Message message;

    RepairProcessSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        message.what = 60;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<RepairProcessEntity> response) {
        if (response.isSuccessful()) {
            message.what = 59;
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            // Retrofit passes non-2xx replies to onNext, so they are rewrapped here; a 500 reply
            // therefore reaches the view as what 60.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
