/*
 * Reports a ShareLinkBean reply through the caller's Message: a 2xx reply goes out as what 24 with
 * the bean as obj, and any failure as what 1000 with arg1 25 and an error text built from the
 * presenter's Context.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.ShareLinkBean;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class ShareLinkSubscriber extends ErrorHandleSubscriber<Response<ShareLinkBean>> {
    final PunchCardPresenter presenter;
    final Message message;

    ShareLinkSubscriber(PunchCardPresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        // Hands t to the RxErrorHandler given in the constructor before the message fields are
        // filled and handleMessageToTarget() is called.
        super.onError(t);
        // Set here rather than in onNext, so arg1 is 25 whether the failure was a request
        // exception or a non-2xx reply.
        message.arg1 = 25;
        message.what = 1000;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<ShareLinkBean> shareLinkBeanResponse) {
        // isSuccessful is true only for status 200 to 299; a 401 reply, for example, is wrapped
        // with its code and extracted message and sent through onError.
        if (shareLinkBeanResponse.isSuccessful()) {
            message.what = 24;
            message.obj = shareLinkBeanResponse.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(shareLinkBeanResponse), shareLinkBeanResponse.code()));
        }
    }
}
