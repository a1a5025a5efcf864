/*
 * Issues network requests through the MeRepository model and reports each result back through a
 * Message supplied by the caller. Each public request method builds the same pipeline. The
 * repository call is subscribed on the io scheduler and passes through RetryWithDelay. Its
 * Disposable goes to a(...) at subscription, it is observed on the main thread, and it ends in a
 * subscriber class that fills the Message. Each subscriber gets this presenter, so it can read
 * mContext for error text, and it gets the shared RxErrorHandler. onDestroy nulls errorHandler and
 * mContext, and both of these are read by that flow.
 */
package cn.garnetor.goal.mvp.mine.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import cn.garnetor.goal.mvp.mine.model.MeRepository;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import util.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MinePresenter extends BasePresenter<MeRepository> {
    /**
     * Shared RxErrorHandler that is passed to each subscriber. It is set in the constructor and
     * nulled in onDestroy.
     */
    private RxErrorHandler errorHandler;
    /**
     * Package-private so that the subscriber classes in this package can read it in onError when
     * they turn a Throwable into message text.
     */
    Context mContext;
    private RxPermissions rxPermissions;

    /**
     * The MeRepository obtained from artComponent goes to BasePresenter and is what every request
     * method reaches as mModel. The RxErrorHandler is also read from artComponent.
     */
    public MinePresenter(a_2 artComponent, Context context, RxPermissions rxPermissions) {
        super(artComponent.Kb().e(MeRepository.class));
        this.errorHandler = artComponent.tb();
        this.rxPermissions = rxPermissions;
        this.mContext = context;
    }

    /**
     * Requests the user identified by id and delivers the response to MineInfoSubscriber with the
     * caller's Message. subscribeOn(io) sits nearest the source, so the request itself runs on an
     * io thread. The later subscribeOn(mainThread) only decides where subscription-time work above
     * it runs, such as the first doOnSubscribe.
     */
    public void getUserInfo2(String id, final Message message) {
        // RetryWithDelay takes the retry count first and a delay in seconds second. With a count
        // of 0 the first error is passed straight on, so a failed call reaches the subscriber's
        // onError after a single attempt.
        this.mModel.getUserInfo(id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new MineInfoSubscriber(this, this.errorHandler, message));
    }

    /**
     * Fetches the message overview with no arguments. Unlike getUserInfo2 it has only one
     * doOnSubscribe, above subscribeOn(mainThread), and MessageOverViewSubscriber handles the
     * result.
     */
    public void getMessageOverView(Message message) {
        this.mModel.messageOverView().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new MessageOverViewSubscriber(this, this.errorHandler, message));
    }

    /**
     * Fetches the wallet and hands the Response<MyWalletEntity> to WalletSubscriber. That
     * subscriber sends the body with what 4 on success, or error text with what 1000.
     * doOnSubscribe appears both before and after the main-thread operators.
     */
    public void getWallet2(Message message) {
        this.mModel.getWallet().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new WalletSubscriber(this, this.errorHandler, message));
    }

    /**
     * Calls accountAndSafe, the same repository method that getAccountAndSafe uses. The two
     * methods differ only in their subscriber: AccountSafeSubscriber here and
     * AccountSafeInfoSubscriber there. The caller picks the handling by picking the method.
     */
    public void getAccountAndSafeInfo(Message message) {
        this.mModel.accountAndSafe().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new AccountSafeSubscriber(this, this.errorHandler, message));
    }

    /**
     * Requests redPackageNumber with 2 instead of 1 as the delay argument to RetryWithDelay. The
     * retry count is still 0, and RedPackageNumberSubscriber receives the reply.
     */
    public void getRedPackageNumber(Message message) {
        this.mModel.redPackageNumber().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new RedPackageNumberSubscriber(this, this.errorHandler, message));
    }

    /**
     * Unlike getUserInfo2, this takes no id and calls getCurrentUserInfo. The response goes to
     * MineEntitySubscriber rather than MineInfoSubscriber.
     */
    public void getCurrentUserInfo2(Message message) {
        this.mModel.getCurrentUserInfo().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new MineEntitySubscriber(this, this.errorHandler, message));
    }

    /**
     * Loads the targets for id. TargetsSubscriber publishes the ArrayList body with what 10, or
     * error text with what 1000 when the status is not successful or the stream fails.
     */
    public void getTargets2(String id, Message message) {
        this.mModel.getTargets(id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new TargetsSubscriber(this, this.errorHandler, message));
    }

    /**
     * Asks the repository for the current time with a delay argument of 2. CurrentTimeSubscriber
     * receives the reply on the main thread.
     */
    public void getCurrentTime2(Message message) {
        this.mModel.getCurrentTime().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new CurrentTimeSubscriber(this, this.errorHandler, message));
    }

    /**
     * Sends the caller-built RequestBody to zfb_auth unchanged, since nothing here inspects or
     * builds it. BindAuthCodeSubscriber handles the reply, and doOnSubscribe appears on both sides
     * of the main-thread operators.
     */
    public void zfbAuth(Message message, RequestBody body) {
        this.mModel.zfb_auth(body).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            public void accept(@NonNull Disposable disposable) throws Exception {
                MinePresenter.this.a(disposable);
            }
        }).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new BindAuthCodeSubscriber(this, this.errorHandler, message));
    }

    /**
     * Same shape as zfbAuth, but it calls wx_auth, uses a single doOnSubscribe and reports through
     * BindAuthOtherSubscriber.
     */
    public void wxAuth(Message message, RequestBody body) {
        this.mModel.wx_auth(body).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new BindAuthOtherSubscriber(this, this.errorHandler, message));
    }

    /**
     * Wraps link in a one-entry JSON object, posts it to getShortLink and lets ShareLinkSubscriber
     * handle the reply.
     */
    public void getShortLink2(String link, Message message) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(Collections.singletonMap("link", link)));
        this.mModel.getShortLink(body).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new ShareLinkSubscriber(this, this.errorHandler, message));
    }

    /**
     * Second entry point to accountAndSafe, paired with getAccountAndSafeInfo. This one subscribes
     * AccountSafeInfoSubscriber and also has the extra doOnSubscribe after observeOn.
     */
    public void getAccountAndSafe(Message message) {
        this.mModel.accountAndSafe().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new AccountSafeInfoSubscriber(this, this.errorHandler, message));
    }

    /**
     * Fetches the fight state with a delay argument of 2 and hands it to FightStateSubscriber.
     */
    public void getFightState2(Message message) {
        this.mModel.getFightState().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new FightStateSubscriber(this, this.errorHandler, message));
    }

    /**
     * Loads the location list. LocationSubscriber sends the List<LocationEntity> body with what 6
     * on success, or error text with what 1000.
     */
    public void getLocations2(Message message) {
        this.mModel.getLocations().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new LocationSubscriber(this, this.errorHandler, message));
    }

    /**
     * page, pageSize and id are passed to privateConversation exactly as given, with no range or
     * null checks here. PrivateConversationSubscriber handles the page.
     */
    public void getPrivateConversation(Message message, int page, int pageSize, String id) {
        this.mModel.privateConversation(page, pageSize, id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new PrivateConversationSubscriber(this, this.errorHandler, message));
    }

    /**
     * Pages through private messages. The Message comes first in the parameter list here, but last
     * in getMessages2, so check the order when calling.
     */
    public void getPrivateMessage(Message message, int page, int pageSize) {
        this.mModel.privateMessage(page, pageSize).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new PrivateMessageSubscriber(this, this.errorHandler, message));
    }

    /**
     * Takes the same paging arguments as getPrivateConversation plus an id and forwards them to
     * privateMessageDetailEntity. PrivateMessageDetailSubscriber handles the reply.
     */
    public void getPrivateMessageDetail(Message message, int page, int pageSize, String id) {
        this.mModel.privateMessageDetailEntity(page, pageSize, id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new PrivateMessageDetailSubscriber(this, this.errorHandler, message));
    }

    /**
     * Fetches getRedPage for id with a delay argument of 2. Here id comes before message, the
     * reverse of getRepairProcess2.
     */
    public void getRedPage2(String id, Message message) {
        this.mModel.getRedPage(id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new RedPageSubscriber(this, this.errorHandler, message));
    }

    /**
     * Requests the unread state, with doOnSubscribe on both sides of the main-thread operators,
     * and reports through UnreadStateSubscriber.
     */
    public void getUnreadState2(Message message) {
        this.mModel.getUnreadState().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            public void accept(@NonNull Disposable disposable) throws Exception {
                MinePresenter.this.a(disposable);
            }
        }).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new UnreadStateSubscriber(this, this.errorHandler, message));
    }

    /**
     * Reads getzfbAuth_info. The reply goes to BindAuthSubscriber, not to the
     * BindAuthCodeSubscriber used by zfbAuth.
     */
    public void getZfbAuthInfo(Message message) {
        this.mModel.getzfbAuth_info().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            public void accept(@NonNull Disposable disposable) throws Exception {
                MinePresenter.this.a(disposable);
            }
        }).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new BindAuthSubscriber(this, this.errorHandler, message));
    }

    /**
     * Calls checkProcessRepairCard for id with a delay argument of 2, and
     * CheckProcessRepairCardSubscriber handles the reply.
     */
    public void checkProcessRepairCard2(String id, Message message) {
        this.mModel.checkProcessRepairCard(id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new CheckProcessRepairCardSubscriber(this, this.errorHandler, message));
    }

    /**
     * Takes message before id, the reverse of checkProcessRepairCard2, and forwards id to
     * getRepairProcess. RepairProcessSubscriber receives the result.
     */
    public void getRepairProcess2(Message message, String id) {
        this.mModel.getRepairProcess(id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new RepairProcessSubscriber(this, this.errorHandler, message));
    }

    /**
     * Calls signed(id) with a delay argument of 2 and delivers the result to EarlySignSubscriber.
     */
    public void getSigned(String id, Message message) {
        this.mModel.signed(id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new EarlySignSubscriber(this, this.errorHandler, message));
    }

    /**
     * One of three methods that post a caller-built body to signReaded. This one reports through
     * SignReadedAltSubscriber, while signReaded2 uses SignReadedSubscriber and signReadedNotice
     * uses SignReadedFlagSubscriber.
     */
    public void markSignRead(Message message, RequestBody body) {
        this.mModel.signReaded(body).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new SignReadedAltSubscriber(this, this.errorHandler, message));
    }

    /**
     * Shares the getEarlyActivity request with getEarlyActivityList. Only the subscriber differs,
     * which here is EarlyActivitySubscriber2.
     */
    public void getEarlyActivity2(Message message) {
        this.mModel.getEarlyActivity().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new EarlyActivitySubscriber2(this, this.errorHandler, message));
    }

    /**
     * Uploads the multipart parts. position is not sent to the server; it only travels to
     * UploadPictureAtPositionSubscriber alongside the Message.
     */
    public void uploadPictureAt(List<MultipartBody.Part> parts, Message message, final int position) {
        this.mModel.uploadPicture(parts).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new UploadPictureAtPositionSubscriber(this, this.errorHandler, message, position));
    }

    /**
     * Posts the feedback body and reports through BaseResponseCodeSubscriber. doOnSubscribe
     * appears both before and after observeOn.
     */
    public void feedBack2(RequestBody body, Message message) {
        this.mModel.feedBack(body).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            public void accept(@NonNull Disposable disposable) throws Exception {
                MinePresenter.this.a(disposable);
            }
        }).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new BaseResponseCodeSubscriber(this, this.errorHandler, message));
    }

    /**
     * Same getEarlyActivity request as getEarlyActivity2, but the result is reported through
     * EarlyActivitySubscriber.
     */
    public void getEarlyActivityList(Message message) {
        this.mModel.getEarlyActivity().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new EarlyActivitySubscriber(this, this.errorHandler, message));
    }

    /**
     * type, page and pageSize go to getMessages unchanged. This method has doOnSubscribe on both
     * sides of the main-thread operators, and MessageSubscriber handles the reply.
     */
    public void getMessages2(int type, int page, int pageSize, Message message) {
        this.mModel.getMessages(type, page, pageSize).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            public void accept(@NonNull Disposable disposable)
                    throws Exception {
                MinePresenter.this.a(disposable);
            }
        }).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new MessageSubscriber(this, this.errorHandler, message));
    }

    /**
     * Runs when the observed lifecycle reaches ON_CREATE, if this presenter is registered as an
     * observer. It only writes a debug log.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        Logger.d("onCreate");
    }

    @Override
    public void onDestroy() {
        // The base-class teardown runs first, and then this presenter's own references are
        // cleared. Request methods pass errorHandler to each new subscriber, and subscribers read
        // mContext in onError.
        super.onDestroy();
        this.errorHandler = null;
        this.mContext = null;
    }

    /**
     * Builds a JSON body holding goal_id, posts it to request_go_look with a delay argument of 2,
     * and lets ObjectResponseSubscriber handle the reply.
     */
    public void requestGoLook(Message message, String goalId) {
        Gson gson = new Gson();
        // Raw HashMap that Gson writes as a JSON object, so goalId "42" gives {"goal_id":"42"}.
        HashMap map = new HashMap();
        map.put("goal_id", goalId);
        String json = gson.toJson(map);
        // This body declares charset=utf-8 explicitly, unlike the bodies built in getShortLink2
        // and useRepairCard2.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        this.mModel.request_go_look(body).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new ObjectResponseSubscriber(this, this.errorHandler, message));
    }

    /**
     * Posts a caller-built body to requestLoginCode with a delay argument of 2, and
     * ObjectSubscriber handles the reply.
     */
    public void requestLoginCode2(RequestBody body, Message message) {
        this.mModel.requestLoginCode(body).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new ObjectSubscriber(this, this.errorHandler, message));
    }

    /**
     * Posts the sign body, with doOnSubscribe both above and below the main-thread operators.
     * BaseResponseMessageSubscriber reports the result.
     */
    public void sign2(RequestBody body, Message message) {
        this.mModel.sign(body).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            public void accept(@NonNull Disposable disposable)
                    throws Exception {
                MinePresenter.this.a(disposable);
            }
        }).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new BaseResponseMessageSubscriber(this, this.errorHandler, message));
    }

    /**
     * Posts to signReaded and reports through SignReadedSubscriber. markSignRead and
     * signReadedNotice post the same kind of body to the same endpoint.
     */
    public void signReaded2(Message message, RequestBody body) {
        this.mModel.signReaded(body).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new SignReadedSubscriber(this, this.errorHandler, message));
    }

    /**
     * Third signReaded caller, which reports through SignReadedFlagSubscriber.
     */
    public void signReadedNotice(Message message, RequestBody body) {
        this.mModel.signReaded(body).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new SignReadedFlagSubscriber(this, this.errorHandler, message));
    }

    /**
     * Posts the caller's body to unsubscribe with a delay argument of 2, and
     * EmptyResponseSubscriber receives the reply.
     */
    public void unsubscribe2(RequestBody body, Message message) {
        this.mModel.unsubscribe(body).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new EmptyResponseSubscriber(this, this.errorHandler, message));
    }

    /**
     * Posts the caller-built user-info body to updateUserInfo and reports through
     * BaseResponseSubscriber.
     */
    public void updateUserInfo3(RequestBody body, Message message) {
        this.mModel.updateUserInfo(body).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new BaseResponseSubscriber(this, this.errorHandler, message));
    }

    /**
     * Same upload as uploadPictureAt but without a position. UploadPictureSubscriber handles the
     * result.
     */
    public void uploadPicture3(List<MultipartBody.Part> parts, Message message) {
        this.mModel.uploadPicture(parts).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new UploadPictureSubscriber(this, this.errorHandler, message));
    }

    /**
     * id goes to useRepairCard as its own argument, while signDate is sent inside the JSON body as
     * the field sign_date.
     */
    public void useRepairCard2(String id, String signDate, Message message) {
        HashMap map = new HashMap();
        map.put("sign_date", signDate);
        // Gson writes the map as an object, so signDate "x" gives {"sign_date":"x"}. The media
        // type has no charset parameter.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        this.mModel.useRepairCard(id, body).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable)
                            throws Exception {
                        MinePresenter.this.a(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            public void run() throws Exception {
            }
        }).subscribe(new EarlySignNotifySubscriber(this, this.errorHandler, message));
    }
}
