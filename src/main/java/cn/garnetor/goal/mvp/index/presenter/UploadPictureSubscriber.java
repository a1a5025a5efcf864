/*
 * Subscriber for the picture upload that MainPresenter.uploadPicture2 starts. A successful reply
 * posts its UploadPictureEntity under mine_uploadpicture_diolog. A failed reply becomes a
 * FailedHttpException for the inherited onError, so the view gets no message on failure.
 */
package cn.garnetor.goal.mvp.index.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.UploadPictureEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class UploadPictureSubscriber extends ErrorHandleSubscriber<Response<UploadPictureEntity>> {

    final MainPresenter presenter;
    final Message message;

    UploadPictureSubscriber(MainPresenter presenter,RxErrorHandler errorHandler,
                                   Message message) {
        super(errorHandler);
        this.presenter=presenter;
        this.message=message;
    }

    @Override
    public void onNext(Response<UploadPictureEntity> response) {
        if(response.isSuccessful()){
            message.str="mine_uploadpicture_diolog";
            message.obj=response.body();
            message.handleMessageToTarget();
        }else {
            // The failure is raised from inside onNext so that it goes through the same error path
            // as a network exception.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
