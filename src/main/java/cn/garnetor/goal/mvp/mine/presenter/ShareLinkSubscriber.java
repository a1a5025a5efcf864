/*
 * Reports a ShareLinkBean reply to the Message's target. A 2xx body goes out as what 24, and a
 * non-2xx status or thrown error goes out as what 1000 with the text ErrorMessageUtils gives for
 * the throwable. A bad status reaches that text through a FailedHttpException that holds the
 * extracted error body message and the status code.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.ShareLinkBean;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class ShareLinkSubscriber extends ErrorHandleSubscriber<Response<ShareLinkBean>> {
    final MinePresenter presenter;
    final Message message;

    ShareLinkSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        // The RxErrorHandler handles t first; only then is message filled and handleMessageToTarget() called.
        super.onError(t);
        message.what = 1000;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<ShareLinkBean> value) {
        if (value.isSuccessful()) {
            //显示界面数据
            message.what = 24;
            // obj is the converted ShareLinkBean, or null if the 2xx reply had no body.
            message.obj = value.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(value), value.code()));
        }
    }
}
