/*
 * Exposes the profile, message, activity, sharing and account-binding requests as methods that
 * each return an Observable of a Retrofit Response. Every method calls b on the inherited
 * mRepositoryManager with a service interface class and passes its arguments unchanged to the
 * matching method on the result. Most calls go to MineService, but requestLoginCode uses
 * LoginService, request_go_look uses PunchCardService and getRepairProcess uses PromotionService.
 * The class holds no state of its own, so calls can be made in any order, and nothing is sent
 * until the returned Observable is subscribed.
 */
package cn.garnetor.goal.mvp.mine.model;

import cn.garnetor.goal.app.base.BaseModel;
import cn.garnetor.goal.app.common.model.entity.BaseResponse;
import cn.garnetor.goal.mvp.common.model.api.service.PromotionService;
import cn.garnetor.goal.mvp.common.model.entity.AccountAndSafeEntity;
import cn.garnetor.goal.mvp.common.model.entity.BindAuthEntity;
import cn.garnetor.goal.mvp.common.model.entity.CheckProcessRepairCardEntity;
import cn.garnetor.goal.mvp.common.model.entity.CurrentTimeEntity;
import cn.garnetor.goal.mvp.common.model.entity.EarlyActivityEntity;
import cn.garnetor.goal.mvp.common.model.entity.EarlySignEntity;
import cn.garnetor.goal.mvp.common.model.entity.FightStateEntity;
import cn.garnetor.goal.mvp.common.model.entity.LocationEntity;
import cn.garnetor.goal.mvp.common.model.entity.MessageEntity;
import cn.garnetor.goal.mvp.common.model.entity.MessageOverView;
import cn.garnetor.goal.mvp.common.model.entity.MineEntity;
import cn.garnetor.goal.mvp.common.model.entity.MyWalletEntity;
import cn.garnetor.goal.mvp.common.model.entity.PrivateConversation;
import cn.garnetor.goal.mvp.common.model.entity.PrivateMessage;
import cn.garnetor.goal.mvp.common.model.entity.PrivateMessageDetailEntity;
import cn.garnetor.goal.mvp.common.model.entity.RedPackageNumberEntity;
import cn.garnetor.goal.mvp.common.model.entity.RedPageEntity;
import cn.garnetor.goal.mvp.common.model.entity.RepairProcessEntity;
import cn.garnetor.goal.mvp.common.model.entity.ShareLinkBean;
import cn.garnetor.goal.mvp.common.model.entity.SignReaded;
import cn.garnetor.goal.mvp.common.model.entity.TargetEntity;
import cn.garnetor.goal.mvp.common.model.entity.UnreadStateEntity;
import cn.garnetor.goal.mvp.common.model.entity.UploadPictureEntity;
import cn.garnetor.goal.mvp.find.model.PunchCardService;
import cn.garnetor.goal.mvp.login.model.LoginService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.d_2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;

/**
 * No argument is checked here, so a null id or body reaches the service method exactly as given.
 */
public class MeRepository extends BaseModel {


  /**
   * Hands the manager to the BaseModel constructor; the methods below reach their services through
   * the inherited mRepositoryManager.
   */
  public MeRepository(d_2 repositoryManager) {
    super(repositoryManager);
  }

  /**
   * 获取当前用户信息
   *
   * @return
   */
  public Observable<Response<MineEntity>> getCurrentUserInfo() {
    // No id is passed, unlike getUserInfo, which puts the id in the path of the same user_info
    // endpoint.
    return mRepositoryManager.b(MineService.class).getCurrentUserInfo();
  }

  /**
   * 获取指定用户信息
   *
   * @return
   */
  public Observable<Response<MineEntity>> getUserInfo(String user_id) {
    // user_id fills the braces of v1/fe/user_info/{user_id}/, so an id of 42 gives GET
    // v1/fe/user_info/42/; a null id makes the call fail instead of being sent.
    return mRepositoryManager.b(MineService.class).getUserInfo(user_id);
  }

  /**
   * 获取当前用户钱包信息
   *
   * @return
   */
  public Observable<Response<MyWalletEntity>> getWallet() {
    // Reads GET v1/fe/account/; the paged wallet history is in MyWalletRepository instead.
    return mRepositoryManager.b(MineService.class).getWallet();
  }

  /**
   * 获取打卡目标
   *
   * @return
   */
  public Observable<Response<ArrayList<TargetEntity>>> getTargets(String user_id) {
    // The id fills v1/fe/user_goals/{user_id}/goals/, and the body is parsed as an ArrayList of
    // TargetEntity.
    return mRepositoryManager.b(MineService.class).getTargets(user_id);
  }

  /**
   * 获取区域列表
   *
   * @return
   */
  public Observable<Response<List<LocationEntity>>> getLocations() {
    // Calls the service method spelled getLoactions. Its path starts with a slash, so it resolves
    // from the host root rather than under the base URL's path.
    return mRepositoryManager.b(MineService.class).getLoactions();
  }

  /**
   * 更新用户信息
   *
   * @return
   */
  public Observable<Response<BaseResponse>> updateUserInfo(RequestBody params) {
    // The RequestBody is sent as the raw POST body to v1/fe/user_info/, the same path that
    // getCurrentUserInfo reads with GET.
    return mRepositoryManager.b(MineService.class).updateUserInfo(params);
  }

  /**
   * 上传图片
   *
   * @return
   */
  public Observable<Response<UploadPictureEntity>> uploadPicture(List<MultipartBody.Part> params) {
    // Each MultipartBody.Part in the list becomes one part of a multipart POST to v1/fe/upload/,
    // so part names and contents must already be set by the caller.
    return mRepositoryManager.b(MineService.class).uploadPicture(params);
  }

  /**
   * 账号与安全
   *
   * @return
   */
  public Observable<Response<AccountAndSafeEntity>> accountAndSafe() {
    // Maps to the service method named accountAndSaft, which sends GET v1/fe/account/safety/.
    return mRepositoryManager.b(MineService.class).accountAndSaft();
  }

  /**
   * 获取消息
   *
   * @param message_type
   * @param page
   * @param page_size
   * @return
   */
  public Observable<Response<MessageEntity>> getMessages(int message_type, int page, int page_size) {
    // All three ints become query parameters in this order. For example, type 1, page 2 and size
    // 20 give GET v1/fe/message/?message_type=1&page=2&page_size=20.
    return mRepositoryManager.b(MineService.class).getMessages(message_type, page, page_size);
  }

  /**
   * 获取消息未读状态
   *
   * @return
   */
  public Observable<Response<UnreadStateEntity>> getUnreadState() {
    // Takes no type or paging filter, unlike getMessages.
    return mRepositoryManager.b(MineService.class).getUnreadState();
  }

  /**
   * 意见反馈
   *
   * @param params
   * @return
   */
  public Observable<Response<BaseResponse>> feedBack(RequestBody params) {
    // Posts the caller's body to v1/fe/feedback/ and reads the reply only as a BaseResponse.
    return mRepositoryManager.b(MineService.class).feedBack(params);
  }

  /**
   * 获取短链接
   *
   * @param params
   * @return
   */
  public Observable<Response<ShareLinkBean>> getShortLink(RequestBody params) {
    // The body is posted to v1/fe/short_link/, and the reply is parsed into a ShareLinkBean.
    return mRepositoryManager.b(MineService.class).getShortLink(params);
  }

  /**
   * 获取红包页面信息
   *
   * @return
   */
  public Observable<Response<RedPageEntity>> getRedPage(String activityId) {
    // Although it is named get, this sends POST v1/fe/activity/{id}/open_red_packet/ with the
    // activity id in the path and no body.
    return mRepositoryManager.b(MineService.class).getRedPage(activityId);
  }

  /**
   * get activity list,get la yue /v1/fe/activity/
   *
   * @return
   */
  public Observable<Response<EarlyActivityEntity>> getEarlyActivity() {
    // The service path starts with a slash, so it resolves from the host root.
    return mRepositoryManager.b(MineService.class).getEarlyActivity();
  }

  /**
   * 当前手机验证码登录
   *
   * @param params
   * @return
   */
  public Observable<Response<Object>> requestLoginCode(@Body RequestBody params) {
    // Goes to LoginService; MyWalletRepository makes the same call.
    return mRepositoryManager.b(LoginService.class).requestLoginCode(params);
  }

  /**
   * send late sign info,get la yue sign post /v1/fe/activity/<id>/sign/
   *
   * @param params
   * @return
   */
  public Observable<Response<EarlySignEntity>> signed(String params) {
    // The string is the activity id, not a body. Passing a String selects the overload
    // sign(String), a path-only POST to /v1/fe/activity/{id}/sign/, while the sign method below
    // goes to v1/fe/sign/.
    return mRepositoryManager.b(MineService.class).sign(params);
  }


  /**
   * use repair card,get la yue /v1/fe/activity/<id>/use_repair_card/
   *
   * @param id
   * @param params
   * @return
   */
  public Observable<Response<EarlySignEntity>> useRepairCard(String id, RequestBody params) {
    // The id fills the activity path and the body is sent with it. The service method is spelled
    // userRepairCard, and its reply has the same EarlySignEntity type that signed returns.
    return mRepositoryManager.b(MineService.class).userRepairCard(id, params);
  }

  /**
   * check current fight state,get la yue /v1/fe/activity/statistics/
   *
   * @return
   */
  public Observable<Response<FightStateEntity>> getFightState() {
    // Sends GET v1/fe/activity/statistics/ with no arguments.
    return mRepositoryManager.b(MineService.class).getFightState();
  }

  /**
   * 获取服务器当前时间 /v1/fe/now_time/
   *
   * @return
   */
  public Observable<Response<CurrentTimeEntity>> getCurrentTime() {
    return mRepositoryManager.b(MineService.class).getCurrentTime();
  }

  /**
   * 获取指定匹配用户的信息
   *
   * @param params
   * @return
   */
  public Observable<Response<Object>> request_go_look(RequestBody params) {
    // Routed to PunchCardService rather than MineService, with the body passed through unchanged.
    return mRepositoryManager.b(PunchCardService.class).request_go_look(params);
  }

  /**
   * 获取签约目标内容
   *
   * @param mParams
   * @return
   */
  public Observable<Response<BaseResponse>> sign(RequestBody mParams) {
    // The RequestBody argument selects the body overload of MineService.sign, a POST to
    // v1/fe/sign/. Passing a String would instead reach the activity endpoint that signed uses.
    return mRepositoryManager.b(MineService.class).sign(mParams);
  }

  /**
   * 获取当前签约是否已读
   *
   * @param mParams
   * @return
   */
  public Observable<Response<SignReaded>> signReaded(RequestBody mParams) {
    // Posts to v1/fe/message/read/ through getSignReaded and parses the reply as SignReaded.
    return mRepositoryManager.b(MineService.class).getSignReaded(mParams);
  }

  /**
   * 获取消息概览
   *
   * @return
   */
  public Observable<Response<MessageOverView>> messageOverView() {
    // Sends GET /v1/fe/message/overview/ with no parameters.
    return mRepositoryManager.b(MineService.class).messageOverView();
  }

  /**
   * 私聊消息
   *
   * @param page
   * @param pageSize
   * @return
   */
  public Observable<Response<PrivateMessage>> privateMessage(int page, int pageSize) {
    // page and pageSize become the page and page_size query parameters of
    // /v1/fe/message/private_msg/.
    return mRepositoryManager.b(MineService.class).privateMessage(page, pageSize);
  }

  /**
   * 获取指定私聊用户的新消息
   *
   * @param page
   * @param pageSize
   * @return
   */
  public Observable<Response<PrivateConversation>> privateConversation(int page, int pageSize,
                                                                      String destination_id) {
    // destination_id is sent as the sender_id query parameter; if it is null, Retrofit leaves that
    // parameter out of the URL.
    return mRepositoryManager.b(MineService.class)
        .privateConversation(page, pageSize, destination_id);
  }

  /**
   * Sends the same GET /v1/fe/message/private_msg_detail/ request as privateConversation, with the
   * same three parameters, but parses the body as PrivateMessageDetailEntity.
   */
  public Observable<Response<PrivateMessageDetailEntity>> privateMessageDetailEntity(int page, int pageSize,
                                                                             String destinationId) {
    return mRepositoryManager.b(MineService.class).privateMessageDetailEntity(page, pageSize, destinationId);
  }

  /**
   * 注销用户
   *
   * @param params
   * @return
   */
  public Observable<Response<Object>> unsubscribe(RequestBody params) {
    // Posts the body to v1/fe/account/close/. The reply type is Object, so only the generically
    // parsed body is available.
    return mRepositoryManager.b(MineService.class).unsubscribe(params);
  }

  /**
   * 获取支付宝授权信息
   *
   * @return
   */
  public Observable<Response<BindAuthEntity>> getzfbAuth_info() {
    // Same GET v1/fe/account/bind_alipay/ as MyWalletRepository.getzfbAuth_info.
    return mRepositoryManager.b(MineService.class).getzfbAuth_info();
  }

  /**
   * 微信授权绑定
   *
   * @return
   */
  public Observable<Response<BindAuthEntity>> wx_auth(RequestBody params) {
    // Posts the body to v1/fe/account/bind_wx/; MyWalletRepository has the same call.
    return mRepositoryManager.b(MineService.class).wx_auth(params);
  }

  /**
   * 支付宝授权绑定
   *
   * @return
   */
  public Observable<Response<BindAuthEntity>> zfb_auth(RequestBody params) {
    // Posts to v1/fe/account/bind_alipay/, the same path that getzfbAuth_info reads with GET.
    return mRepositoryManager.b(MineService.class).zfb_auth(params);
  }

  /**
   * 获取当前用户的奖励成员数量
   *
   * @return
   */
  public Observable<Response<RedPackageNumberEntity>> redPackageNumber() {
    // Calls getRedPackageNumber, which sends GET /v1/fe/invite/red_packet/overview/.
    return mRepositoryManager.b(MineService.class).getRedPackageNumber();
  }

  /**
   * 获取指定活动的修复进度
   *
   * @param mParams
   * @return
   */
  public Observable<Response<RepairProcessEntity>> getRepairProcess(String mParams) {
    // Routed to PromotionService, with the string passed unchanged as its only argument.
    return mRepositoryManager.b(PromotionService.class).getRepairProcess(mParams);
  }

  /**
   * get repair_process_repair_card,get la yue
   * /v1/fe/activity/<id>/repair_card/
   *
   * @return
   */
  public Observable<Response<CheckProcessRepairCardEntity>> checkProcessRepairCard(String activityId) {
    // The activity id fills /v1/fe/activity/{id}/repair_card/; the related POST on the
    // use_repair_card path is useRepairCard.
    return mRepositoryManager.b(MineService.class).checkProcessRepairCard(activityId);
  }

}
