/*
 * Reports an EarlySignEntity request to the view through the Message from MinePresenter: what 53
 * with the body when the status is 2xx. Otherwise, and for thrown errors, the throwable goes to
 * the RxErrorHandler. The view then gets what 1000, arg1 503 and readable error text from
 * ErrorMessageUtils.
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

class EarlySignSubscriber extends ErrorHandleSubscriber<Response<EarlySignEntity>> {
    final MinePresenter presenter;
    final Message message;

    EarlySignSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        message.what = 1000;
        message.arg1 = 503;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<EarlySignEntity> response) {
        if (response.isSuccessful()) {
            message.what = 53;
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            // A status such as 500 is not an exception in Retrofit's Response, so it is raised
            // here by hand to reach onError.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
