/*
 * Delivers a PrivateMessageDetailEntity reply to the Message's target as what 4 when the status is
 * 2xx. Any failure, thrown or from a non-2xx status wrapped in a FailedHttpException, goes only to
 * the target's O method as message text and bypasses the RxErrorHandler.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.PrivateMessageDetailEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class PrivateMessageDetailSubscriber extends ErrorHandleSubscriber<Response<PrivateMessageDetailEntity>> {
    final MinePresenter presenter;
    final Message message;

    PrivateMessageDetailSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        message.getTarget().O(t.getMessage());
    }

    @Override
    public void onNext(Response<PrivateMessageDetailEntity> value) {
        // A 2xx reply with an empty body, such as a 204, still takes this branch and sends a null
        // obj.
        if (value.isSuccessful()) {
            //显示界面数据
            message.what = 4;
            message.obj = value.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(value), value.code()));
        }
    }
}
