/*
 * Starts each request this presenter offers on the FindRepository model and hands the reply, with
 * the caller's Message, to a subscriber class chosen per method. Every request method builds the
 * same RxJava chain: the repository call runs on the io scheduler, is wrapped in RetryWithDelay,
 * passes its Disposable to a() when subscribed, and reports to the subscriber on the Android main
 * thread. Methods that post a JSON body first serialize a small HashMap with Gson. Several pairs
 * of methods send an identical request and differ only in the subscriber, so the method the caller
 * picks decides how the result is handled. The error handler and Context shared by all requests
 * are cleared in onDestroy.
 */
package cn.garnetor.goal.mvp.find.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import cn.garnetor.goal.mvp.find.model.FindRepository;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import util.log.Logger;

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

import retrofit2.http.QueryMap;

public class FindPresenter extends BasePresenter<FindRepository> {
    /**
     * Shared by every subscriber this class creates; taken from appComponent in the constructor.
     */
    private RxErrorHandler errorHandler;
    private RxPermissions rxPermissions;

    /**
     * The FindRepository obtained through appComponent goes to the BasePresenter constructor, and
     * the request methods below call the repository through the inherited mModel; the Context is
     * kept until onDestroy clears it.
     */
    public FindPresenter(a_2 appComponent, Context context, RxPermissions rxPermissions) {
        super(appComponent.Kb().e(FindRepository.class));
        this.errorHandler = appComponent.tb();
        this.rxPermissions = rxPermissions;
        this.mContext = context;
    }

    /**
     * Package-private rather than private, so other code in this package can read it directly.
     */
    Context mContext;

    public void loadFindHead(final Message message) {
        // In RxJava the subscribeOn closest to the source sets where the repository call runs, so
        // the request executes on the io scheduler; the later subscribeOn(mainThread) sits below
        // doOnSubscribe and makes that callback, and with it the call to a(), run on the main
        // thread. observeOn(mainThread) then delivers onNext and onError to the subscriber on the
        // main thread. The doFinally action is empty.
        mModel.requestFindHead()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new FindBannerSubscriber(this, errorHandler, message));
    }

    /**
     * Same pipeline as loadFindHead, with getLookDataNum as the source and LookNumSubscriber as
     * the receiver.
     */
    public void loadLookDataNum(Message message) {
        mModel.getLookDataNum()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new LookNumSubscriber(this, errorHandler, message));
    }

    /**
     * Same request as loadFindCommendListPage. Only the
     * subscriber, and so how the result is handled, differs.
     */
    public void loadFindCommendList(Message message, @QueryMap Map<String, String> options) {
        mModel.requestFindCommendLis(options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new RecommendListSubscriber(this, errorHandler, message));
    }

    /**
     * Sends the same requestLookCommendLis(options, targetType) call as loadLookCommendList; the
     * two differ only in the subscriber, LookListMoreSubscriber here and LookListSubscriber there.
     */
    public void loadFindCommendListByCategory(Message message, @QueryMap Map<String, String> options, int targetType) {
        mModel.requestLookCommendLis(options, targetType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new LookListMoreSubscriber(this, errorHandler, message));
    }

    public void loadLookCommendList(Message message, @QueryMap Map<String, String> options, int targetType) {
        mModel.requestLookCommendLis(options, targetType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new LookListSubscriber(this, errorHandler, message));
    }

    public void loadFindCommendListPage(Message message, @QueryMap Map<String, String> options) {
        mModel.requestFindCommendLis(options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new RecommendListMoreSubscriber(this, errorHandler, message));
    }


    /**
     * 点赞
     *
     * @param message
     * @param sign_id
     * @param zan
     */
    public void zanSign(Message message, String sign_id, int zan) {
        // Only sign_id goes into the body; zan is not sent but handed to NoInterestZanSubscriber.
        // For sign_id "42" the body is {"sign_id":"42"} with a UTF-8 JSON content type.
        Gson gson = new Gson();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("sign_id", sign_id);
        String parmaString = gson.toJson(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parmaString);
        mModel.request_zan(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new NoInterestZanSubscriber(this, errorHandler, message, zan));
    }

    /**
     * 前往查看
     *
     * @param message
     * @param target_id
     */
    public void requestGoLook(Message message, String target_id) {
        Gson gson = new Gson();
        Map<String, String> paramsMap = new HashMap<>();
        // The target id is sent under the key goal_id, so target_id "9" yields the body
        // {"goal_id":"9"}.
        paramsMap.put("goal_id", target_id);
        String parmaString = gson.toJson(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parmaString);
        mModel.request_go_look(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new TargetDetailLookSubscriber(this, errorHandler, message));
    }

    /**
     * 前往查看，目标类型交给回调
     *
     * @param message
     * @param i_target_type
     * @param target_id
     */
    public void requestGoLookWithType(Message message, int i_target_type, String target_id) {
        // Builds the same goal_id body and calls the same request_go_look as requestGoLook;
        // i_target_type is not sent but given to LookRecommendSubscriber, so only the result
        // handling differs.
        Gson gson = new Gson();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goal_id", target_id);
        String parmaString = gson.toJson(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parmaString);
        mModel.request_go_look(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new LookRecommendSubscriber(this, errorHandler, message, i_target_type));
    }

    /**
     * 举报
     *
     * @param message
     * @param sign_id
     * @param reason
     */
    public void reportSign(Message message, String sign_id, int reason) {
        Gson gson = new Gson();
        // The map holds Object values so the int reason serializes as a JSON number, not a string:
        // sign_id "7" and reason 3 give {"sign_id":"7","content":3}, in whatever key order the
        // HashMap iterates.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sign_id", sign_id);
        paramsMap.put("content", reason);
        String parmaString = gson.toJson(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parmaString);
        mModel.request_report(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new NoInterestReportSubscriber(this, errorHandler, message));
    }

    /**
     * 请求目标详情
     *
     * @param message
     * @param goalId  目标 id
     */
    public void loadTargetDetail(Message message, String goalId) {
        // goalId is passed straight to getTargetDetail with no check, so a null or empty id
        // reaches the repository unchanged.
        mModel.getTargetDetail(goalId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new TargetDetailSubscriber(this, errorHandler, message));
    }

    /**
     * 目标详情-推送记录
     *
     * @param message
     * @param goal_id 目标id
     */
    public void loadTargetPushCardList(Message message, String goal_id, Map<String, String> queries) {
        // Sends the same getTargetPushCardList call as loadTargetPushCardListByQuery; this one is
        // handled by TargetPushListMoreSubscriber and the other by TargetPushListSubscriber.
        mModel.getTargetPushCardList(goal_id, queries)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new TargetPushListMoreSubscriber(this, errorHandler, message));
    }

    public void loadTargetPushCardListByQuery(Message message, String goal_id, Map<String, String> queries) {
        mModel.getTargetPushCardList(goal_id, queries)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new TargetPushListSubscriber(this, errorHandler, message));
    }

    /**
     * 目标详情-查看列表
     *
     * @param message
     * @param goal_id 目标id
     */
    public void loadTargetLookList(Message message, String goal_id, Map<String, String> queries) {
        // Sends the same getTargetLookList call as loadTargetLookListByQuery; this one is handled
        // by TargetLookListMoreSubscriber and the other by TargetLookListSubscriber.
        mModel.getTargetLookList(goal_id, queries)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new TargetLookListMoreSubscriber(this, errorHandler, message));
    }

    public void loadTargetLookListByQuery(Message message, String goal_id, Map<String, String> queries) {
        mModel.getTargetLookList(goal_id, queries)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new TargetLookListSubscriber(this, errorHandler, message));
    }

    /**
     * 取消查看某目标
     *
     * @param message
     * @param goal_id 目标id
     */
    public void cancelLook(Message message, String goal_id) {
        // As in loadTargetDetail, the id goes to the repository unchanged; the reply is handled by
        // TargetDetailCancelLookSubscriber.
        mModel.getCancelLook(goal_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new TargetDetailCancelLookSubscriber(this, errorHandler, message));
    }

    /**
     * Called when a Lifecycle this presenter observes dispatches ON_CREATE; it only writes a debug
     * log.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        Logger.d("onCreate");
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first; after that errorHandler and mContext are null, so a request
        // method called after onDestroy passes a null handler to its new subscriber.
        super.onDestroy();
        this.errorHandler = null;
        this.mContext = null;
    }

    /**
     * 钱包流水列表
     *
     * @param index
     * @param message
     */
    public void loadWalletRecordPage(int index, int size, Message message) {
        // The two wallet-record methods pass 1 as the second RetryWithDelay argument where every
        // other request here passes 2. They send the same getWalletRecord(index, size) call and
        // differ only in the subscriber: WalletRecordListSubscriber here,
        // WalletRecordMoreSubscriber in loadWalletRecord.
        mModel.getWalletRecord(index, size)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new WalletRecordListSubscriber(this, errorHandler, message));
    }

    /**
     * 钱包流水列表
     *
     * @param index
     * @param message
     */
    public void loadWalletRecord(int index, int size, Message message) {
        mModel.getWalletRecord(index, size)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new WalletRecordMoreSubscriber(this, errorHandler, message));
    }

    /**
     * 获取短链接
     *
     * @param content
     * @param message
     */
    public void loadShortLink(String content, Message message) {
        // The content is sent under the key link, so a content of "abc" gives {"link":"abc"};
        // unlike the other bodies in this class, the media type is given without a charset
        // parameter.
        Gson gson = new Gson();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("link", content);
        String parmaString = gson.toJson(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), parmaString);
        mModel.getShortLink(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> a(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ShortLinkSubscriber(this, errorHandler, message));
    }
}
