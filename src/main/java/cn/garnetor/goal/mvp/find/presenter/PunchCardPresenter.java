/*
 * Sends the punch-card screen's network requests and returns each result to the view through a
 * Message the caller supplies. Each public method gets an Observable from the repository model,
 * built from ids and page numbers, from a prebuilt RequestBody, or from a small JSON body it makes
 * with Gson. Every method then attaches the same chain: the request runs on the io scheduler with
 * retryWhen, and the subscription hook and delivery run on the Android main thread. A subscriber
 * created per call receives the Message and the RxErrorHandler, fills the Message with the outcome
 * and dispatches it.
 */
package cn.garnetor.goal.mvp.find.presenter;

import android.content.Context;

import cn.garnetor.goal.mvp.find.model.PunchCardRepository;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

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

public class PunchCardPresenter extends BasePresenter<PunchCardRepository> {
    private RxErrorHandler errorHandler;
    private RxPermissions rxPermissions;

    /**
     * Package-private so that subscribers in this package, such as CommentSubscriber, can pass it
     * to ErrorMessageUtils when they build error text.
     */
    Context mContext;

    public PunchCardPresenter(a_2 appComponent, Context context, RxPermissions rxPermissions) {
        // The repository given to super is what the request methods below use as mModel.
        // errorHandler comes from the same component and is handed to every subscriber.
        super(appComponent.Kb().e(PunchCardRepository.class));
        this.errorHandler = appComponent.tb();
        this.rxPermissions = rxPermissions;
        this.mContext = context;
    }

    public void cancelLook(String sign_id, Message message) {
        // The first subscribeOn puts the request on the io scheduler. The later
        // subscribeOn(mainThread) makes doOnSubscribe run on the main thread, and observeOn
        // delivers onNext and onError there, so subscribers can dispatch the Message to UI code.
        // Because retryWhen sits after the io subscribeOn, any resubscription repeats the network
        // call on io.
        mModel.getCancelLook(sign_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new PunchCardRewardSubscriber(this, errorHandler, message));

    }

    /**
     * Loads one punch card's detail by sign_id, using the same chain as cancelLook.
     */
    public void loadPunchCardDetail(String sign_id, Message message) {
        mModel.getPunchCardDetail(sign_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new PunchCardDetailSubscriber(this, errorHandler, message));

    }

    /**
     * Sends a JSON body with the single key goal_id. For goalId "42", Gson produces
     * {"goal_id":"42"}, with the id as a JSON string.
     */
    public void requestGoLook(Message message, String goalId) {
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("goal_id", goalId);
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mModel.request_go_look(body).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new PunchCardTaskSubscriber(this, errorHandler, message));
    }

    /**
     * Built the same way as in requestGoLook but with the key sign_id, for example
     * {"sign_id":"9"}.
     */
    public void sendZan(Message message, String sign_id) {
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("sign_id", sign_id);
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mModel.request_zan(body).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new PunchCardStatusSubscriber(this, errorHandler, message));
    }

    /**
     * page and page_size go to the model unchanged and are not checked here.
     */
    public void loadPraises(String sign_id, int page, int page_size, Message message) {
        mModel.getPraises(sign_id, page, page_size).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new PunchCardPraiseSubscriber(this, errorHandler, message));
    }

    /**
     * page and pageSize are passed through as given, as in loadPraises.
     */
    public void loadComments(Message message, String traceSignUid, int page, int pageSize) {
        mModel.getComments(traceSignUid, page, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new PunchCardCommentSubscriber(this, errorHandler, message));
    }

    /**
     * The caller builds the body. CommentSubscriber turns the result into what 22 or what 1000 on
     * message.
     */
    public void comment2(RequestBody body, Message message) {
        mModel.comment(body).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new CommentSubscriber(this, errorHandler, message));
    }

    /**
     * As in comment2, the body arrives ready-made and is sent unchanged.
     */
    public void clickPraise2(RequestBody body, Message message) {
        mModel.clickPraise(body).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new PunchCardAwardSubscriber(this, errorHandler, message));
    }

    /**
     * The map holds mixed value types, so Gson writes signId as a string and signReportId as a
     * number. For example, "5" and 2 give {"sign_id":"5","content":2}; the key order can vary with
     * HashMap.
     */
    public void requestReport(Message message, String signId, int signReportId) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("sign_id", signId);
        map.put("content", signReportId);
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mModel.request_report(body).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new PunchCardRecordSubscriber(this, errorHandler, message));
    }

    public void loadShortLink(String link, Message message) {
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("link", link);
        String strEntity = gson.toJson(map);
        // This media type has no charset. OkHttp's create then encodes the string as UTF-8 and
        // adds charset=utf-8 to the content type, so the bytes match the other JSON bodies.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strEntity);
        mModel.getShortLink(body).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ShareLinkSubscriber(this, errorHandler, message));
    }
}
