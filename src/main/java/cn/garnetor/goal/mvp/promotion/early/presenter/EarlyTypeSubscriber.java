/*
 * Relays the activity type from EarlyPresenter.loadEarlyType to the Message target. The keys are
 * early_rtype_success and early_rtype_failed, spelled exactly this way, so the target must match
 * these strings. A failed HTTP status and a transport error both end in the same failure message.
 */
package cn.garnetor.goal.mvp.promotion.early.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.EarlyActivityEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class EarlyTypeSubscriber extends ErrorHandleSubscriber<Response<EarlyActivityEntity>> {
    final EarlyPresenter presenter;
    final Message message;

    EarlyTypeSubscriber(EarlyPresenter presenter,RxErrorHandler handler,Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;

    }

    @Override
    public void onError(Throwable t) {
        // Does not call super, so the RxErrorHandler is skipped and the target gets failure text
        // instead.
        message.str = "early_rtype_failed";
        // The text comes from ErrorMessageUtils using presenter.mContext, which onDestroy sets to
        // null.
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext,t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<EarlyActivityEntity> earlyActivityEntityResponse) {
        if (earlyActivityEntityResponse.isSuccessful()) {
            message.str = "early_rtype_success";
            // obj is the EarlyActivityEntity body; it can be null when a successful reply has no
            // body.
            message.obj = earlyActivityEntityResponse.body();
            message.handleMessageToTarget();
        }else {
            // For example, a 500 reply is wrapped with status 500 and the extracted server
            // message, then sent as early_rtype_failed.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(earlyActivityEntityResponse), earlyActivityEntityResponse.code()));
        }

    }


}
