/*
 * Converts a wallet record reply into a Message. A 2xx reply sends "find_montey_all_list_success"
 * with the MyWalletRecordEntity body. Non-2xx statuses, wrapped in a FailedHttpException with code
 * and server message, and network errors both end in onError. There the RxErrorHandler is told
 * first, then "find_montey_all_list_failed" goes out with text from ErrorMessageUtils.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.MyWalletRecordEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class WalletRecordListSubscriber extends ErrorHandleSubscriber<Response<MyWalletRecordEntity>> {

    final FindPresenter presenter;
    final Message message;

    WalletRecordListSubscriber(FindPresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);

        message.str = "find_montey_all_list_failed";
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<MyWalletRecordEntity> myWalletRecordEntityResponse) {
        if (myWalletRecordEntityResponse.isSuccessful()) {
            message.str = "find_montey_all_list_success";
            message.obj = myWalletRecordEntityResponse.body();
            // The Message is sent from whichever thread delivers onNext.
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(myWalletRecordEntityResponse), myWalletRecordEntityResponse.code()));
        }
    }
}
