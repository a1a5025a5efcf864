/*
 * Sends a 2xx PrivateMessage reply to the Message's target as what 12, a code MineInfoSubscriber
 * also uses for a MineEntity. Failures are shown only as text: onError passes the throwable's
 * message to the target's O method and neither fills nor sends the Message.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.PrivateMessage;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class PrivateMessageSubscriber extends ErrorHandleSubscriber<Response<PrivateMessage>> {
    final MinePresenter presenter;
    final Message message;

    PrivateMessageSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        message.getTarget().O(t.getMessage());
    }

    @Override
    public void onNext(Response<PrivateMessage> value) {
        // Codes 200 to 299 pass this check; a 403, say, goes to onError instead.
        if (value.isSuccessful()) {
            //显示界面数据
            message.what = 12;
            message.obj = value.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(value), value.code()));
        }
    }
}
