/*
 * Turns the reply to SettingPresenter's version check into a Message for the view: what 2 with the
 * body when the HTTP status is 2xx, otherwise what 2001. A non-2xx reply, say 404, is rewrapped as
 * a FailedHttpException with code 404 and sent through onError, so HTTP failures and network
 * errors share one path.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import android.util.Log;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.CheckVersionEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class CheckVersionSubscriber extends ErrorHandleSubscriber<Response<CheckVersionEntity>> {
  final Message message;
  final SettingPresenter presenter;

  CheckVersionSubscriber(SettingPresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
    super(rxErrorHandler);
    this.presenter = presenter;
    this.message = message;
  }

  @Override
  public void onError(Throwable t) {
    super.onError(t);
    // No obj is set here, so the target gets only the code.
    this.message.what = 2001;
    this.message.handleMessageToTarget();
    Log.i(this.presenter.TAG, "onError: t：" + t.getMessage());
  }

  @Override
  public void onNext(Response<CheckVersionEntity> response) {
    if (response.isSuccessful()) {
      this.message.what = 2;
      this.message.obj = response.body();
      this.message.handleMessageToTarget();
      return;
    }
    onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
  }
}
