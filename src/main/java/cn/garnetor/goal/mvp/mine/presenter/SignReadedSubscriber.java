/*
 * Turns a SignReaded reply into what 6 on the Message's target when its status is 2xx, with the
 * body as obj. Otherwise a FailedHttpException built from the error body text and status code goes
 * to onError, which only hands its message text to the target's O method.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.SignReaded;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class SignReadedSubscriber extends ErrorHandleSubscriber<Response<SignReaded>> {
    final MinePresenter presenter;
    final Message message;

    SignReadedSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        message.getTarget().O(t.getMessage());
    }

    @Override
    public void onNext(Response<SignReaded> value) {
        // A 401, for example, fails here, and no handleMessageToTarget call follows.
        if (value.isSuccessful()) {
            //显示界面数据
            message.what = 6;
            message.obj = value.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(value), value.code()));
        }
    }
}
