/*
 * Hands a successful BindAuthEntity reply to the Message's target as what 152 with the body in
 * obj. onError keeps the base behaviour, so a non-2xx reply and any thrown error go to the
 * RxErrorHandler only, and the target is sent no message for them.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.BindAuthEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class BindAuthSubscriber extends ErrorHandleSubscriber<Response<BindAuthEntity>> {
    final MinePresenter presenter;
    final Message message;

    BindAuthSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onNext(Response<BindAuthEntity> value) {
        if (value.isSuccessful()) {
            //显示界面数据
            message.what = 152;
            message.obj = value.body();
            message.handleMessageToTarget();
        } else {
            // The exception carries both the error body text and the status code to the base error
            // handling.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(value), value.code()));
        }
    }
}
