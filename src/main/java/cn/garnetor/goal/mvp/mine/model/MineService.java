/*
 * Declares the HTTP endpoints for profile, message, activity and wallet requests as a Retrofit
 * interface, where each method returns an Observable of Response. Retrofit builds each request
 * from the annotations: @Path values fill the braces, @Query and @QueryMap entries are appended to
 * the URL, @Body is sent as the raw request body, and @Multipart with @Part sends each part as
 * given. Because the result type is Response, a non-2xx reply is still emitted as a value, so
 * callers must check its code. Transport and parse failures arrive as errors instead.
 * MeRepository, MyWalletRepository and SettingRepository call into it.
 */
package cn.garnetor.goal.mvp.mine.model;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;
import cn.garnetor.goal.mvp.common.model.entity.AccountAndSafeEntity;
import cn.garnetor.goal.mvp.common.model.entity.BindAuthEntity;
import cn.garnetor.goal.mvp.common.model.entity.CheckProcessRepairCardEntity;
import cn.garnetor.goal.mvp.common.model.entity.CheckVersionEntity;
import cn.garnetor.goal.mvp.common.model.entity.CheckWithDrawEntity;
import cn.garnetor.goal.mvp.common.model.entity.CurrentTimeEntity;
import cn.garnetor.goal.mvp.common.model.entity.EarlyActivityEntity;
import cn.garnetor.goal.mvp.common.model.entity.EarlySignEntity;
import cn.garnetor.goal.mvp.common.model.entity.FightStateEntity;
import cn.garnetor.goal.mvp.common.model.entity.LocationEntity;
import cn.garnetor.goal.mvp.common.model.entity.MessageEntity;
import cn.garnetor.goal.mvp.common.model.entity.MessageOverView;
import cn.garnetor.goal.mvp.common.model.entity.MineEntity;
import cn.garnetor.goal.mvp.common.model.entity.MyWalletEntity;
import cn.garnetor.goal.mvp.common.model.entity.MyWalletRecordEntity;
import cn.garnetor.goal.mvp.common.model.entity.PrivateConversation;
import cn.garnetor.goal.mvp.common.model.entity.PrivateMessage;
import cn.garnetor.goal.mvp.common.model.entity.PrivateMessageDetailEntity;
import cn.garnetor.goal.mvp.common.model.entity.RedPackageNumberEntity;
import cn.garnetor.goal.mvp.common.model.entity.RedPageEntity;
import cn.garnetor.goal.mvp.common.model.entity.ShareLinkBean;
import cn.garnetor.goal.mvp.common.model.entity.SignReaded;
import cn.garnetor.goal.mvp.common.model.entity.TargetEntity;
import cn.garnetor.goal.mvp.common.model.entity.UnreadStateEntity;
import cn.garnetor.goal.mvp.common.model.entity.UploadPictureEntity;
import cn.garnetor.goal.mvp.common.model.entity.WithDrawCodeEntity;
import cn.garnetor.goal.mvp.common.model.entity.WithDrawResultEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths come in two forms. Without a leading slash, such as v1/fe/user_info/, they resolve under
 * the base URL's path; with one, such as /v1/fe/district/, they start at the host root. With a
 * base path of /api/, the first becomes /api/v1/fe/user_info/ and the second stays
 * /v1/fe/district/. The two forms match only when the base URL ends at the host. Two methods are
 * named sign: sign(String) posts to an activity path and sign(RequestBody) posts to v1/fe/sign/,
 * so the argument type chooses the endpoint.
 */
public interface MineService {

  //获取当前用户信息
  @GET("v1/fe/user_info/")
  Observable<Response<MineEntity>> getCurrentUserInfo();

  //更新用户信息
  @POST("v1/fe/user_info/")
  Observable<Response<BaseResponse>> updateUserInfo(@Body RequestBody params);

  //获取用户信息
  @GET("v1/fe/user_info/{user_id}/")
  Observable<Response<MineEntity>> getUserInfo(@Path("user_id") String user_id);

  //检测版本更新
  @GET("v1/fe/version/")
  Observable<Response<CheckVersionEntity>> checkVerion(@QueryMap Map<String, String> type);

  //获取钱包信息
  @GET("v1/fe/account/")
  Observable<Response<MyWalletEntity>> getWallet();

  //获取钱包记录
  @GET("v1/fe/account/record/")
  Observable<Response<MyWalletRecordEntity>> getWalletRecord(@Query("page") int page,
                                                            @Query("page_size") int page_size);

  //获取用户打卡目标
  @GET("v1/fe/user_goals/{user_id}/goals/")
  Observable<Response<ArrayList<TargetEntity>>> getTargets(@Path("user_id") String user_id);

  //获取区域列表
  @GET("/v1/fe/district/")
  Observable<Response<List<LocationEntity>>> getLoactions();

  //上传图片
  @Multipart
  @POST("v1/fe/upload/")
  Observable<Response<UploadPictureEntity>> uploadPicture(@Part List<MultipartBody.Part> part);

  //账号与安全
  @GET("v1/fe/account/safety/")
  Observable<Response<AccountAndSafeEntity>> accountAndSaft();

  //获取消息
  @GET("v1/fe/message/")
  Observable<Response<MessageEntity>> getMessages(@Query("message_type") int message_type,
                                                 @Query("page") int page,
                                                 @Query("page_size") int page_size);

  //获取消息未读状态
  @GET("v1/fe/message/unread_status/")
  Observable<Response<UnreadStateEntity>> getUnreadState();

  //意见反馈
  @POST("v1/fe/feedback/")
  Observable<Response<BaseResponse>> feedBack(@Body RequestBody params);

  //获取短链接
  @POST("v1/fe/short_link/")
  Observable<Response<ShareLinkBean>> getShortLink(@Body RequestBody params);

  //获取红包页面信息
  @POST("v1/fe/activity/{id}/open_red_packet/")
  Observable<Response<RedPageEntity>> getRedPage(@Path("id") String id);

  //get activity list,获取早约广场列表
  @GET("/v1/fe/activity/")
  Observable<Response<EarlyActivityEntity>> getEarlyActivity();

  //send late sign info,get la yue sign,发起全勤
  @POST("/v1/fe/activity/{id}/sign/")
  Observable<Response<EarlySignEntity>> sign(@Path("id") String id);

  //use repair card,get la yue
  @POST("/v1/fe/activity/{id}/use_repair_card/")
  Observable<Response<EarlySignEntity>> userRepairCard(@Path("id") String id, @Body RequestBody params);

  //check current fight state,get la yue
  @GET("v1/fe/activity/statistics/")
  Observable<Response<FightStateEntity>> getFightState();

  //获取服务器当前时间
  @GET("/v1/fe/now_time/")
  Observable<Response<CurrentTimeEntity>> getCurrentTime();

  //获取签约目标内容
  @POST("v1/fe/sign/")
  Observable<Response<BaseResponse>> sign(@Body RequestBody mParams);

  /**
   * Posts the body to v1/fe/message/read/. Despite the get in its name it is a POST, and the reply
   * is parsed as SignReaded, which MeRepository.signReaded returns to its callers.
   */
  @POST("v1/fe/message/read/")
  Observable<Response<SignReaded>> getSignReaded(@Body RequestBody mParams);

  //messageOverView
  @GET("/v1/fe/message/overview/")
  Observable<Response<MessageOverView>> messageOverView();

  //privateMessage
  @GET("/v1/fe/message/private_msg/")
  Observable<Response<PrivateMessage>> privateMessage(@Query("page") int page,
                                                      @Query("page_size") int page_size);

  //privateConversation
  @GET("/v1/fe/message/private_msg_detail/")
  Observable<Response<PrivateConversation>> privateConversation(@Query("page") int page,
                                                               @Query("page_size") int page_size,
                                                               @Query("sender_id") String sender_id);

  /**
   * Shares its URL and its page, page_size and sender_id query parameters with
   * privateConversation, so both send the same GET; only the body's parsed type differs. A null
   * sender_id is dropped from the query string, while the two ints are always sent because they
   * cannot be null.
   */
  @GET("/v1/fe/message/private_msg_detail/")
  Observable<Response<PrivateMessageDetailEntity>> privateMessageDetailEntity(@Query("page") int page,
                                                                       @Query("page_size") int page_size,
                                                                       @Query("sender_id") String sender_id);

  //注销
  @POST("v1/fe/account/close/")
  Observable<Response<Object>> unsubscribe(@Body RequestBody params);


  //提现密码验证码
  @POST("v1/fe/account/check_code/")
  Observable<Response<WithDrawCodeEntity>> verty_withdraw_Code(@Body RequestBody params);

  //获取支付宝授权信息
  @GET("v1/fe/account/bind_alipay/")
  Observable<Response<BindAuthEntity>> getzfbAuth_info();


  //提现
  @POST("v1/fe/account/withdraw/")
  Observable<Response<WithDrawResultEntity>> withDrawMonet(@Body RequestBody params);


  //微信授权绑定
  @POST("v1/fe/account/bind_wx/")
  Observable<Response<BindAuthEntity>> wx_auth(@Body RequestBody params);

  //支付宝授权绑定
  @POST("v1/fe/account/bind_alipay/")
  Observable<Response<BindAuthEntity>> zfb_auth(@Body RequestBody params);

  //检测是否能提现
  @GET("v1/fe/account/check/")
  Observable<Response<CheckWithDrawEntity>> checkWithDraw();

  //获取奖励人数
  @GET("/v1/fe/invite/red_packet/overview/")
  Observable<Response<RedPackageNumberEntity>> getRedPackageNumber();

  //get repair_process_repair_card,get la yue
  @GET("/v1/fe/activity/{id}/repair_card/")
  Observable<Response<CheckProcessRepairCardEntity>> checkProcessRepairCard(@Path("id")String
                                                                              laRemoteId);

}
