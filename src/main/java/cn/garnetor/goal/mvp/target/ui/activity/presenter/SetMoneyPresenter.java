/*
 * Runs the payment screen's network calls: a balance lookup, three payment submissions and a
 * payment-status query. Each result goes to the caller's Message through its own subscriber, which
 * sets the what code. Every method builds the same chain: the request runs on the io scheduler,
 * the result returns on the Android main thread, the Disposable is passed to a, and a failed
 * request is not retried.
 */
package cn.garnetor.goal.mvp.target.ui.activity.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import cn.garnetor.goal.mvp.target.ui.activity.model.SetMoneyRepository;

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

public class SetMoneyPresenter extends BasePresenter<SetMoneyRepository> {
    private RxErrorHandler errorHandler;
    private RxPermissions permissions;
    /**
     * Package-visible because PayStatusSubscriber reads it to build error text.
     */
    Context mContext;

    public SetMoneyPresenter(a_2 appComponent, Context mContext, RxPermissions permissions) {
        super(appComponent.Kb().e(SetMoneyRepository.class));
        errorHandler = appComponent.tb();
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
        // Drops the presenter's own references to the error handler and context once the base
        // teardown has run.
        this.errorHandler = null;
        this.mContext = null;
    }


    public void queryBalance(Message message) {
        // The first subscribeOn, nearest the source, puts the request on the io scheduler. The
        // later subscribeOn(mainThread) only decides where doOnSubscribe runs, and observeOn
        // delivers onNext and onError on the main thread. RetryWithDelay with 0 as its first
        // argument passes the first error straight on.
        mModel.getBlance()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new BalanceSubscriber(this, errorHandler, message));
    }


    /**
     * Posts the payment body for goalId; PayMentOneSubscriber reports success as what 1.
     */
    public void submitPaymentOne(Message message, String goalId, RequestBody body) {
        mModel.payMoney(goalId, body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new PayMentOneSubscriber(this, errorHandler, message));
    }

    /**
     * Same request as submitPaymentOne; only the subscriber differs, reporting what 2.
     */
    public void submitPaymentTwo(Message message, String goalId, RequestBody body) {
        mModel.payMoney(goalId, body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new PayMentTwoSubscriber(this, errorHandler, message));
    }

    /**
     * Same request again, reported as what 3 by PayMentThreeSubscriber.
     */
    public void submitPaymentThree(Message message, String goalId, RequestBody body) {
        mModel.payMoney(goalId, body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new PayMentThreeSubscriber(this, errorHandler, message));
    }

    /**
     * Each call sends one status query, which PayStatusSubscriber answers with what 12 or 13; any
     * repeated polling is up to the caller.
     */
    public void queryPayResult(Message message, String goalId) {
        mModel.verPayMentResult(goalId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new PayStatusSubscriber(this, errorHandler, message));
    }
}
