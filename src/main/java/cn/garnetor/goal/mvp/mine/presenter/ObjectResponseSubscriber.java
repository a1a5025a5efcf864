/*
 * Handles a request whose body is left untyped as Object. A 2xx reply reaches the Message's target
 * as what 16 with that body, and a non-2xx status or thrown error reaches it as what 1000 with
 * error text.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class ObjectResponseSubscriber extends ErrorHandleSubscriber<Response<Object>> {
    final MinePresenter presenter;
    final Message message;

    ObjectResponseSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        // Runs the RxErrorHandler on t before the target is notified.
        super.onError(t);
        message.what = 1000;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<Object> value) {
        if (value.isSuccessful()) {
            //显示界面数据
            message.what = 16;
            // obj keeps whatever Object Retrofit converted, so the target has to cast it to use
            // it.
            message.obj = value.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(value), value.code()));
        }
    }
}
