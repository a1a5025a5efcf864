/*
 * Sends a successful PrivateConversation reply to the Message's target as what 13, the same code
 * BaseResponseMessageSubscriber uses for a BaseResponse. On failure the target's O method gets the
 * throwable's message text instead, and handleMessageToTarget is not called.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.PrivateConversation;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class PrivateConversationSubscriber extends ErrorHandleSubscriber<Response<PrivateConversation>> {
    final MinePresenter presenter;
    final Message message;

    PrivateConversationSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    /**
     * Skips super.onError, so the RxErrorHandler passed to the constructor does not see these
     * errors. A non-2xx reply reaches here as a FailedHttpException.
     */
    @Override
    public void onError(Throwable t) {
        message.getTarget().O(t.getMessage());
    }

    @Override
    public void onNext(Response<PrivateConversation> value) {
        if (value.isSuccessful()) {
            //显示界面数据
            message.what = 13;
            message.obj = value.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(value), value.code()));
        }
    }
}
