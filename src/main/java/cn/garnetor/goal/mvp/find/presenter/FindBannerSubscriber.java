/*
 * Maps the banner request's Response onto the caller's Message, setting str to a success or
 * failure key that the receiver can tell apart. A 2xx reply carries the BannerEntity body in obj.
 * A non-2xx reply is rewrapped as a FailedHttpException with the server's message and status code
 * and takes the same failure path as network errors, so the view sees one failure key either way.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.BannerEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class FindBannerSubscriber extends ErrorHandleSubscriber<Response<BannerEntity>> {

    final FindPresenter presenter;
    final Message message;

    FindBannerSubscriber(FindPresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        message.str = "find_commend_head_failed";
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<BannerEntity> bannerEntityResponse) {
        if (bannerEntityResponse.isSuccessful()) {
            message.str = "find_commend_head_success";
            // obj is null if a 2xx reply has no body, such as a 204.
            message.obj = bannerEntityResponse.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(bannerEntityResponse), bannerEntityResponse.code()));
        }
    }
}
