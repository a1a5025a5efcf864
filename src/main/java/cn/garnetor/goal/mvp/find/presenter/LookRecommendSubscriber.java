/*
 * Reports the result of a look request on one recommended-list item, sending the 2xx body to the
 * view with the item position in what. With no onError override, failures and non-2xx statuses go
 * to the inherited ErrorHandleSubscriber handling with the given RxErrorHandler, and no Message is
 * sent.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

/**
 * 推荐列表围观
 */
class LookRecommendSubscriber extends ErrorHandleSubscriber<Response<Object>> {
    final FindPresenter presenter;
    final Message message;
    /**
     * Index of the list item, copied into message.what so the view knows which row to update.
     */
    final int position;

    LookRecommendSubscriber(FindPresenter c, RxErrorHandler rxErrorHandler, Message m, int p) {
        super(rxErrorHandler);
        presenter = c;
        message = m;
        position = p;
    }

    @Override
    public void onNext(Response<Object> responseData) {
        if (responseData.isSuccessful()) {
            message.str = "find_commend_list_look_success";
            message.what = position;
            message.obj = responseData.body();
            message.handleMessageToTarget();
        } else {
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(responseData), responseData.code()));
        }
    }
}
