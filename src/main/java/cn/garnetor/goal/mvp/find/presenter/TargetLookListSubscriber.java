/*
 * Routes a look-list reply to the view. A 2xx reply gives str "target_detail_looklist_success"
 * with the LookListEntity body in obj. A non-2xx status becomes a FailedHttpException and, like
 * any network error, ends in onError, which sends "target_detail_looklist_failed" with text from
 * ErrorMessageUtils.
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

class TargetLookListSubscriber extends ErrorHandleSubscriber<Response<LookListEntity>> {

    final FindPresenter presenter;
    final Message message;

    TargetLookListSubscriber(FindPresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        // Reports to the RxErrorHandler from the constructor before the view is told.
        super.onError(t);
        message.str = "target_detail_looklist_failed";
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<LookListEntity> lookListEntityResponse) {
        if (lookListEntityResponse.isSuccessful()) {
            // obj may be null on a 2xx reply with no body, such as a 204, so the receiver must
            // check it before use.
            message.str = "target_detail_looklist_success";
            message.obj = lookListEntityResponse.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(lookListEntityResponse), lookListEntityResponse.code()));
        }
    }
}
