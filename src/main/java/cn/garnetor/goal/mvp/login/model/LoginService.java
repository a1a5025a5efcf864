/*
 * Retrofit endpoint declarations for the login flow, with relative paths resolved against the
 * client's base URL and JSON bodies passed in as prebuilt RequestBody objects.
 */
package cn.garnetor.goal.mvp.login.model;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;
import cn.garnetor.goal.mvp.common.model.entity.AdEntity;
import cn.garnetor.goal.mvp.common.model.entity.LoginEntity;
import cn.garnetor.goal.mvp.common.model.entity.LoginVerCodeEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Methods returning Observable<Response<...>> emit any HTTP status through onNext, which leaves
 * the status check to the subscriber. setXgToken returns the body type directly, so a non-2xx
 * status reaches its subscriber as an error instead. The sms_code path serves both a GET and a
 * POST.
 */
public interface LoginService {

    /**
     * 获取广告信息
     */
    @GET("v1/fe/ad/")
    Observable<Response<List<AdEntity>>> checkAd();


    /**
     * 一键登录
     */
    @POST("v1/fe/login/one_key/")
    Observable<Response<LoginEntity>> requestOneclickLogin(@Body RequestBody body);

    //发送验证码
    @POST("v1/fe/sms_code/")
    Observable<Response<Object>> requestLoginCode(@Body RequestBody body);


    /**
     * 用户登陆
     */
    @POST("v1/fe/login/sms/")
    Observable<Response<LoginEntity>> requestLogin(@Body RequestBody body);


    /**
     * 校验验证码
     */
    @POST("v1/fe/login/upward_sms/")
    Observable<Response<LoginEntity>> ver_login_sms(@Body RequestBody body);

    /**
     * 获取验证码
     */
    @GET("v1/fe/sms_code/")
    Observable<Response<LoginVerCodeEntity>> get_login_sms();

    /**
     * 设置信鸽token
     */
    @POST("v1/fe/push_token/")
    Observable<BaseResponse> setXgToken(@Body RequestBody body);
}
