/*
 * Reports a PunchCardDetailEntity reply through the caller's Message: what 7 with the entity on a
 * 2xx reply, and what 1000 with an error text otherwise.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class PunchCardDetailSubscriber extends ErrorHandleSubscriber<Response<PunchCardDetailEntity>> {
    final PunchCardPresenter presenter;
    final Message message;


    PunchCardDetailSubscriber(PunchCardPresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    /**
     * Unlike most subscribers in this package it does not call super.onError, so the
     * RxErrorHandler never sees these errors; arg1 is forced to 1000 on every failure.
     */
    @Override
    public void onError(Throwable t) {
        message.arg1 = 1000;
        message.what = 1000;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<PunchCardDetailEntity> response) {
        if (response.isSuccessful()) {
            message.what = 7;
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            // onError runs right after and overwrites this 402 with 1000, so the target never sees
            // 402.
            message.arg1 = 402;
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }

    }
}
