/*
 * Turns the wallet response into a Message for its target. A successful status sends the
 * MyWalletEntity body with what 4, and any failure sends error text with what 1000.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.MyWalletEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class WalletSubscriber extends ErrorHandleSubscriber<Response<MyWalletEntity>> {
    final MinePresenter presenter;
    final Message message;

    WalletSubscriber(MinePresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onNext(Response<MyWalletEntity> response) {
        if (response.isSuccessful()) {
            this.message.what = 4;
            this.message.obj = response.body();
            this.message.handleMessageToTarget();
            return;
        }
        // A non-2xx reply arrives as a normal onNext, so its status code is wrapped in
        // FailedHttpException and handed to onError.
        onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
    }

    @Override
    public void onError(Throwable e) {
        // The error reaches the shared RxErrorHandler before the Message is refilled with text.
        super.onError(e);
        this.message.what = 1000;
        this.message.obj = ErrorMessageUtils.getErrorMessage(this.presenter.mContext, e);
        this.message.handleMessageToTarget();
    }
}
