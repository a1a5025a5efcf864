/*
 * Differs from TargetLookListSubscriber only in its success key,
 * "target_detail_looklist_more_success", sent with the LookListEntity body. Its failure key,
 * "target_detail_looklist_failed", is the same one TargetLookListSubscriber sends, so the receiver
 * cannot tell from str alone which of the two requests failed.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.LookListEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class TargetLookListMoreSubscriber extends ErrorHandleSubscriber<Response<LookListEntity>> {

    final FindPresenter presenter;
    final Message message;

    TargetLookListMoreSubscriber(FindPresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        // The RxErrorHandler sees the throwable before the Message is filled and dispatched.
        super.onError(t);
        message.str = "target_detail_looklist_failed";
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<LookListEntity> lookListEntityResponse) {
        if (lookListEntityResponse.isSuccessful()) {
            message.str = "target_detail_looklist_more_success";
            message.obj = lookListEntityResponse.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(lookListEntityResponse), lookListEntityResponse.code()));
        }
    }
}
