/*
 * Turns the Response from a comment request into a Message for the view. A 2xx reply is dispatched
 * with what 22 and the body in obj. Any other status goes through onError, which first reports to
 * the RxErrorHandler and then dispatches what 1000 with readable error text built from the
 * presenter's context.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class CommentSubscriber extends ErrorHandleSubscriber<Response<Object>> {

    final PunchCardPresenter presenter;
    final Message message;

    CommentSubscriber(PunchCardPresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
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
    public void onNext(Response<Object> objectResponse) {
        if (objectResponse.isSuccessful()) {
            message.what = 22;
            message.obj = objectResponse.body();
            message.handleMessageToTarget();
        } else {
            // arg1 is written before onError runs, so the failure Message still carries 409
            // whatever the real status was. For example, on a 500 reply arg1 becomes 409, a
            // FailedHttpException with code 500 reaches onError, and the target receives what 1000
            // with arg1 409.
            message.arg1 = 409;
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(objectResponse), objectResponse.code()));
        }
    }
}
