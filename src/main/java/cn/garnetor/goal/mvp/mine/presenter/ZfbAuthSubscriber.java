/*
 * Handles the zfb binding reply from WalletPresenter.zfbAuth: a 2xx status sends what 1520 with
 * the BindAuthEntity body to the message's target.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.BindAuthEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class ZfbAuthSubscriber extends ErrorHandleSubscriber<Response<BindAuthEntity>> {
  final Message message;
  final WalletPresenter presenter;

  ZfbAuthSubscriber(WalletPresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
    super(rxErrorHandler);
    this.presenter = presenter;
    this.message = message;
  }

  @Override
  public void onNext(Response<BindAuthEntity> response) {
    if (response.isSuccessful()) {
      this.message.what = 1520;
      this.message.obj = response.body();
      this.message.handleMessageToTarget();
      return;
    }
    // The error text and status code are wrapped in a FailedHttpException and handled by the
    // inherited onError alone, so the target gets no message.
    onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
  }
}
