/*
 * Handles the wx binding reply from WalletPresenter.wxAuth: on a 2xx status it sends what 1510
 * with the BindAuthEntity body to the message's target.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.BindAuthEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class WxAuthSubscriber extends ErrorHandleSubscriber<Response<BindAuthEntity>> {
  final Message message;
  final WalletPresenter presenter;

  WxAuthSubscriber(WalletPresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
    super(rxErrorHandler);
    this.presenter = presenter;
    this.message = message;
  }

  @Override
  public void onNext(Response<BindAuthEntity> response) {
    if (response.isSuccessful()) {
      this.message.what = 1510;
      this.message.obj = response.body();
      this.message.handleMessageToTarget();
      return;
    }
    // onError is inherited unchanged, so a failed bind reaches the RxErrorHandler but never the
    // message target.
    onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
  }
}
