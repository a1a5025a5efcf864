/*
 * Sends a successful BindAuthEntity reply to the Message's target as what 1520 with the body as
 * obj. onError is not overridden, so a failed status (wrapped as a FailedHttpException) and any
 * thrown error go only to the base ErrorHandleSubscriber, and the target is not called.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.BindAuthEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class BindAuthCodeSubscriber extends ErrorHandleSubscriber<Response<BindAuthEntity>> {
    final MinePresenter presenter;
    final Message message;

    BindAuthCodeSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onNext(Response<BindAuthEntity> value) {
        // Only codes 200 to 299 take this branch; every other status goes to the base error path.
        if (value.isSuccessful()) {
            //显示界面数据
            message.what = 1520;
            message.obj = value.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(value), value.code()));
        }
    }
}
