/*
 * Reports a RedPageEntity request to the view through MinePresenter's Message, using its own pair
 * of codes. A 2xx reply sends what 55 with the body, and any failure sends what 56 with readable
 * error text. onError does not call the superclass, so the RxErrorHandler is bypassed and arg1 is
 * left as it was.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.RedPageEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class RedPageSubscriber extends ErrorHandleSubscriber<Response<RedPageEntity>> {
    final MinePresenter presenter;
    final Message message;

    RedPageSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        message.what = 56;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<RedPageEntity> response) {
        if (response.isSuccessful()) {
            message.what = 55;
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            // A 403 reply, for example, ends up as what 56 with the text that ErrorMessageUtils
            // builds for it.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
