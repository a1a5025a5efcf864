/*
 * Sends a settings screen's two requests, a profile update and a version check, through its
 * SettingRepository model. Each method builds an RxJava chain that runs the request on the io
 * scheduler, observes the result on the Android main thread, and hands it to a subscriber that
 * writes the outcome into the caller's Message. The error handler kept here is passed to both
 * subscribers; onDestroy sets it and the context to null, so requests are meant to be started
 * before destruction.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import cn.garnetor.goal.mvp.mine.model.SettingRepository;

import com.tbruyelle.rxpermissions2.RxPermissions;

import g.a.c_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.RequestBody;

public class SettingPresenter extends BasePresenter<SettingRepository> {
  private RxErrorHandler errorHandler;
  private RxPermissions permissions;
  private Context context;

  public SettingPresenter(a_2 appcomponent, Context context, RxPermissions permissions) {
    super(appcomponent.Kb().e(SettingRepository.class));
    this.errorHandler = appcomponent.tb();
    this.permissions = permissions;
    this.context = context;
  }

    public void updateInfo(RequestBody requestBody, Message msg) {
        // The message handed in is filled by UpdateInfoSubscriber: what 3 with the body on
        // success, while failures are only logged.
        mModel.updata(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable ->{
                    a(disposable);
                } )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> a(disposable))
                .doFinally(() -> {
                })
                .subscribe(new UpdateInfoSubscriber(this, errorHandler, msg));
    }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public void onCreate() {
    c_2.d("onCreate");
  }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.context = null;
    }

    public void checkVersion3(Map<String, String> requestParams, Message msg) {
        // The result arrives in msg through CheckVersionSubscriber as what 2 with the body, or
        // what 2001 on any failure.
        mModel.checkVersion(requestParams)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable ->{
                    a(disposable);
                } )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> a(disposable))
                .doFinally(() -> {
                })
                .subscribe(new CheckVersionSubscriber(this, errorHandler, msg));
    }
}
