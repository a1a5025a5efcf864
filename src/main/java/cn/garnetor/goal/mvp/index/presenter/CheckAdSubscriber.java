/*
 * Subscriber for the ad check that MainPresenter.checkAd2 starts. A 2xx response posts the ad list
 * to the message's target under the key main_ad_checkbox. A non-2xx response is turned into a
 * FailedHttpException and passed to the inherited onError, so this class posts nothing to the view
 * on failure.
 */
package cn.garnetor.goal.mvp.index.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.AdEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import java.util.List;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class CheckAdSubscriber extends ErrorHandleSubscriber<Response<List<AdEntity>>> {

    final MainPresenter presenter;
    final Message message;

    CheckAdSubscriber(MainPresenter presenter, RxErrorHandler errorHandler,
                                  Message message) {
        super(errorHandler);
        this.presenter=presenter;
        this.message=message;
    }

    @Override
    public void onNext(Response<List<AdEntity>> response) {
        if(response.isSuccessful()){
            message.str="main_ad_checkbox";
            // The body can be null for an empty successful reply, and it is passed on as is.
            message.obj=response.body();
            message.handleMessageToTarget();
        }else {
            // The error text comes from ErrorMessageUtil and the HTTP status code travels with the
            // exception.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
