/*
 * Gathers the Find module's remote calls for presenters as Observables of Retrofit Response
 * wrappers, so callers see the HTTP status as well as the body. Each method asks the inherited
 * mRepositoryManager for a service interface through b. It then forwards its arguments unchanged
 * to the matching method, with nothing cached or transformed here. Most calls go to FindService,
 * while getShortLink goes to MineService.
 */
package cn.garnetor.goal.mvp.find.model;

import cn.garnetor.goal.app.base.BaseModel;
import cn.garnetor.goal.mvp.common.model.api.service.FindService;
import cn.garnetor.goal.mvp.common.model.entity.BannerEntity;
import cn.garnetor.goal.mvp.common.model.entity.FindLookListEntity;
import cn.garnetor.goal.mvp.common.model.entity.FindLookNumEntity;
import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;
import cn.garnetor.goal.mvp.common.model.entity.LookListEntity;
import cn.garnetor.goal.mvp.common.model.entity.MyWalletRecordEntity;
import cn.garnetor.goal.mvp.common.model.entity.ShareLinkBean;
import cn.garnetor.goal.mvp.common.model.entity.TargetDetailEntity;
import cn.garnetor.goal.mvp.common.model.entity.TargetPushCardEntity;
import cn.garnetor.goal.mvp.common.model.entity.ZanLevelEntity;
import cn.garnetor.goal.mvp.mine.model.MineService;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.art.mvp.d_2;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.QueryMap;

public class FindRepository extends BaseModel {

    public FindRepository(d_2 repositoryManager) {
        super(repositoryManager);
    }

    /*
     * 请求 FIND 首页
     */
    public Observable<Response<BannerEntity>> requestFindHead(){
        return mRepositoryManager.b(FindService.class)
                .requestFindHead();
    }

    public Observable<Response<FindRecommondLisEntity>> requestFindCommendLis(@QueryMap Map<String,String> params){
        return  mRepositoryManager.b(FindService.class)
                .requestFindCommendLis(params);
    }

    /**
     * The num flag picks the endpoint: exactly 0 calls requestLookCommendLis, and any other value,
     * such as 1 or -1, calls requestHisLookCommendLis with the same params.
     */
    public Observable<Response<FindLookListEntity>> requestLookCommendLis(@QueryMap Map<String,String> params,int num){
        if (num == 0) {
            return mRepositoryManager.b(FindService.class)
                    .requestLookCommendLis(params);
        } else {
            return mRepositoryManager.b(FindService.class)
                    .requestHisLookCommendLis(params);
        }
    }

    /**
     * The request body is built by the caller and passed through untouched; the same holds for
     * every other RequestBody method in this class.
     */
    public Observable<Response<ZanLevelEntity>> request_zan(RequestBody requestBody){
        return mRepositoryManager.b(FindService.class)
                .request_zan(requestBody);
    }

    public Observable<Response<Object>> request_report(RequestBody requestBody){
        return mRepositoryManager.b(FindService.class)
                .request_report(requestBody);
    }

    public Observable<Response<Object>> request_go_look(RequestBody requestBody){
        return mRepositoryManager.b(FindService.class)
                .request_go_look(requestBody);
    }

    public Observable<Response<Object>> getCancelLook(String userId){
        return  mRepositoryManager.b(FindService.class)
                .getCancelLook(userId);
    }

    public Observable<Response<TargetDetailEntity>> getTargetDetail(String signId){
        return mRepositoryManager.b(FindService.class)
                .getTargetDetail(signId);
    }

    /**
     * userId and the params map go to the service as two separate arguments; no keys are added or
     * removed here.
     */
    public Observable<Response<TargetPushCardEntity>> getTargetPushCardList(String userId, @QueryMap Map<String, String> params) {
        return mRepositoryManager.b(FindService.class)
                .getTargetPushCardList(userId, params);
    }

    public Observable<Response<FindLookNumEntity>> getLookDataNum(){
        return mRepositoryManager.b(FindService.class)
                .getLookDataNum();
    }

    public Observable<Response<LookListEntity>> getTargetLookList(String userId, Map<String,String> params){
        return mRepositoryManager.b(FindService.class)
                .getTargetLookList(userId, params);
    }
    //获取短链接
    public Observable<Response<ShareLinkBean>> getShortLink(RequestBody requestBody){
        // The only method here that uses MineService instead of FindService; PunchCardRepository
        // forwards the same call in the same way.
        return mRepositoryManager.b(MineService.class)
                .getShortLink(requestBody);
    }
    /**
     * currentPage and pageSize are forwarded as given, with no range check, so the paging rules
     * are the service's.
     */
    public Observable<Response<MyWalletRecordEntity>> getWalletRecord( int currentPage,int pageSize){
        return mRepositoryManager.b(FindService.class)
                .getWalletRecord(currentPage,pageSize);
    }
}
