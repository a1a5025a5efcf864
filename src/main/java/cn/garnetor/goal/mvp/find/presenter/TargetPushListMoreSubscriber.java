/*
 * Follows the same flow as TargetPushListSubscriber for a TargetPushCardEntity reply, differing
 * only in the success key "target_detail_pushlist_more_success". Both classes send
 * "target_detail_pushlist_failed" on failure, so str alone does not show which request failed.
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

class TargetPushListMoreSubscriber extends ErrorHandleSubscriber<Response<TargetPushCardEntity>> {

    final FindPresenter presenter;
    final Message message;

    TargetPushListMoreSubscriber(FindPresenter presenter, RxErrorHandler handler, Message message) {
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
            message.str = "target_detail_pushlist_more_success";
            message.obj = targetPushCardEntityResponse.body();
            message.handleMessageToTarget();
        } else {
            // A non-2xx reply, say 500, becomes a FailedHttpException with code 500 and the
            // extracted server message. It then follows the onError path: the RxErrorHandler
            // first, then the failure Message.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(targetPushCardEntityResponse), targetPushCardEntityResponse.code()));
        }
    }
}
