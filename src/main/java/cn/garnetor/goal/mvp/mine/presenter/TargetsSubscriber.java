/*
 * Turns the targets response into a Message for its target. A successful status sends the
 * ArrayList body with what 10, and any failure sends error text with what 1000.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.TargetEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import java.util.ArrayList;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class TargetsSubscriber extends ErrorHandleSubscriber<Response<ArrayList<TargetEntity>>> {
    final MinePresenter presenter;
    final Message message;

    TargetsSubscriber(MinePresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onNext(Response<ArrayList<TargetEntity>> response) {
        if (response.isSuccessful()) {
            this.message.what = 10;
            this.message.obj = response.body();
            this.message.handleMessageToTarget();
            return;
        }
        // An unsuccessful status does not fail the stream, so it is wrapped with its code and
        // routed through onError.
        onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
    }

    @Override
    public void onError(Throwable e) {
        // The shared RxErrorHandler sees the error first, and then the Message is reused to carry
        // the readable text.
        super.onError(e);
        this.message.what = 1000;
        this.message.obj = ErrorMessageUtils.getErrorMessage(this.presenter.mContext, e);
        this.message.handleMessageToTarget();
    }
}
