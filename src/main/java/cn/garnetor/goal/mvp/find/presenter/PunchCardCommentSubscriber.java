/*
 * Reports a PunchCardDetailCommentEntity reply through the caller's Message: a 2xx reply is sent
 * as what 17 with the entity as obj, and a failure as what 1000 with a message from
 * ErrorMessageUtils.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailCommentEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class PunchCardCommentSubscriber extends ErrorHandleSubscriber<Response<PunchCardDetailCommentEntity>> {
    final PunchCardPresenter presenter;
    final Message message;

    PunchCardCommentSubscriber(PunchCardPresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        // The RxErrorHandler from the constructor sees the error first; only then is the Message
        // filled and sent.
        super.onError(t);
        message.what = 1000;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<PunchCardDetailCommentEntity> punchCardDetailCommentEntityResponse) {
        if (punchCardDetailCommentEntityResponse.isSuccessful()) {
            message.what = 17;
            message.obj = punchCardDetailCommentEntityResponse.body();
            message.handleMessageToTarget();
        } else {
            // A 500 reply, for example, sets arg1 to 403 and then reaches onError as
            // FailedHttpException(extracted text, 500), so the target gets what 1000.
            message.arg1 = 403;
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(punchCardDetailCommentEntityResponse), punchCardDetailCommentEntityResponse.code()));
        }
    }
}
