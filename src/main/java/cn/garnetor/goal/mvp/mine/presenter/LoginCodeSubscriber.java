/*
 * Handles the reply to WalletPresenter.requestLoginCode3: on a 2xx status it sends what 12345 with
 * the untyped body to the message's target; otherwise it wraps the error text and status code in a
 * FailedHttpException.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class LoginCodeSubscriber extends ErrorHandleSubscriber<Response<Object>> {
  final Message message;
  final WalletPresenter presenter;

  LoginCodeSubscriber(WalletPresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
    super(rxErrorHandler);
    this.presenter = presenter;
    this.message = message;
  }

  @Override
  public void onNext(Response<Object> response) {
    if (response.isSuccessful()) {
      this.message.what = 12345;
      this.message.obj = response.body();
      this.message.handleMessageToTarget();
      return;
    }
    // onError is not overridden, so this failure goes only to the inherited RxErrorHandler
    // handling and no message reaches the target.
    onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
  }
}
