/*
 * Turns one Retrofit response carrying an AccountAndSafeEntity into a call on the Message's
 * target. A 2xx response goes out as what 15 with the body as obj. Any other status, like a thrown
 * error, ends in onError and goes out as what 1000.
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

class AccountSafeInfoSubscriber extends ErrorHandleSubscriber<Response<AccountAndSafeEntity>> {
    final MinePresenter presenter;
    final Message message;

    AccountSafeInfoSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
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
    public void onNext(Response<AccountAndSafeEntity> value) {
        // isSuccessful holds for codes 200 to 299. A 401, for example, builds a
        // FailedHttpException with the extracted error text and code 401 and is reported as what
        // 1000.
        if (value.isSuccessful()) {
            message.what = 15;
            message.obj = value.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(value), value.code()));
        }
    }
}
