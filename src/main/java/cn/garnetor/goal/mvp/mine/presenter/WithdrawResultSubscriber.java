/*
 * Handles the reply to WalletPresenter.withdrawMoney: a 2xx status sends what 12347 with the
 * WithDrawResultEntity body to the message's target.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.WithDrawResultEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class WithdrawResultSubscriber extends ErrorHandleSubscriber<Response<WithDrawResultEntity>> {
  final Message message;
  final WalletPresenter presenter;

  WithdrawResultSubscriber(WalletPresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
    super(rxErrorHandler);
    this.presenter = presenter;
    this.message = message;
  }

  @Override
  public void onNext(Response<WithDrawResultEntity> response) {
    if (response.isSuccessful()) {
      this.message.what = 12347;
      this.message.obj = response.body();
      this.message.handleMessageToTarget();
      return;
    }
    // A status outside 200 to 299, for example 400, becomes a FailedHttpException with code 400
    // that only the inherited onError handles, so no message is sent.
    onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
  }
}
