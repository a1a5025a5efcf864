/*
 * Login model layer: each public method passes LoginService.class to the manager's b call, invokes
 * the same-named LoginService method on what it returns, and hands that Observable back unchanged
 * for the presenter to schedule and subscribe. No request is made until the Observable is
 * subscribed. The repository keeps no state besides the manager.
 */
package cn.garnetor.goal.mvp.login.model;

import cn.garnetor.goal.mvp.common.model.entity.LoginEntity;
import cn.garnetor.goal.mvp.common.model.entity.LoginVerCodeEntity;

import io.reactivex.Observable;

import me.jessyan.art.mvp.b_2;
import me.jessyan.art.mvp.d_2;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;

public class LoginRepository implements b_2 {

    private d_2 mManager;

    /**
     * The manager is fixed at construction, and every request method below goes through it.
     */
    public LoginRepository(d_2 manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<Response<LoginVerCodeEntity>> get_login_sms() {
        return mManager.b(LoginService.class).get_login_sms();
    }

    /**
     * 用户登陆
     */
    public Observable<Response<LoginEntity>> requestLogin(@Body RequestBody body) {
        return mManager.b(LoginService.class).requestLogin(body);
    }

    //发送验证码
    public Observable<Response<Object>> requestLoginCode(@Body RequestBody body){
        return mManager.b(LoginService.class).requestLoginCode(body);
    }

    //一键登陆
    public Observable<Response<LoginEntity>> requestOneclickLogin(RequestBody body) {
        return mManager.b(LoginService.class).requestOneclickLogin(body);
    }

    /**
     * 校验验证码
     */
    public Observable<Response<LoginEntity>> ver_login_sms(RequestBody body) {
        return mManager.b(LoginService.class).ver_login_sms(body);
    }

}
