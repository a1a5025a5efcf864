/*
 * Delivers a 2xx SignReaded reply to the Message's target as what 8; the other SignReaded
 * subscribers use 6 and 7 for the same entity. An error, including a non-2xx reply turned into a
 * FailedHttpException, is passed to the target's O method as text.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.SignReaded;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class SignReadedFlagSubscriber extends ErrorHandleSubscriber<Response<SignReaded>> {
    final MinePresenter presenter;
    final Message message;

    SignReadedFlagSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    /**
     * super.onError is skipped, so the RxErrorHandler does not see t, and the Message is not sent.
     */
    @Override
    public void onError(Throwable t) {
        message.getTarget().O(t.getMessage());
    }

    @Override
    public void onNext(Response<SignReaded> value) {
        if (value.isSuccessful()) {
            //显示界面数据
            message.what = 8;
            message.obj = value.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(value), value.code()));
        }
    }
}
