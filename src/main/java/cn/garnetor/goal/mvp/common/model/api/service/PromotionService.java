/*
 * Declares Retrofit endpoints for activities: statistics, the current activity, its tasks,
 * applications, repair-card progress, payment and payment status. Every method returns
 * Observable<Response<T>>, so non-2xx replies arrive as values whose status the caller must check,
 * and only network failures become errors. payMent and verPayMentResult take the same activity id
 * in their paths.
 */
package cn.garnetor.goal.mvp.common.model.api.service;

import cn.garnetor.goal.mvp.common.model.entity.DoubleDouEntity;
import cn.garnetor.goal.mvp.common.model.entity.EarlyActivityEntity;
import cn.garnetor.goal.mvp.common.model.entity.EarlyPaySignEntity;
import cn.garnetor.goal.mvp.common.model.entity.FightStateEntity;
import cn.garnetor.goal.mvp.common.model.entity.PaySuccessResult;
import cn.garnetor.goal.mvp.common.model.entity.RepairProcessEntity;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.WXPayMent;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Relative paths without a leading slash are appended to the base URL's path.
 */
public interface PromotionService {

    //活动统计
    @GET("v1/fe/activity/statistics/")
    Observable<Response<FightStateEntity>> getFightState();

    //当前活动
    @GET("v1/fe/activity/")
    Observable<Response<EarlyActivityEntity>> getEarlyType();

    //活动任务
    @GET("v1/fe/activity/task/")
    Observable<Response<List<DoubleDouEntity>>> getEarlyTask(@Query("activity_id") String id);

    /**
     * type goes out as a query parameter, and the reply decodes into a list of EarlyPaySignEntity.
     */
    @GET("v1/fe/activity/apply/")
    Observable<Response<List<EarlyPaySignEntity>>> getEarlySignPay(@Query("type") String type);

    //补签卡执行进度
    @GET("v1/fe/activity/{id}/repair_card/")
    Observable<Response<RepairProcessEntity>> getRepairProcess(@Path("id") String id);

    //参加活动付费
    @POST("v1/fe/activity/{id}/pay/")
    Observable<Response<WXPayMent>> payMent(@Path("id") String id, @Body RequestBody body);

    //查询付费结果
    @GET("v1/fe/activity/{id}/pay_status/")
    Observable<Response<PaySuccessResult>> verPayMentResult(@Path("id") String id);

}
