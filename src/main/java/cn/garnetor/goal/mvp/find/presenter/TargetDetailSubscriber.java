/*
 * Passes the target detail reply to the view through the caller's Message. A 2xx reply yields str
 * "target_detail_head_success" and the TargetDetailEntity body. Any other status, or a network
 * error, yields "FIND_COMMEND_LIST_FAILED" with text built from the presenter's context. A
 * receiver matching on str must use both exact strings, including their case.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.TargetDetailEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class TargetDetailSubscriber extends ErrorHandleSubscriber<Response<TargetDetailEntity>> {

    final FindPresenter presenter;
    final Message message;

    TargetDetailSubscriber(FindPresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        message.str = "FIND_COMMEND_LIST_FAILED";
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<TargetDetailEntity> targetDetailEntityResponse) {
        if (targetDetailEntityResponse.isSuccessful()) {
            message.str = "target_detail_head_success";
            message.obj = targetDetailEntityResponse.body();
            message.handleMessageToTarget();
        } else {
            // For example, a 404 reply becomes a FailedHttpException with code 404 and the
            // server's extracted message, then follows onError.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(targetDetailEntityResponse), targetDetailEntityResponse.code()));
        }
    }
}
