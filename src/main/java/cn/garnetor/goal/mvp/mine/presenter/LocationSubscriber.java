/*
 * Turns the location-list response into a Message for its target. A successful HTTP response sends
 * the body with what 6, and any failure sends error text with what 1000.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.LocationEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import java.util.List;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class LocationSubscriber extends ErrorHandleSubscriber<Response<List<LocationEntity>>> {
    final MinePresenter presenter;
    final Message message;

    LocationSubscriber(MinePresenter presenter, RxErrorHandler handler, Message message) {
        super(handler);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onNext(Response<List<LocationEntity>> response) {
        if (response.isSuccessful()) {
            this.message.what = 6;
            this.message.obj = response.body();
            this.message.handleMessageToTarget();
            return;
        }
        // A non-2xx status still arrives through onNext, so it is wrapped with its status code and
        // sent through onError by hand.
        onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(response), response.code()));
    }

    @Override
    public void onError(Throwable e) {
        // The superclass passes the error to the shared RxErrorHandler before the same Message is
        // refilled with error text.
        super.onError(e);
        this.message.what = 1000;
        this.message.obj = ErrorMessageUtils.getErrorMessage(this.presenter.mContext, e);
        this.message.handleMessageToTarget();
    }
}
