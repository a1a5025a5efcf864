/*
 * Runs each login request from the repository off the main thread and delivers the result to the
 * screen through a Message. All five request methods use the same chain: subscribe on the IO
 * scheduler, pass the Disposable to a, observe on the main thread, and hand the Response to a
 * subscriber in this package that fills the Message. Those subscribers keep this presenter, and
 * some read mContext when turning a failure into text; onDestroy clears it.
 */
package cn.garnetor.goal.mvp.login.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import cn.garnetor.goal.mvp.login.model.LoginRepository;

import com.google.gson.Gson;

import app.logging.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.Body;

public class LoginPresenter extends BasePresenter<LoginRepository> {

    private RxErrorHandler errorHandler;
    /**
     * Package-visible so the one-click and verify subscribers can build error text from it.
     */
    Context mContext;

    public LoginPresenter(Context context, a_2 appComponent) {
        // The LoginRepository returned for LoginRepository.class becomes the mModel used by every
        // request below.
        super(appComponent.Kb().e(LoginRepository.class));
        this.errorHandler = appComponent.tb();
        this.mContext = context;
    }

    public void login(@Body RequestBody body, Message message) {
        // The first subscribeOn puts the network call on the IO scheduler. The later mainThread
        // subscribeOn only moves the doOnSubscribe step, so the Disposable reaches a on the main
        // thread. With a retry count of 0, a failure is not retried and goes straight to the
        // subscriber's onError.
        mModel.requestLogin(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> {

                })
                .subscribe(new LoginSubscriber(this, errorHandler, message));
    }

    //验证码
    public void sendLoginCode(@Body RequestBody body, Message message) {
        mModel.requestLoginCode(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> {

                })
                .subscribe(new LoginCodeSubscriber(this, errorHandler, message));


    }

    public void oneclickLogin(RequestBody body, Message message) {
        // Unlike the SMS login, OneclickLoginSubscriber also reports failures to the screen as a
        // message.
        mModel.requestOneclickLogin(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> {

                })
                .subscribe(new OneclickLoginSubscriber(this, errorHandler, message));
    }

    //获取登录短信验证码
    public void getLoginSms(Message message) {
        mModel.get_login_sms()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> {

                })
                .subscribe(new LoginSmsCodeSubscriber(this, errorHandler, message));

    }

    /**
     * 验证登录验证码
     */
    public void verifyLoginSms(Message message, String code) {
        //{"code": "613747"}
        Gson gson = new Gson();
        // Builds the single-field JSON object the upward_sms endpoint takes, with the code as a
        // string value.
        Map<String, String> codeMap = new HashMap<>();
        codeMap.put("code", code);
        String contentJson = gson.toJson(codeMap);

        // The media type sets the JSON content type, and its charset is used to encode the string.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , contentJson);


        mModel.ver_login_sms(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> {

                })
                .subscribe(new VerifyLoginSmsSubscriber(this, errorHandler, message));

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        Logger.d("onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers that read presenter.mContext after this point receive null.
        this.errorHandler = null;
        this.mContext = null;
    }

}
