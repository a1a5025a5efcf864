/*
 * Delivers a push-list reply through the caller's Message. On 2xx, str is
 * "target_detail_pushlist_success" and obj is the TargetPushCardEntity body. On a non-2xx status
 * or a network error, onError reports to the RxErrorHandler and then sends
 * "target_detail_pushlist_failed" with a readable message built from the presenter's context.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.TargetPushCardEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class TargetPushListSubscriber extends ErrorHandleSubscriber<Response<TargetPushCardEntity>> {

    final FindPresenter presenter;
    final Message message;

    TargetPushListSubscriber(FindPresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        message.str = "target_detail_pushlist_failed";
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<TargetPushCardEntity> targetPushCardEntityResponse) {
        if (targetPushCardEntityResponse.isSuccessful()) {
            message.str = "target_detail_pushlist_success";
            message.obj = targetPushCardEntityResponse.body();
            // Only str and obj are written; every other Message field keeps whatever the caller
            // set.
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(targetPushCardEntityResponse), targetPushCardEntityResponse.code()));
        }
    }
}
