/*
 * Reports the outcome of a MinePresenter unread-state request to the view: what 12 with the
 * UnreadStateEntity body when the status is 2xx, what 1000 with an error text otherwise. A non-2xx
 * reply is turned into a FailedHttpException holding the extracted message and code, then handled
 * exactly like a network failure.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.UnreadStateEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class UnreadStateSubscriber extends ErrorHandleSubscriber<Response<UnreadStateEntity>> {
  final Message message;
  final MinePresenter presenter;

  UnreadStateSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
    super(rxErrorHandler);
    this.presenter = presenter;
    this.message = message;
  }

  @Override
  public void onError(Throwable t) {
    super.onError(t);
    this.message.what = 1000;
    // Reads MinePresenter's mContext to produce the text placed in obj.
    this.message.obj = ErrorMessageUtils.getErrorMessage(this.presenter.mContext, t);
    this.message.handleMessageToTarget();
  }

  @Override
  public void onNext(Response<UnreadStateEntity> response) {
    if (response.isSuccessful()) {
      this.message.what = 12;
      this.message.obj = response.body();
      this.message.handleMessageToTarget();
      return;
    }
    onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
  }
}
