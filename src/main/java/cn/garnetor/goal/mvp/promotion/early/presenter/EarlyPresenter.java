/*
 * Drives the early promotion requests over mModel, an EarlyRepository, and attaches a dedicated
 * subscriber from this package to each one. Every chain makes its request on the io scheduler,
 * delivers its result on the Android main thread, and passes its Disposable to a as soon as it is
 * subscribed. The subscribers read mContext back to build failure text, so the value onDestroy
 * leaves there matters to any result still in flight. Only loadBalance retries; every other chain
 * uses a retry count of zero.
 */
package cn.garnetor.goal.mvp.promotion.early.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import cn.garnetor.goal.mvp.promotion.early.model.EarlyRepository;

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

/**
 * Each public method starts one request and hands the result to its own subscriber. That
 * subscriber fills in message.str and message.obj and calls message.handleMessageToTarget().
 */
public class EarlyPresenter extends BasePresenter<EarlyRepository> {
    /**
     * Handed to every subscriber's base class; cleared in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private RxPermissions permissions;
    /**
     * Package-visible so the subscribers' onError methods can pass it to
     * ErrorMessageUtils.getErrorMessage.
     */
    Context mContext;

    public EarlyPresenter(a_2 appComponent, Context context, RxPermissions permissions) {
        // The repository is obtained through Kb().e with EarlyRepository.class and kept by the
        // base class as mModel, the object every load and pay method calls.
        super(appComponent.Kb().e(EarlyRepository.class));
        this.errorHandler = appComponent.tb();
        this.permissions = permissions;
        this.mContext = context;
    }


    /**
     * Runs on the ON_CREATE event of whichever lifecycle this presenter observes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        c_2.d("onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers still waiting on a reply read presenter.mContext, so after this point they
        // see null.
        this.errorHandler = null;
        this.mContext = null;
    }

    /**
     * RetryWithDelay takes the retry count first and the delay in seconds second, so a failed
     * request is resubscribed after 1 s up to twice, at most three attempts in all. A non-2xx
     * status arrives through onNext inside a Response and is not retried; only an error signal,
     * such as a network failure, is.
     */
    public void loadBalance(Message message) {
        mModel.getBlance().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                    // This runs on the main thread: the later subscribeOn(mainThread) sits below
                    // this doOnSubscribe and moves the subscription step there, while the earlier
                    // subscribeOn(io) still decides where the request itself runs.
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new BalanceSubscriber(this, errorHandler, message));

    }

    /**
     * RetryWithDelay(0, 2) allows no retries, so its 2 s delay is never used and the first failure
     * goes straight to the subscriber.
     */
    public void loadEarlyType(Message message) {
        mModel.getEarlyType().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new EarlyTypeSubscriber(this, errorHandler, message));
    }

    /**
     * code is forwarded as the id for getEarlySignPay; the result arrives under early_sign_pay
     * keys.
     */
    public void loadEarlySignPay(Message message, String code) {
        mModel.getEarlySignPay(code).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new EarlySignPaySubscriber(this, errorHandler, message));
    }

    /**
     * code is forwarded as the id for getRepairProcess; the outcome is sent under
     * early_repair_process keys.
     */
    public void loadRepairProcess(Message message, String code) {
        mModel.getRepairProcess(code).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new RepairProcessSubscriber(this, errorHandler, message));
    }

    /**
     * Task results go to EarlySignTaskSubscriber, so their keys begin early_sign_task rather than
     * early_sign_pay.
     */
    public void loadEarlyTask(Message message, String data) {
        mModel.getEarlyTask(data).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new EarlySignTaskSubscriber(this, errorHandler, message));
    }

    /**
     * The three pay methods send the same payMoney request and differ only in the subscriber, and
     * so in the success key the target receives. With a retry count of zero, a failed payment
     * request is not sent a second time.
     */
    public void payBank(Message message, String type, RequestBody data) {
        mModel.payMoney(type, data).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new BankPaySubscriber(this, errorHandler, message));
    }

    /**
     * Same request as payBank; a success is sent under early_payaly_success.
     */
    public void payAlipay(Message message, String type, RequestBody data) {
        mModel.payMoney(type, data).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new AlipayPaySubscriber(this, errorHandler, message));
    }

    /**
     * Same request as payBank; a success is sent under early_paywechant_success.
     */
    public void payWechat(Message message, String type, RequestBody data) {
        mModel.payMoney(type, data).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new WechatPaySubscriber(this, errorHandler, message));
    }

    /**
     * No retries; FightStateSubscriber sends a message for either outcome.
     */
    public void loadFightState(Message message) {
        mModel.getFightState().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new FightStateSubscriber(this, errorHandler, message));
    }

    /**
     * data is the id passed to verPayMentResult. Unlike the pay calls, a failure here reaches the
     * target as a message under early_frepay_failed.
     */
    public void verifyPayResult(Message message, String data) {
        mModel.verPayMentResult(data).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new FrePaySubscriber(this, errorHandler, message));
    }

}
