/*
 * Handles one Retrofit response carrying a RedPackageNumberEntity and reports it through the
 * presenter's Message. A successful response sends what 30 with the body; Retrofit gives a null
 * body for empty replies such as 204. Any failure sends what 1000 and arg1 301, with error text
 * from the presenter's context.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.mvp.common.model.entity.RedPackageNumberEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

/**
 * 红包数量信息的返回
 */
class RedPackageNumberSubscriber extends ErrorHandleSubscriber<Response<RedPackageNumberEntity>> {
    final MinePresenter presenter;
    final Message message;

    RedPackageNumberSubscriber(MinePresenter presenter, RxErrorHandler rxErrorHandler, Message
                message) {
            super(rxErrorHandler);
            this.presenter = presenter;
            this.message = message;
        }

        @Override
        public void onError(Throwable t) {
            // Runs the RxErrorHandler handling first, for both real stream errors and the
            // FailedHttpException that onNext builds.
            super.onError(t);
            message.what = 1000;
            message.arg1 = 301;
            message.obj = ErrorMessageUtils.getErrorMessage(presenter.mContext, t);
            message.handleMessageToTarget();
        }

        @Override
        public void onNext(Response<RedPackageNumberEntity> response) {
            if (response.isSuccessful()) {
                message.what = 30;
                message.obj = response.body();
                message.handleMessageToTarget();
            } else {
                String errorMessage = ErrorMessageUtil.extractErrorMessage(response);
                // The status code is kept with the extracted text, so a 500 reply reaches the view
                // exactly like a network failure: what 1000, arg1 301.
                onError(new FailedHttpException(errorMessage, response.code()));
            }
        }
    }
