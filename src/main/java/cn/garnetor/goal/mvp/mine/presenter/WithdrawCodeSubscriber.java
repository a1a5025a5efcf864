/*
 * Handles the code-verification reply from WalletPresenter.verifyWithdrawCode: a 2xx status sends
 * what 12346 with the WithDrawCodeEntity body to the message's target.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.WithDrawCodeEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class WithdrawCodeSubscriber extends ErrorHandleSubscriber<Response<WithDrawCodeEntity>> {
  final Message message;
  final WalletPresenter presenter;

  WithdrawCodeSubscriber(WalletPresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
    super(rxErrorHandler);
    this.presenter = presenter;
    this.message = message;
  }

  @Override
  public void onNext(Response<WithDrawCodeEntity> response) {
    if (response.isSuccessful()) {
      this.message.what = 12346;
      this.message.obj = response.body();
      this.message.handleMessageToTarget();
      return;
    }
    // Without an onError override, this failure goes only to the inherited RxErrorHandler
    // handling, and the target gets no message.
    onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
  }
}
