/*
 * Subscriber for the profile update that MainPresenter.updateUserInfo2 starts. A 2xx reply posts
 * its BaseResponse body under mine_update_diolog. A non-2xx reply becomes a FailedHttpException
 * passed to the inherited onError, so the view gets no message on failure.
 */
package cn.garnetor.goal.mvp.index.presenter;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class UpdateUserInfoSubscriber extends ErrorHandleSubscriber<Response<BaseResponse>> {

    final MainPresenter presenter;
    final Message message;

    UpdateUserInfoSubscriber(MainPresenter presenter,RxErrorHandler errorHandler,
                                   Message message) {
        super(errorHandler);
        this.presenter=presenter;
        this.message=message;
    }

    @Override
    public void onNext(Response<BaseResponse> response) {
        if(response.isSuccessful()){
            message.str="mine_update_diolog";
            message.obj=response.body();
            message.handleMessageToTarget();
        }else {
            // The status code and the text extracted from the error reply are kept in the
            // exception for the shared error handler.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
