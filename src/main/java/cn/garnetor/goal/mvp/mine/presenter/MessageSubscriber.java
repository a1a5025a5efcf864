/*
 * Delivers the outcome of a MinePresenter request for MessageEntity data to the view as a Message:
 * what 11 with the body for a 2xx status, what 1000 with an error text for any failure. Non-2xx
 * replies are rewrapped as FailedHttpException so they share the onError path with network errors.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.MessageEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class MessageSubscriber extends ErrorHandleSubscriber<Response<MessageEntity>> {
  final Message message;
  final MinePresenter presenter;

  MessageSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
    super(rxErrorHandler);
    this.presenter = presenter;
    this.message = message;
  }

  @Override
  public void onError(Throwable t) {
    // The inherited handling runs before the message is filled, so both the RxErrorHandler and the
    // target see each error.
    super.onError(t);
    this.message.what = 1000;
    this.message.obj = ErrorMessageUtils.getErrorMessage(this.presenter.mContext, t);
    this.message.handleMessageToTarget();
  }

  @Override
  public void onNext(Response<MessageEntity> response) {
    if (response.isSuccessful()) {
      this.message.what = 11;
      this.message.obj = response.body();
      this.message.handleMessageToTarget();
      return;
    }
    onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
  }
}
