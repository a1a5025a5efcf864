/*
 * Reports a CurrentTimeEntity request to the view through the Message from MinePresenter: what 57
 * with the body on a 2xx reply. Any failure, including a non-2xx status rewrapped as a
 * FailedHttpException, first goes to the RxErrorHandler. It is then sent as what 1000 and arg1 505
 * with readable error text.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.CurrentTimeEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class CurrentTimeSubscriber extends ErrorHandleSubscriber<Response<CurrentTimeEntity>> {
    final MinePresenter presenter;
    final Message message;

    CurrentTimeSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        message.what = 1000;
        // arg1 505 marks the error as coming from this request, since several subscribers report
        // errors under what 1000.
        message.arg1=505;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<CurrentTimeEntity> response) {
        if (response.isSuccessful()) {
            message.what = 57;
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
