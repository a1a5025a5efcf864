/*
 * Runs the wallet screen's network calls through its MyWalletRepository model: wx and zfb account
 * binding, zfb binding info, the withdrawal check, code verification, the withdrawal itself, paged
 * wallet records and a login-code request. Every method follows one pattern: the request runs on
 * the io scheduler, the result is observed on the Android main thread, and a dedicated subscriber
 * writes a what code and body into the caller's Message. The context field is package-visible
 * because some subscribers read it to build error text; onDestroy clears it and the error handler,
 * so calls belong between creation and destruction.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import cn.garnetor.goal.mvp.mine.model.MyWalletRepository;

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

public class WalletPresenter extends BasePresenter<MyWalletRepository> {
    /**
     * Handed to every subscriber this presenter creates; null after onDestroy.
     */
    private RxErrorHandler errorHandler;
    private RxPermissions permissions;
    /**
     * Read directly by CheckWithdrawSubscriber and WalletRecordSubscriber when they turn an error
     * into text.
     */
    Context context;

    public WalletPresenter(a_2 appcomponent, Context context, RxPermissions permissions) {
        super(appcomponent.Kb().e(MyWalletRepository.class));
        this.errorHandler = appcomponent.tb();
        this.permissions = permissions;
        this.context = context;
    }

    public void wxAuth(Message msg, RequestBody body) {
        // Success arrives as what 1510 with a BindAuthEntity; failures send no message.
        mModel.wx_auth(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new WxAuthSubscriber(this, errorHandler, msg));
    }

    public void zfbAuth(Message msg, RequestBody body) {
        // Success arrives as what 1520 with a BindAuthEntity; failures send no message.
        mModel.zfb_auth(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> a(disposable))
                .doFinally(() -> {
                })
                .subscribe(new ZfbAuthSubscriber(this, errorHandler, msg));
    }

    public void verifyWithdrawCode(RequestBody body, Message msg) {
        // Uses RetryWithDelay(0, 2) where the bind and query calls use (0, 1); success arrives as
        // what 12346 with a WithDrawCodeEntity.
        mModel.verty_withdraw_Code(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new WithdrawCodeSubscriber(this, errorHandler, msg));
    }

    public void withdrawMoney(RequestBody body, Message msg) {
        // Success arrives as what 12347 with a WithDrawResultEntity; a failed withdrawal reaches
        // only the RxErrorHandler, not the message.
        mModel.withDrawMonet(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new WithdrawResultSubscriber(this, errorHandler, msg));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        c_2.d("onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.context = null;
        this.errorHandler = null;
    }

    public void getZfbAuthInfo(Message msg) {
        // Takes no body; success arrives as what 152 with a BindAuthEntity.
        mModel.getzfbAuth_info()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> a(disposable))
                .doFinally(() -> {
                })
                .subscribe(new ZfbAuthInfoSubscriber(this, errorHandler, msg));
    }

    public void checkWithdraw(Message msg) {
        // Unlike the bind calls, failures here also reach the view: what 666 on success, what 1000
        // with error text otherwise.
        mModel.checkWithDraw()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new CheckWithdrawSubscriber(this, errorHandler, msg));
    }

    public void getWalletRecord2(int pageNum, int pageSize, Message msg) {
        // pageNum and pageSize go to the repository unchanged, with no range check here; the page
        // arrives as what 8, errors as what 1000.
        mModel.getWalletRecord(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new WalletRecordSubscriber(this, errorHandler, msg));
    }

    public void requestLoginCode3(RequestBody body, Message msg) {
        // The result comes through LoginCodeSubscriber as what 12345 with an untyped body.
        mModel.requestLoginCode(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    a(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new LoginCodeSubscriber(this, errorHandler, msg));
    }
}
