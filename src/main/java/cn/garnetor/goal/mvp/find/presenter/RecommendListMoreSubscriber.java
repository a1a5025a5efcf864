/*
 * Handles the response for the next page of the recommended list and forwards it to the view via
 * the shared Message. On a 2xx status the body becomes obj under the more-success tag; otherwise
 * the status and extracted server message become a FailedHttpException, and onError sends readable
 * text under the more-failed tag. Transport errors take that same onError path.
 */
package cn.garnetor.goal.mvp.find.presenter;

import cn.garnetor.goal.app.utils.http.ErrorMessageUtils;
import cn.garnetor.goal.app.utils.http.FailedHttpException;
import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;
import cn.garnetor.goal.mvp.common.utils.ErrorMessageUtil;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

/**
 * 推荐列表加载更多回调
 */
class RecommendListMoreSubscriber extends ErrorHandleSubscriber<Response<FindRecommondLisEntity>> {
    final FindPresenter presenter;
    final Message message;

    /**
     * Each callback writes into this one Message, overwriting str and obj before handleMessageToTarget().
     */
    RecommendListMoreSubscriber(FindPresenter c, RxErrorHandler rxErrorHandler, Message m) {
        super(rxErrorHandler);
        presenter = c;
        message = m;
    }

    @Override
    public void onError(Throwable e) {
        // This tag differs from the one RecommendListSubscriber sends, so the view can tell a
        // failed next page from a failed first load.
        message.str = "find_commend_list_more_failed";
        message.obj = (ErrorMessageUtils.getErrorMessage(presenter.mContext, e));
        message.handleMessageToTarget();
    }

    @Override
    public void onNext(Response<FindRecommondLisEntity> responseData) {
        if (responseData.isSuccessful()) {
            message.str = "find_commend_list_more_success";
            message.obj = responseData.body();
            message.handleMessageToTarget();
        } else {
            // Calling onError directly keeps a single failure path for HTTP and network errors.
            onError(new FailedHttpException(ErrorMessageUtil.extractErrorMessage(responseData), responseData.code()));
        }
    }
}
