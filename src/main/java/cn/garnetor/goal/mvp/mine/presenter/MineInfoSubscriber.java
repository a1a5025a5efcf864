/*
 * Reports a MineEntity reply to the Message's target as what 12 on success and what 1000 on
 * failure. arg1 tells the failures apart: 1000 for a thrown error and 410 for a reply with a
 * non-2xx status.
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

class MineInfoSubscriber extends ErrorHandleSubscriber<Response<MineEntity>> {
    final MinePresenter presenter;
    final Message message;

    MineInfoSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    /**
     * Only thrown errors come here, because onNext does not call onError. The RxErrorHandler
     * handles t before the target is told.
     */
    @Override
    public void onError(Throwable t) {
        super.onError(t);
        message.what = 1000;
        message.arg1 = 1000;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<MineEntity> value) {
        if (value.isSuccessful()) {
            //显示界面数据
            message.what = 12;
            message.obj = value.body();
            message.handleMessageToTarget();
        } else {
            // This path builds the error message inline rather than calling onError, so it skips
            // the RxErrorHandler. A 404 reply, for instance, arrives as what 1000, arg1 410 and
            // the error text for code 404.
            message.arg1 = 410;
            message.what = 1000;
            FailedHttpException failedHttpException = new FailedHttpException(ErrorMessageUtil.extractErrorMessage(value), value.code());
            message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, failedHttpException);
            message.handleMessageToTarget();
        }
    }
}
