/*
 * Turns the reply to WalletPresenter's withdrawal check into a Message for the view: what 666 with
 * the body on a 2xx status, what 1000 with an error text otherwise. A non-2xx reply becomes a
 * FailedHttpException carrying the extracted message and status code, then takes the same onError
 * path as a network error.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.CheckWithDrawEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class CheckWithdrawSubscriber extends ErrorHandleSubscriber<Response<CheckWithDrawEntity>> {
  final Message message;
  final WalletPresenter presenter;

  CheckWithdrawSubscriber(WalletPresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
    super(rxErrorHandler);
    this.presenter = presenter;
    this.message = message;
  }

  @Override
  public void onError(Throwable t) {
    super.onError(t);
    this.message.what = 1000;
    // Reads WalletPresenter's package-visible context, which its onDestroy sets to null.
    this.message.obj = ErrorMessageUtils.getErrorMessage(this.presenter.context, t);
    this.message.handleMessageToTarget();
  }

  @Override
  public void onNext(Response<CheckWithDrawEntity> response) {
    if (response.isSuccessful()) {
      this.message.what = 666;
      this.message.obj = response.body();
      this.message.handleMessageToTarget();
      return;
    }
    onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
  }
}
