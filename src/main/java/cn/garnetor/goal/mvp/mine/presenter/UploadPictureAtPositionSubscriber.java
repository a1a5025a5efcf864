/*
 * Reports the upload of one picture back to the view, tagged with the slot it belongs to. The
 * position given at construction is written to arg1 on both paths. With position 2, the view gets
 * what 5, arg1 2 and the UploadPictureEntity on success. On failure it gets what 401, arg1 2 and
 * error text, after the RxErrorHandler has seen the error.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.UploadPictureEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class UploadPictureAtPositionSubscriber extends ErrorHandleSubscriber<Response<UploadPictureEntity>> {
    final MinePresenter presenter;
    final Message message;
    /**
     * Index the caller assigns to this upload; it is copied into arg1 so the view can match the
     * reply to its picture.
     */
    final int position;

    UploadPictureAtPositionSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message, int position) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        message.arg1 = position;
        message.what = 401;
        message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<UploadPictureEntity> response) {
        if (response.isSuccessful()) {
            message.what = 5;
            message.obj = response.body();
            message.arg1 = position;
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
        }
    }
}
