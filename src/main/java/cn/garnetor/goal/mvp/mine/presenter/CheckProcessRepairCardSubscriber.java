/*
 * Delivers the outcome of a request for a CheckProcessRepairCardEntity to the view through the
 * Message supplied by MinePresenter. Success sends what 52 with the body. A non-2xx status is
 * turned into a FailedHttpException and handled like any other error. That error is sent as what
 * 1000 with arg1 502, so the view can tell this request's failure apart from others that share
 * what 1000.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.CheckProcessRepairCardEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class CheckProcessRepairCardSubscriber extends ErrorHandleSubscriber<Response<CheckProcessRepairCardEntity>> {
    final MinePresenter presenter;
    final Message message;

    CheckProcessRepairCardSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    /**
     * The RxErrorHandler is not called here, so the Message is the only report of the error.
     */
    @Override
    public void onError(Throwable t) {
        message.what = 1000;
        message.arg1=502;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<CheckProcessRepairCardEntity> response) {
        if (response.isSuccessful()) {
            message.what = 52;
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
