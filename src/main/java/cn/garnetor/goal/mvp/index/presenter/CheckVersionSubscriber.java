/*
 * Subscriber for the version check that MainPresenter.checkVersion2 starts. A 2xx response posts
 * its CheckVersionEntity under main_setting_checkversion. Both non-2xx replies and stream errors
 * end in main_setting_checkversion_FAILED, so the view always gets a message.
 */
package cn.garnetor.goal.mvp.index.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.CheckVersionEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class CheckVersionSubscriber extends ErrorHandleSubscriber<Response<CheckVersionEntity>> {

    final MainPresenter presenter;
    final Message message;

    CheckVersionSubscriber(MainPresenter presenter, RxErrorHandler errorHandler,
                                  Message message) {
        super(errorHandler);
        this.presenter=presenter;
        this.message=message;
    }

    /**
     * Overrides onError without calling super, so the shared RxErrorHandler never sees
     * version-check failures and the view learns only that the check failed, not why.
     */
    @Override
    public void onError(Throwable e) {
        // obj is not set here, so it keeps whatever the Message already carried.
        message.str="main_setting_checkversion_FAILED";
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<CheckVersionEntity> response) {
        if(response.isSuccessful()){
            message.str="main_setting_checkversion";
            message.obj=response.body();
            message.handleMessageToTarget();
        }else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
