/*
 * Reports a PunchCardDetailPraiseEntity reply through the caller's Message: what 9 with the entity
 * for a 2xx reply, and what 1000 with an error text from the presenter's Context for any failure.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailPraiseEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class PunchCardPraiseSubscriber extends ErrorHandleSubscriber<Response<PunchCardDetailPraiseEntity>> {
    final PunchCardPresenter presenter;
    final Message message;

    PunchCardPraiseSubscriber(PunchCardPresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    /**
     * super.onError is not called, so errors skip the RxErrorHandler and go straight to the
     * Message target.
     */
    @Override
    public void onError(Throwable t) {
        message.what = 1000;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<PunchCardDetailPraiseEntity> punchCardDetailPraiseEntityResponse) {
        if (punchCardDetailPraiseEntityResponse.isSuccessful()) {
            message.what = 9;
            message.obj = punchCardDetailPraiseEntityResponse.body();
            message.handleMessageToTarget();
        } else {
            // arg1 405 marks the non-2xx path, so a 404 reply arrives as what 1000 with arg1 405;
            // request exceptions reach onError without setting arg1.
            message.arg1 = 405;
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(punchCardDetailPraiseEntityResponse), punchCardDetailPraiseEntityResponse.code()));
        }
    }
}
