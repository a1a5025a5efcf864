/*
 * Delivers a page of wallet records requested by WalletPresenter.getWalletRecord2: what 8 with the
 * MyWalletRecordEntity body for a 2xx status, what 1000 with an error text otherwise. A non-2xx
 * reply such as 500 becomes a FailedHttpException with code 500 and joins the same onError path as
 * network errors.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.MyWalletRecordEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class WalletRecordSubscriber extends ErrorHandleSubscriber<Response<MyWalletRecordEntity>> {
  final Message message;
  final WalletPresenter presenter;

  WalletRecordSubscriber(WalletPresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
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
  public void onNext(Response<MyWalletRecordEntity> response) {
    if (response.isSuccessful()) {
      this.message.what = 8;
      this.message.obj = response.body();
      this.message.handleMessageToTarget();
      return;
    }
    onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
  }
}
