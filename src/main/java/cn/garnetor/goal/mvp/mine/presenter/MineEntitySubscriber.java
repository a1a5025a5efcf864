/*
 * Reports a MineEntity reply through the Message's target. A 2xx body goes out as what 1, and a
 * non-2xx status or thrown error goes out as what 1000 after the RxErrorHandler has seen it.
 * MineInfoSubscriber reads the same entity but uses what 12 and sets arg1 on failure, which this
 * class leaves untouched.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.MineEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class MineEntitySubscriber extends ErrorHandleSubscriber<Response<MineEntity>> {
    final MinePresenter presenter;
    final Message message;

    MineEntitySubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        message.what = 1000;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<MineEntity> value) {
        if (value.isSuccessful()) {
            //显示界面数据
            message.what = 1;
            message.obj = value.body();
            message.handleMessageToTarget();
        } else {
            // A 500 reply, for example, becomes a FailedHttpException with code 500 and follows
            // the same path as a network exception.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(value), value.code()));
        }
    }
}
