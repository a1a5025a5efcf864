/*
 * Sends the outcome of a request returning an EarlySignEntity to the view through MinePresenter's
 * Message. A 2xx reply gives what 54 and the body. A non-2xx reply is rewrapped as a
 * FailedHttpException and passed, like any other error, to the RxErrorHandler. It is then sent as
 * what 1000 with arg1 504.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.EarlySignEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class EarlySignNotifySubscriber extends ErrorHandleSubscriber<Response<EarlySignEntity>> {
    final MinePresenter presenter;
    final Message message;

    EarlySignNotifySubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        message.what = 1000;
        // 504 tells this failure apart from EarlySignSubscriber, which handles the same entity
        // type but tags its errors 503.
        message.arg1=504;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<EarlySignEntity> response) {
        if (response.isSuccessful()) {
            message.what = 54;
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
