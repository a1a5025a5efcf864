/*
 * Reports a successful cancel-look request on the target detail screen by sending the body under
 * its success tag. onError is not overridden, so network errors and non-2xx statuses go to the
 * inherited handling with the given RxErrorHandler, and no Message reaches the view.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

/**
 * 目标详情取消围观
 */
class TargetDetailCancelLookSubscriber extends ErrorHandleSubscriber<Response<Object>> {
    final FindPresenter presenter;
    final Message message;

    TargetDetailCancelLookSubscriber(FindPresenter c, RxErrorHandler rxErrorHandler, Message m) {
        super(rxErrorHandler);
        presenter = c;
        message = m;
    }

    @Override
    public void onNext(Response<Object> responseData) {
        // Only a 2xx status sends a Message; obj may be null if the body was empty.
        if (responseData.isSuccessful()) {
            message.str = "target_detail_cancel_look_success";
            message.obj = responseData.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(responseData), responseData.code()));
        }
    }
}
