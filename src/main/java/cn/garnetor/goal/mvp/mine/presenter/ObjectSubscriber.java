/*
 * Passes any successful reply body to the view as is, as what 13345 with obj set to the body,
 * through the Message from MinePresenter. A non-2xx status is rewrapped as a FailedHttpException
 * for the inherited onError. That method is not overridden, so failures send no Message.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class ObjectSubscriber extends ErrorHandleSubscriber<Response<Object>> {
    final MinePresenter presenter;
    final Message message;

    ObjectSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onNext(Response<Object> response) {
        if (response.isSuccessful()) {
            message.what = 13345;
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
