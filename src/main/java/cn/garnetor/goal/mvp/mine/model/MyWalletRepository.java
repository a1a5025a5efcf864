/*
 * Groups the wallet requests: paged history, Alipay and WeChat binding, the withdrawal check, the
 * withdrawal code, the withdrawal itself, and a login code through LoginService. Each method
 * passes its arguments unchanged to the service reached through the inherited manager and returns
 * the Observable as is, so nothing runs until it is subscribed.
 */
package cn.garnetor.goal.mvp.mine.model;

import cn.garnetor.goal.app.base.BaseModel;
import cn.garnetor.goal.mvp.common.model.entity.BindAuthEntity;
import cn.garnetor.goal.mvp.common.model.entity.CheckWithDrawEntity;
import cn.garnetor.goal.mvp.common.model.entity.MyWalletRecordEntity;
import cn.garnetor.goal.mvp.common.model.entity.WithDrawCodeEntity;
import cn.garnetor.goal.mvp.common.model.entity.WithDrawResultEntity;
import cn.garnetor.goal.mvp.login.model.LoginService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.d_2;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;

public class MyWalletRepository extends BaseModel {
  public MyWalletRepository(d_2 repositoryManager) {
    super(repositoryManager);
  }

  /**
   * 当前手机验证码登录
   *
   * @param params
   * @return
   */
  public Observable<Response<Object>> requestLoginCode(@Body RequestBody params) {
    // Same LoginService call as MeRepository.requestLoginCode.
    return mRepositoryManager.b(LoginService.class).requestLoginCode(params);
  }


  /**
   * 获取钱包记录
   *
   * @return
   */
  public Observable<Response<MyWalletRecordEntity>> getWalletRecord(int page, int page_size) {
    // page and page_size become query parameters, so page 1 with size 10 gives GET
    // v1/fe/account/record/?page=1&page_size=10.
    return mRepositoryManager.b(MineService.class).getWalletRecord(page, page_size);
  }


  /**
   * 获取支付宝授权信息
   *
   * @return
   */
  public Observable<Response<BindAuthEntity>> getzfbAuth_info() {
    return mRepositoryManager.b(MineService.class).getzfbAuth_info();
  }


  /**
   * 提现密码验证码
   *
   * @return
   */
  public Observable<Response<WithDrawCodeEntity>> verty_withdraw_Code(RequestBody params) {
    // Posts to v1/fe/account/check_code/ through the service method spelled verty_withdraw_Code.
    return mRepositoryManager.b(MineService.class).verty_withdraw_Code(params);
  }


  /**
   * 提现
   *
   * @return
   */
  public Observable<Response<WithDrawResultEntity>> withDrawMonet(RequestBody params) {
    // Posts the body to v1/fe/account/withdraw/ through withDrawMonet; each subscription sends a
    // new request.
    return mRepositoryManager.b(MineService.class).withDrawMonet(params);
  }

  /**
   * 微信授权绑定
   *
   * @return
   */
  public Observable<Response<BindAuthEntity>> wx_auth(RequestBody params) {
    return mRepositoryManager.b(MineService.class).wx_auth(params);
  }

  /**
   * 支付宝授权绑定
   *
   * @return
   */
  public Observable<Response<BindAuthEntity>> zfb_auth(RequestBody params) {
    return mRepositoryManager.b(MineService.class).zfb_auth(params);
  }

  /**
   * 检测是否能提现
   *
   * @return
   */
  public Observable<Response<CheckWithDrawEntity>> checkWithDraw() {
    // Sends GET v1/fe/account/check/ with no arguments.
    return mRepositoryManager.b(MineService.class).checkWithDraw();
  }


}
