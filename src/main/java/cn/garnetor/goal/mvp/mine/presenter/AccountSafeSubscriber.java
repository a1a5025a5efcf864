/*
 * Reports the result of an AccountAndSafeEntity request to the Message's target. A 2xx body goes
 * out as what 15, and a failed status or thrown error as what 1000 with error text in obj.
 * AccountSafeInfoSubscriber handles the same entity the same way and also uses what 15, so the
 * target cannot tell the two apart by what.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.AccountAndSafeEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class AccountSafeSubscriber extends ErrorHandleSubscriber<Response<AccountAndSafeEntity>> {
    final MinePresenter presenter;
    final Message message;

    AccountSafeSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        // The base call lets the RxErrorHandler given to the constructor process t before the
        // target is told.
        super.onError(t);
        message.what = 1000;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<AccountAndSafeEntity> value) {
        if (value.isSuccessful()) {
            //显示界面数据
            message.what = 15;
            message.obj = value.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(value), value.code()));
        }
    }
}
