/*
 * Handles the zfb binding-info reply from WalletPresenter.getZfbAuthInfo, sending what 152 with
 * the BindAuthEntity body on a 2xx status. It shares that body type with the two bind subscribers,
 * so in the message only the what code distinguishes them.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.BindAuthEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class ZfbAuthInfoSubscriber extends ErrorHandleSubscriber<Response<BindAuthEntity>> {
  final Message message;
  final WalletPresenter presenter;

  ZfbAuthInfoSubscriber(WalletPresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
    super(rxErrorHandler);
    this.presenter = presenter;
    this.message = message;
  }

  @Override
  public void onNext(Response<BindAuthEntity> response) {
    if (response.isSuccessful()) {
      this.message.what = 152;
      this.message.obj = response.body();
      this.message.handleMessageToTarget();
      return;
    }
    // Failures go only to the inherited RxErrorHandler handling; no message is sent.
    onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
  }
}
