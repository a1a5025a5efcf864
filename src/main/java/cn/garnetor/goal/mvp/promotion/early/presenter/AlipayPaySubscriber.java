/*
 * Relays the payment response from EarlyPresenter.payAlipay to the target of the Message it was
 * built with, under its own success key. On failure it sends no message and instead calls jb on
 * that target.
 */
package cn.garnetor.goal.mvp.promotion.early.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.WXPayMent;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class AlipayPaySubscriber extends ErrorHandleSubscriber<Response<WXPayMent>> {
    final EarlyPresenter presenter;
    final Message message;

    AlipayPaySubscriber(EarlyPresenter presenter,RxErrorHandler handler,Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;

    }

    @Override
    public void onError(Throwable t) {
        // Passes the throwable to the base class, which was given the RxErrorHandler, before jb is
        // called; str is left unset, so no failure key is sent.
        super.onError(t);
        message.getTarget().jb();
    }

    @Override
    public void onNext(Response<WXPayMent> data) {
        if (data.isSuccessful()) {
            // The bank and WeChat subscribers receive the same response type but send their own
            // keys.
            message.str = "early_payaly_success";
            message.obj = data.body();
            message.handleMessageToTarget();
        }else {
            // A non-2xx reply is turned into a FailedHttpException carrying the extracted server
            // message and the status code, then handled like a network error.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(data), data.code()));
        }


    }
}
