/*
 * Relays the repair progress from EarlyPresenter.loadRepairProcess to the Message target. A
 * success sends the body under the success key; a transport error or a non-2xx reply sends error
 * text under the failure key, so each reply or error produces one message.
 */
package cn.garnetor.goal.mvp.promotion.early.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.RepairProcessEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class RepairProcessSubscriber extends ErrorHandleSubscriber<Response<RepairProcessEntity>> {
    final EarlyPresenter presenter;
    final Message message;

    RepairProcessSubscriber(EarlyPresenter presenter,RxErrorHandler handler,Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;

    }

    @Override
    public void onError(Throwable t) {
        // Replaces the base handling without calling super, so the handler given to the
        // constructor is not used for errors.
        message.str = "early_repair_process_failed";
        // presenter.mContext feeds the error text and is null after the presenter's onDestroy.
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext,t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<RepairProcessEntity> data) {
        if (data.isSuccessful()) {
            message.str = "early_repair_process_success";
            // obj is the RepairProcessEntity body, or null when a successful reply has none.
            message.obj = data.body();
            message.handleMessageToTarget();
        }else {
            // The HTTP code and the extracted server message are carried into onError inside a
            // FailedHttpException.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(data), data.code()));
        }


    }
}
