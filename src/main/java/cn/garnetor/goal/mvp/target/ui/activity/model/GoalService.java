/*
 * Retrofit endpoints for creating a goal, paying for it, reading the account balance and checking
 * a goal's payment status, each returned as an RxJava Observable. Results come wrapped in
 * retrofit2.Response, so a non-2xx reply still arrives through onNext and each caller checks
 * isSuccessful; only transport failures reach onError.
 */
package cn.garnetor.goal.mvp.target.ui.activity.model;

import cn.garnetor.goal.mvp.common.model.entity.PaySuccessResult;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.Balance;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.CreatGoal;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.ReleaseGoal;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.WXPayMent;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GoalService {
    /**
     * Sends the caller's RequestBody as is, with its own content type, to the same path that the
     * form-encoded overload below uses.
     */
    @POST("v1/fe/goal/")
    Observable<Response<CreatGoal>> getGoalId(@Body RequestBody body);
    @FormUrlEncoded
    @POST("v1/fe/goal/{goal_id}/pay/")
    Observable<Response<ReleaseGoal>> releaseGoal(@Path("goal_id") String goalId,
                                                  @Field("pay_method") int payMethod,
                                                  @Field("amount") String amount);
    @FormUrlEncoded
    @POST("v1/fe/goal/")//0.发布
    Observable<Response<CreatGoal>> getGoalId(@FieldMap Map<String , Object> json);
    @GET("v1/fe/account/")
    Observable<Response<Balance>> getBalance();
    /**
     * Same path as releaseGoal, but the payment fields come in a prebuilt body instead of form
     * fields.
     */
    @POST("v1/fe/goal/{goal_id}/pay/")//2.微信支付部分。
    Observable<Response<WXPayMent>> payMent(@Path("goal_id") String goalId, @Body RequestBody body);
    @GET("v1/fe/goal/{goal_id}/goal_pay_status/")//3.微信支付查询部分。
    Observable<Response<PaySuccessResult>> verPayMentResult(@Path("goal_id") String goalId);
}
