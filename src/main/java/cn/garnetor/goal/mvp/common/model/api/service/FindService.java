/*
 * Declares Retrofit endpoints for discovery feeds, following (attention) lists, likes, reports,
 * wallet records and goal details. Paths have no leading slash, so they resolve relative to the
 * base URL's path. Methods returning Observable<Response<T>> emit for every HTTP status and leave
 * the status check to the caller; only network failures arrive as errors.
 */
package cn.garnetor.goal.mvp.common.model.api.service;

import cn.garnetor.goal.mvp.common.model.entity.BannerEntity;
import cn.garnetor.goal.mvp.common.model.entity.FindLookListEntity;
import cn.garnetor.goal.mvp.common.model.entity.FindLookNumEntity;
import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;
import cn.garnetor.goal.mvp.common.model.entity.LookListEntity;
import cn.garnetor.goal.mvp.common.model.entity.MyWalletRecordEntity;
import cn.garnetor.goal.mvp.common.model.entity.TargetDetailEntity;
import cn.garnetor.goal.mvp.common.model.entity.TargetPushCardEntity;
import cn.garnetor.goal.mvp.common.model.entity.ZanLevelEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface FindService {

    /**
     * Each map entry is sent as one query parameter, so paging and filters are chosen entirely by
     * the caller.
     */
    @GET("v1/fe/sign/recommend/")
    Observable<Response<FindRecommondLisEntity>> requestFindCommendLis(@QueryMap Map<String, String> map);

    @GET("v1/fe/attention/current/")
    Observable<Response<FindLookListEntity>> requestLookCommendLis(@QueryMap Map<String, String> map);

    @GET("v1/fe/attention/history/")
    Observable<Response<FindLookListEntity>> requestHisLookCommendLis(@QueryMap Map<String, String> map);

    @POST("v1/fe/attention/")
    Observable<Response<Object>> request_go_look(@Body RequestBody body);

    @HTTP(method = "DELETE", path = "v1/fe/attention/{goal_id}/", hasBody = true)
    Observable<Response<Object>> getCancelLook(@Path("goal_id") String goal_id);

    @POST("v1/fe/report/")
    Observable<Response<Object>> request_report(@Body RequestBody body);

    /**
     * request_zan2 and request_zan hit the same like endpoint; this one decodes the body as an
     * untyped Object, while request_zan maps it to ZanLevelEntity.
     */
    @POST("v1/fe/like/")
    Observable<Response<Object>> request_zan2(@Body RequestBody body);

    @POST("v1/fe/like/")
    Observable<Response<ZanLevelEntity>> request_zan(@Body RequestBody body);

    /**
     * Page and page size go out as int query values, e.g. page=2&page_size=20.
     */
    @GET("v1/fe/account/divide_record/")
    Observable<Response<MyWalletRecordEntity>> getWalletRecord(@Query("page") int recordPage, @Query("page_size") int pageSize);

    @GET("v1/fe/attention/overview/")
    Observable<Response<FindLookNumEntity>> getLookDataNum();

    /**
     * goal_id fills the path segment, and the map adds query parameters to the same request.
     */
    @GET("v1/fe/goal/{goal_id}/signs/")
    Observable<Response<TargetPushCardEntity>> getTargetPushCardList(@Path("goal_id") String goal_id,@QueryMap Map<String, String> map);

    @GET("v1/fe/goal/{goal_id}/watchers/")
    Observable<Response<LookListEntity>> getTargetLookList(@Path("goal_id") String goal_id,@QueryMap Map<String, String> map);

    @GET("v1/fe/home/")
    Observable<Response<BannerEntity>> requestFindHead();

    @GET("v1/fe/goal/{goal_id}/")
    Observable<Response<TargetDetailEntity>> getTargetDetail(@Path("goal_id") String goal_id);



}
