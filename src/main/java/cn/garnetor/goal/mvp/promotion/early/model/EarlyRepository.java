/*
 * Thin data layer for the early promotion screen: each method asks mRepositoryManager, through b,
 * for a service object by its interface class and returns that service's Observable without
 * changing it. The balance call goes through GoalService and every other call through
 * PromotionService. Nothing here subscribes or picks a thread; EarlyPresenter adds scheduling,
 * retries and a subscriber per call. Each result is wrapped in a Retrofit Response so the HTTP
 * status stays visible, and the subscribers branch on isSuccessful rather than relying on an error
 * signal.
 */
package cn.garnetor.goal.mvp.promotion.early.model;

import cn.garnetor.goal.app.base.BaseModel;
import cn.garnetor.goal.mvp.common.model.api.service.PromotionService;
import cn.garnetor.goal.mvp.common.model.entity.DoubleDouEntity;
import cn.garnetor.goal.mvp.common.model.entity.EarlyActivityEntity;
import cn.garnetor.goal.mvp.common.model.entity.EarlyPaySignEntity;
import cn.garnetor.goal.mvp.common.model.entity.FightStateEntity;
import cn.garnetor.goal.mvp.common.model.entity.PaySuccessResult;
import cn.garnetor.goal.mvp.common.model.entity.RepairProcessEntity;
import cn.garnetor.goal.mvp.target.ui.activity.model.GoalService;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.Balance;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.WXPayMent;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.d_2;

import okhttp3.RequestBody;

import retrofit2.Response;

public class EarlyRepository extends BaseModel {
    /**
     * The d_2 is passed straight to BaseModel; mRepositoryManager, used by every method below, is
     * inherited from there.
     */
    public EarlyRepository(d_2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The only method here that goes to GoalService instead of PromotionService.
     */
    public Observable<Response<Balance>> getBlance() {
        return mRepositoryManager.b(GoalService.class).getBalance();
    }

    public Observable<Response<EarlyActivityEntity>> getEarlyType() {
        return mRepositoryManager.b(PromotionService.class).getEarlyType();
    }

    /**
     * id is forwarded unchanged; EarlyPresenter.loadEarlySignPay passes its code argument here.
     */
    public Observable<Response<List<EarlyPaySignEntity>>> getEarlySignPay(String id) {
        return mRepositoryManager.b(PromotionService.class).getEarlySignPay(id);
    }

    public Observable<Response<RepairProcessEntity>> getRepairProcess(String id) {
        return mRepositoryManager.b(PromotionService.class).getRepairProcess(id);
    }

    /**
     * The list items are DoubleDouEntity; EarlyPresenter.loadEarlyTask routes them to
     * EarlySignTaskSubscriber.
     */
    public Observable<Response<List<DoubleDouEntity>>> getEarlyTask(String id) {
        return mRepositoryManager.b(PromotionService.class).getEarlyTask(id);
    }

    /**
     * type and the request body go to payMent unchanged; payBank, payAlipay and payWechat all
     * reach the server through this one method.
     */
    public Observable<Response<WXPayMent>> payMoney(String type, RequestBody id) {
        return mRepositoryManager.b(PromotionService.class).payMent(type,id);
    }

    /**
     * Called by EarlyPresenter.verifyPayResult with the id string it receives.
     */
    public Observable<Response<PaySuccessResult>> verPayMentResult(String id) {
        return mRepositoryManager.b(PromotionService.class).verPayMentResult(id);
    }

    public Observable<Response<FightStateEntity>> getFightState() {
        return mRepositoryManager.b(PromotionService.class).getFightState();
    }

}
