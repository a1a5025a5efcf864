/*
 * Handles SettingPresenter's profile-update reply: a 2xx status sends what 3 with the BaseResponse
 * body to the message's target, and any other status becomes a FailedHttpException passed to
 * onError.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import android.util.Log;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class UpdateInfoSubscriber extends ErrorHandleSubscriber<Response<BaseResponse>> {
  final Message message;
  final SettingPresenter presenter;

  UpdateInfoSubscriber(SettingPresenter presenter, RxErrorHandler rxErrorHandler, Message message) {
    super(rxErrorHandler);
    this.presenter = presenter;
    this.message = message;
  }

  @Override
  public void onError(Throwable t) {
    super.onError(t);
    // After the inherited handling, the failure is only logged under the presenter's TAG; the
    // message is never sent, so the target hears nothing when the update fails.
    Log.i(this.presenter.TAG, "onError: t：" + t.getMessage());
  }

  @Override
  public void onNext(Response<BaseResponse> response) {
    if (response.isSuccessful()) {
      this.message.what = 3;
      this.message.obj = response.body();
      this.message.handleMessageToTarget();
      return;
    }
    onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
  }
}
