/*
 * Passes a successful BindAuthEntity reply to the Message's target as what 1510. That code
 * separates it from BindAuthSubscriber (152) and BindAuthCodeSubscriber (1520), which have the
 * same shape. Errors are left to the base ErrorHandleSubscriber and its RxErrorHandler, because
 * onError is not overridden.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.BindAuthEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class BindAuthOtherSubscriber extends ErrorHandleSubscriber<Response<BindAuthEntity>> {
    final MinePresenter presenter;
    final Message message;

    BindAuthOtherSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onNext(Response<BindAuthEntity> value) {
        // A 3xx or 4xx status, such as 404, fails isSuccessful and becomes a FailedHttpException
        // built from the error body text and that code.
        if (value.isSuccessful()) {
            //显示界面数据
            message.what = 1510;
            message.obj = value.body();
            message.handleMessageToTarget();
        } else {
            // handleMessageToTarget() is not called on this path, so message keeps its earlier fields.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(value), value.code()));
        }
    }
}
