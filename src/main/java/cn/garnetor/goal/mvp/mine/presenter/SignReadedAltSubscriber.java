/*
 * Sends a 2xx SignReaded reply to the Message's target as what 7. This is one of three codes for
 * this entity, alongside SignReadedSubscriber (6) and SignReadedFlagSubscriber (8). Failures go to
 * the target's O method as the throwable's message text, without the RxErrorHandler.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.SignReaded;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class SignReadedAltSubscriber extends ErrorHandleSubscriber<Response<SignReaded>> {
    final MinePresenter presenter;
    final Message message;

    SignReadedAltSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    /**
     * Leaves what and obj unset and does not send the Message, so a failure shows up only through
     * the O call.
     */
    @Override
    public void onError(Throwable t) {
        message.getTarget().O(t.getMessage());
    }

    @Override
    public void onNext(Response<SignReaded> value) {
        if (value.isSuccessful()) {
            //显示界面数据
            message.what = 7;
            message.obj = value.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(value), value.code()));
        }
    }
}
