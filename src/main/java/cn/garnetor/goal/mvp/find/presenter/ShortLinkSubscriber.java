/*
 * Turns the reply to a short-link request into a Message. A 2xx reply is tagged "short_link" with
 * the ShareLinkBean body. Anything else is tagged "short_link_failed" with readable error text. A
 * non-2xx status is wrapped as a FailedHttpException with the server message and code, so HTTP
 * failures and network errors share one failure path.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.ShareLinkBean;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class ShortLinkSubscriber extends ErrorHandleSubscriber<Response<ShareLinkBean>> {
    final FindPresenter presenter;
    final Message message;

    ShortLinkSubscriber(FindPresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        // super.onError runs first, so the RxErrorHandler given to the constructor sees the error
        // before the view gets the Message.
        super.onError(t);

        message.str = "short_link_failed";
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<ShareLinkBean> shareLinkBeanResponse) {
        if (shareLinkBeanResponse.isSuccessful()) {
            message.str = "short_link";
            message.obj = shareLinkBeanResponse.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(shareLinkBeanResponse), shareLinkBeanResponse.code()));
        }
    }
}
