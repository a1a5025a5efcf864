/*
 * Dispatches the caller's Message only when the report request returns 2xx, with the body in obj.
 * Any other status is wrapped in a FailedHttpException carrying the server message and code. Like
 * network errors, it goes to the inherited onError and the RxErrorHandler given to the
 * constructor, so no Message reaches the view on failure.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class NoInterestReportSubscriber extends ErrorHandleSubscriber<Response<Object>> {

    final FindPresenter presenter;
    final Message message;

    NoInterestReportSubscriber(FindPresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onNext(Response<Object> objectResponse) {
        if (objectResponse.isSuccessful()) {
            message.str = "find_commend_nointrest_report_success";
            message.obj = objectResponse.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(objectResponse), objectResponse.code()));
        }
    }
}
