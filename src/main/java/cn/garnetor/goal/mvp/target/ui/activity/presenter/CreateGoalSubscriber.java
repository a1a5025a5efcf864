/*
 * Handles the create-goal reply for TargetPresenter.createGoal. A 2xx body goes to the message
 * target, marked by str "1" rather than by a what code. Every failure, including a non-2xx reply
 * rethrown as FailedHttpException, is first passed to the RxErrorHandler by super.onError, and
 * then jb is called on the message target.
 */
package cn.garnetor.goal.mvp.target.ui.activity.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.CreatGoal;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class CreateGoalSubscriber extends ErrorHandleSubscriber<Response<CreatGoal>> {
    final TargetPresenter presenter;
    final Message message;

    CreateGoalSubscriber(TargetPresenter presenter, RxErrorHandler errorHandler, Message message) {
        super(errorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        message.getTarget().jb();
    }

    @Override
    public void onNext(Response<CreatGoal> response) {
        if (response.isSuccessful()) {
            message .str = "1";
            message.obj = response.body();
            message.handleMessageToTarget();
        } else {
            // Routing the HTTP error through onError means jb also runs for it, just as for a
            // network failure.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
