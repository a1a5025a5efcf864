/*
 * Presenter for the index screen: it runs MainRepository requests and reports results through
 * Message objects supplied by the view. Every request method builds the same RxJava chain. The
 * request runs on the io scheduler, and each Disposable is passed to a. Results are delivered on
 * the main thread, where a subscriber class from this package turns the response into a keyed
 * message. The error handler is taken from the app component at construction and set to null in
 * onDestroy, so a request started after that hands its subscriber a null handler.
 */
package cn.garnetor.goal.mvp.index.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import cn.garnetor.goal.mvp.index.model.MainRepository;

import com.tbruyelle.rxpermissions2.RxPermissions;

import g.a.c_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter<MainRepository> {
    private RxErrorHandler errorHandler;
    private RxPermissions rxPermissions;
    private Context mContext;

    public MainPresenter(Context context, a_2 appComponent, RxPermissions permissions) {
        // The MainRepository instance comes from appComponent.Kb().e and is passed to
        // BasePresenter, whose mModel field the request methods call.
        super(appComponent.Kb().e(MainRepository.class));
        this.errorHandler = appComponent.tb();
        this.rxPermissions = permissions;
        this.mContext=context;
    }

    public void uploadPicture2(List<MultipartBody.Part> body, Message message){
        mModel.uploadPicture(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Disposable disposable) -> { a(disposable); }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {   })
                .subscribe(new UploadPictureSubscriber(this,errorHandler,message));
    }

    public void updateUserInfo2(RequestBody body,Message message){
        mModel.updateUserInfo(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Disposable disposable) -> { a(disposable); }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {   })
                .subscribe(new UpdateUserInfoSubscriber(this,errorHandler,message));
    }

    public void checkAd2(Message message){
        mModel.checkAd()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Disposable disposable) -> { a(disposable); }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable disposable) -> a(disposable))
                .doFinally(() -> {
                })
                .subscribe(new CheckAdSubscriber(this, errorHandler, message));
    }

    /**
     * Runs on ON_CREATE once this presenter is registered as a lifecycle observer, and only passes
     * the string onCreate to c_2.d.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        c_2.d("onCreate");
    }

    @Override
    public void onDestroy() {
        // The fields are nulled after super.onDestroy, which drops this presenter's references to
        // the Context and the permission helper.
        super.onDestroy();
        this.errorHandler = null;
        this.rxPermissions = null;
        this.mContext = null;
    }

    /**
     * 检查版本
     */
    public void checkVersion2(Map<String,String> map, Message message){
        mModel.checkVersion(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Disposable disposable) -> { a(disposable); }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable disposable) -> a(disposable))
                .doFinally(() -> {
                })
                .subscribe(new CheckVersionSubscriber(this, errorHandler, message));
    }

    /**
     * Takes the message first and the body second, the reverse of the other request methods.
     */
    public void setXgToken2(Message message,RequestBody body){
        mModel.setXgToken(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Disposable disposable) -> { a(disposable); }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {   })
                .subscribe(new XgLoginSubscriber(this,errorHandler,message));
    }

}
