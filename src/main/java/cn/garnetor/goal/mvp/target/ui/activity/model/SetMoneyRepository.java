/*
 * Model for the payment screen. Each method calls the matching GoalService method on the object
 * that mRepositoryManager.b returns for GoalService.class. It returns that Observable without
 * subscribing, so threading, retry and disposal are left to SetMoneyPresenter.
 */
package cn.garnetor.goal.mvp.target.ui.activity.model;

import cn.garnetor.goal.app.base.BaseModel;
import cn.garnetor.goal.mvp.common.model.entity.PaySuccessResult;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.Balance;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.WXPayMent;

import io.reactivex.Observable;

import me.jessyan.art.mvp.d_2;

import okhttp3.RequestBody;

import retrofit2.Response;

public class SetMoneyRepository extends BaseModel {
    public SetMoneyRepository(d_2 repositoryManager) {
        super(repositoryManager);
    }

    public Observable<Response<Balance>> getBlance() {
        return mRepositoryManager.b(GoalService.class).getBalance();
    }

    /**
     * All three submitPayment variants use this one call; goalId fills the path segment and body
     * is sent unchanged.
     */
    public Observable<Response<WXPayMent>> payMoney(String goalId, RequestBody body) {
        return mRepositoryManager.b(GoalService.class).payMent(goalId, body);
    }

    public Observable<Response<PaySuccessResult>> verPayMentResult(String goalId) {
        return mRepositoryManager.b(GoalService.class).verPayMentResult(goalId);
    }

}
