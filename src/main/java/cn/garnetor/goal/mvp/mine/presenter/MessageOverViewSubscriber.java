/*
 * Delivers a MessageOverView reply to the Message's target as what 0 on success. Failures skip
 * handleMessageToTarget and the RxErrorHandler. onError, reached directly or through a non-2xx
 * reply, only passes the throwable's message text to the target's O method.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.MessageOverView;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class MessageOverViewSubscriber extends ErrorHandleSubscriber<Response<MessageOverView>> {
    final MinePresenter presenter;
    final Message message;

    MessageOverViewSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    /**
     * super.onError is not called, so the RxErrorHandler does not process t. getMessage() can be
     * null for an exception built without a message.
     */
    @Override
    public void onError(Throwable t) {
        message.getTarget().O(t.getMessage());
    }

    @Override
    public void onNext(Response<MessageOverView> value) {
        if (value.isSuccessful()) {
            //显示界面数据
            message.what = 0;
            message.obj = value.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(value), value.code()));
        }
    }
}
