/*
 * Sends the goal-creation request for its screen. createGoal takes the repository's Observable,
 * runs the request on the io scheduler and returns the reply on the Android main thread.
 * CreateGoalSubscriber then passes the created goal or the failure on to the caller's Message
 * target. The Disposable is passed to a when the subscription starts, and a failure is not
 * retried.
 */
package cn.garnetor.goal.mvp.target.ui.activity.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import cn.garnetor.goal.mvp.target.ui.activity.model.TargetRepository;

import com.tbruyelle.rxpermissions2.RxPermissions;

import g.a.c_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.RequestBody;

public class TargetPresenter extends BasePresenter<TargetRepository> {
    private RxErrorHandler errorHandler;
    private RxPermissions permissions;
    private Context mContext;

    public TargetPresenter(a_2 appComponent, Context mContext, RxPermissions permissions) {
        // The model handed to BasePresenter is looked up by TargetRepository.class through
        // appComponent, which also supplies the error handler on the next line.
        super(appComponent.Kb().e(TargetRepository.class));
        this.errorHandler = appComponent.tb();
        this.permissions = permissions;
        this.mContext = mContext;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        c_2.d("onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.mContext = null;
    }

    public void createGoal(Message message, RequestBody body) {
        mModel.getGoal(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new CreateGoalSubscriber(this, errorHandler, message));
    }
}
