/*
 * Subscriber for the push token upload that MainPresenter.setXgToken2 starts. It is typed on
 * BaseResponse directly because that request has no retrofit Response wrapper. Any emitted item
 * counts as success and is posted under xinge_login_sucess.
 */
package cn.garnetor.goal.mvp.index.presenter;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class XgLoginSubscriber extends ErrorHandleSubscriber<BaseResponse> {

    final MainPresenter presenter;
    final Message message;

    XgLoginSubscriber(MainPresenter presenter, RxErrorHandler errorHandler, Message message) {
        super(errorHandler);
        this.presenter=presenter;
        this.message=message;
    }

    @Override
    public void onNext(BaseResponse response) {
        message.str="xinge_login_sucess";
        message.obj=response;
        message.handleMessageToTarget();
    }

    @Override
    public void onError(Throwable t) {
        // Calling super first lets the shared error handler deal with the failure before
        // xinge_login_failed is posted to the view.
        super.onError(t);
        message.str="xinge_login_failed";
        message.handleMessageToTarget();
    }
}
