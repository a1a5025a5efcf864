/*
 * Handles the reply to a like request sent for one entry. On 2xx it fills the Message with the
 * ZanLevelEntity body and dispatches it. Failures, including non-2xx replies rewrapped as
 * FailedHttpException with code and server message, go to the inherited onError and the
 * RxErrorHandler instead of the view.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.ZanLevelEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class NoInterestZanSubscriber extends ErrorHandleSubscriber<Response<ZanLevelEntity>> {

    final FindPresenter presenter;
    final Message message;
    final int position;

    NoInterestZanSubscriber(FindPresenter presenter, RxErrorHandler handler, Message message, int position) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onNext(Response<ZanLevelEntity> zanLevelEntityResponse) {
        if (zanLevelEntityResponse.isSuccessful()) {
            message.str = "find_commend_nointrest_zan_success";
            message.obj = zanLevelEntityResponse.body();
            // what is reused to carry the position given at construction, so the receiver knows
            // which entry the result belongs to; a subscriber built with 3 sends what 3.
            message.what = position;
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(zanLevelEntityResponse), zanLevelEntityResponse.code()));
        }
    }
}
