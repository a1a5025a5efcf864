/*
 * Runs the wallet screen: a paged list of balance records under a header showing the balance and a
 * withdraw button, plus the dialog chain that leads to a withdrawal. onRetryLoad asks the
 * presenter for record page 1 and for the withdraw status, and the replies come back as messages
 * to handleMessage. checkWithDrawInfo, filled by the status reply, is the shared state that
 * tryWithdraw, the pay dialog and the SMS step all read, so those steps depend on that reply
 * having arrived. The withdraw path goes from tryWithdraw to showWithdrawDialog, then to
 * showBindDialog or showVerifyPhoneDialog, and ends in WithdrawActivity once the code is accepted.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.MyApplication;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.app.widght.dialog.BindDialog;
import cn.garnetor.goal.app.widght.dialog.BindSendMesDialog;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.BindAuthEntity;
import cn.garnetor.goal.mvp.common.model.entity.CheckWithDrawEntity;
import cn.garnetor.goal.mvp.common.model.entity.MineEntity;
import cn.garnetor.goal.mvp.common.model.entity.MyWalletRecordEntity;
import cn.garnetor.goal.mvp.common.model.entity.WithDrawCodeEntity;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.mine.adapter.MyWalletAdapter;
import cn.garnetor.goal.mvp.mine.presenter.WalletPresenter;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * <pre>
 * desc   : 我的钱包
 * </pre>
 */
public class MyWalletActivity extends BasePageActivity<WalletPresenter> implements IView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The only view bound by MyWalletActivity_ViewBinding; the rest of the screen hangs off the
     * adapter header.
     */
    @BindView(R.id.my_wallet_recycle)
    RecyclerView myWalletRecycle;

    /**
     * These two live in the inflated list header, not the activity layout, so reply 666 looks them
     * up again through the adapter's header layout.
     */
    TextView balanceText;
    TextView withdrawText;

    String withdrawSource;

    MyWalletAdapter walletAdapter;

    private static final int WECHAT_PAY_TYPE = 2;

    /**
     * 1 takes the Alipay branch and 2 (WECHAT_PAY_TYPE) the WeChat branch; showBindDialog numbers
     * the two the other way round, 1 WeChat and 2 Alipay.
     */
    private int payType = 1;//支付方式
    /**
     * Both are rebuilt on each showWithdrawDialog call, and the pay button dismisses the current
     * dialog.
     */
    AlertDialog payDialog = null;
    View payDialogView = null;

    ImageView alipaySelectedIv;
    ImageView wechatSelectIv;
    RelativeLayout alipayLayout;
    RelativeLayout wechatLayout;

    int time = 60;

    private final int initialState = 0;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new AuthResultHandler2(this);
    /**
     * Static, so it is shared by every instance and outlives this one; any non-zero value makes
     * the next onResume reload page 1 and reset it to 0.
     */
    public static int needRefresh = 0;
    /**
     * Static, so any code can set it; onResume sends a non-empty value to wxAuth exactly once and
     * then blanks it.
     */
    public static String pendingCode;


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_wallet;
    }

    /**
     * Withdraw status from reply 666 and null until then; tryWithdraw treats null as not
     * withdrawable, and the pay button does nothing with it.
     */
    private CheckWithDrawEntity checkWithDrawInfo;

    @Override
    @Nullable
    public WalletPresenter createPresenter() {
        return new WalletPresenter(ResourceUtils.obtainAppComponent(this), this, new RxPermissions(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Cleared because initData already requests the first page. A stale flag would make the
        // following onResume fetch it a second time.
        needRefresh = 0;
        Intent intent = getIntent();
        // Both extras are put by start2.
        String balance = intent.getStringExtra("balance");
        mineEntity = (MineEntity) intent.getSerializableExtra("mineEntity");
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View headerView = layoutInflater.inflate(R.layout.header_my_wallet, null, false);
        balanceText = headerView.findViewById(R.id.my_wallet_tv_balance);
        withdrawText = headerView.findViewById(R.id.my_wallet_tv_tixian);

        withdrawText.setOnClickListener(new MyWalletBackListener(this));

        // With balance "12.50" the header shows the unit string followed by 12.50; an empty extra
        // leaves the layout's default text.
        if (!TextHelper.isEmpty(balance)) {
            balanceText.setText(ResourceUtils.getString(this, R.string.ymj_my_wallet_money_unit) + balance);
        }

        setTitle(getStringRes(R.string.ymj_my_wallet_title));
        // ORs in FAKE_BOLD_TEXT_FLAG so the title is drawn bold while the paint keeps its other
        // flags.
        mTitle.getPaint().setFlags(mTitle.getPaint().getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

        // The button is restyled only when the amount is at least 1 and isWithdraw is true, so
        // "0.99" keeps the default look and "1.00" switches it; the same test recurs in reply 666
        // and tryWithdraw.
        if (checkWithDrawInfo != null && !TextHelper.isEmpty(checkWithDrawInfo.getAmount()) && Double.parseDouble(checkWithDrawInfo.getAmount()) >= 1) {
            if (checkWithDrawInfo.isWithdraw()) {
                withdrawText.setText(getStringRes(R.string.ymj_balance_cash_tv_tixian));
                withdrawText.setBackground(ResourceUtils.getDrawable(this, R.drawable.bg_my_wallet_goto_embodiment));
                withdrawText.setTextColor(ResourceUtils.getColor(this, R.color.ymj_my_864013));
            }
        }

        myWalletRecycle.setLayoutManager(new LinearLayoutManager(this));

        // Starts with no data; reply 8 fills it through setNewData or addData.
        walletAdapter = new MyWalletAdapter(R.layout.item_my_wallet_balance, this, null);
        walletAdapter.setEnableLoadMore(true);
        walletAdapter.addHeaderView(headerView);
        walletAdapter.setOnLoadMoreListener(this, myWalletRecycle);
        myWalletRecycle.setAdapter(walletAdapter);

        // Called last so the adapter and its header exist before the first replies reach
        // handleMessage.
        onRetryLoad();
    }

    /**
     * 分页
     */
    int pageSize = 10;
    /**
     * Taken from each record reply; reply 8 compares the returned page number with it to decide
     * whether load-more goes on.
     */
    int totalPages = 0;
    /**
     * onRetryLoad resets this to 1 before each first-page request.
     */
    int page = 0;

    @Override
    public void onLoadMoreRequested() {
        // Posts LoadMoreTask on the list view's message queue with a 1000 ms delay, so it runs
        // later on the main thread.
        myWalletRecycle.postDelayed(new LoadMoreTask(this), 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Even when onRetryLoad sends nothing because there is no presenter yet, the flag is still
        // cleared.
        if (needRefresh != 0) {
            onRetryLoad();
            needRefresh = 0;
        }
        if (!TextHelper.isEmpty(pendingCode)) {
            showLoading();
            String json;
            RequestBody body;
            // The body is the JSON object {"code": pendingCode} sent as UTF-8 JSON; the loading
            // dialog stays up until a reply calls hideLoading.
            Gson gson = new Gson();
            Map<String, String> map = new HashMap<>();
            map.put("code", pendingCode);
            json = gson.toJson(map);
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            mPresenter.wxAuth(Message.obtain(this), body);
            // Blanked after sending so later resumes do not post the same code again.
            pendingCode = "";
        }
        // Set on every resume, so the caller that used start2 gets MeFragment.refreshResultCode
        // when this screen closes, unless a later setResult replaces it.
        setResult(MeFragment.refreshResultCode);
    }


    MineEntity mineEntity;


    @Override
    protected void onRetryLoad() {
        Log.i(TAG, "startRequstPage: ");
        if (mPresenter != null) {
            Log.i(TAG, "startRequstPage: 开始请求数据");
            // Both requests go out together: page 1 of the records, answered by reply 8, and the
            // withdraw status, answered by reply 666; with no presenter nothing is sent.
            showProgress();
            page = 1;
            mPresenter.getWalletRecord2(page, pageSize, Message.obtain(this));
            mPresenter.checkWithdraw(Message.obtain(this));
        }
    }

    @Override
    public void showLoading() {
        try {
            // Only a missing string resource is caught here, while hideLoading catches any
            // exception.
            LoadingDialog.getInstance().show(this, getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    Handler codeSentHandler = new CountdownHandler(this);

    public void onRequestError(@NonNull String msg) {
        // Only a failed load-more is handled: the spinner is closed and the adapter marks that
        // page as failed; errors outside load-more are not acted on here.
        if (walletAdapter.isLoading()) {
            hideLoading();
            walletAdapter.loadMoreFail();
        }
    }

    public static void start2(Activity context, String balance, MineEntity mineEntity) {
        // Opens this screen for a result with request code 0; balance and mineEntity become the
        // extras that initData reads.
        Intent intent = new Intent(context, MyWalletActivity.class);
        intent.putExtra("balance", balance);
        intent.putExtra("mineEntity", mineEntity);
        context.startActivityForResult(intent, 0);
    }


    @OnClick({})
    void onClick(View view) {
        switch (view.getId()) {
            default:
        }
    }

    /**
     * Kept in a field so the bind replies 1510 and 1520 can dismiss it.
     */
    BindDialog bindDialog;


    /**
     * 显示绑定对话框
     *
     * @param type 1 微信，2 支付宝
     */
    private void showBindDialog(int type) {
        String bindTitle = "";
        String content = "";
        // Any type other than 1 or 2 leaves both title and content empty.
        if (type == 2) {
            bindTitle = ResourceUtils.getString(this, R.string.ymj_bind_zfb_title);
            content = ResourceUtils.getString(this, R.string.ymj_bind_zfb_content);
        } else if (type == 1) {
            bindTitle = ResourceUtils.getString(this, R.string.ymj_bind_wx_title);
            content = ResourceUtils.getString(this, R.string.ymj_bind_wx_content);
        }
        BindDialog.Builder builder = new BindDialog.Builder(this);
        builder.setTitle(bindTitle);
        builder.setContent(content);
        // The positive slot carries the "no" label and goes to DismissDialogListener2; the
        // negative slot carries "yes" and hands the type to WalletDialogListener.
        builder.setPositiveButton2(ResourceUtils.getString(this, R.string.ymj_bind_no), new DismissDialogListener2(this));
        builder.setNegativeButton2(ResourceUtils.getString(this, R.string.ymj_bind_yes), new WalletDialogListener(this, type));
        bindDialog = builder.create();
        bindDialog.show();
    }


    /**
     * 微信授权
     */
    final void requestWechatAuth() {
        // Sends a WeChat SendAuth request for the snsapi_userinfo scope with a fixed state; the
        // reply is not handled in this class, and onResume posts whatever ends up in pendingCode.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_cn.garnetor.goal_withdraw";
        MyApplication.wxApi.sendReq(req);
    }


    //目前仅显示支付宝
    private void showWithdrawDialog() {
        // Reset on each opening so the Alipay row, the initial selection, is the one in effect.
        payType = 1;
        LayoutInflater inflater = LayoutInflater.from(this);
        payDialogView = inflater.inflate(R.layout.dialog_tixian, null, false);
        alipaySelectedIv = payDialogView.findViewById(R.id.tixian_iv_alipay_selected);
        wechatSelectIv = payDialogView.findViewById(R.id.tixian_iv_wechat_select);

        alipayLayout = payDialogView.findViewById(R.id.tixian_rl_alipay);
        wechatLayout = payDialogView.findViewById(R.id.tixian_rl_wechat);
        // With the WeChat row gone its click handler cannot fire, so from this dialog payType
        // always stays 1.
        wechatLayout.setVisibility(View.GONE);

        payDialogView.findViewById(R.id.tixian_btn_pay).setOnClickListener((view)->{
            // An empty account for the chosen type opens the bind dialog, for example payType 1
            // with no Alipay account gives showBindDialog(2); a bound account goes straight to SMS
            // verification, and a null checkWithDrawInfo opens neither.
            switch (payType) {
                case WECHAT_PAY_TYPE:
                    if (checkWithDrawInfo != null) {
                        if (checkWithDrawInfo.getWe_chat() == null || TextHelper.isEmpty(checkWithDrawInfo.getWe_chat())) {
                            showBindDialog(1);
                        } else {
                            showVerifyPhoneDialog(checkWithDrawInfo.getPhone());
                        }
                    }
                    break;

                case 1:
                    if (checkWithDrawInfo != null) {
                        if (checkWithDrawInfo.getAli_pay() == null || TextHelper.isEmpty(checkWithDrawInfo.getAli_pay())) {
                            showBindDialog(2);
                        } else {
                            showVerifyPhoneDialog(checkWithDrawInfo.getPhone());
                        }
                    }
                    break;
            }

            // The pay dialog is closed whichever branch ran, even when nothing new opened.
            if (payDialog != null) {
                payDialog.dismiss();
            }
        });
        alipayLayout.setOnClickListener(view1 -> {
            payType = 1;
            alipaySelectedIv.setImageDrawable(ResourceUtils.getDrawable(this,R.drawable.ic_selected));
            wechatSelectIv.setImageDrawable(ResourceUtils.getDrawable(this,R.drawable.ic_normal_selected));
        });
        wechatLayout.setOnClickListener(view12 -> {
            payType = WECHAT_PAY_TYPE;
            wechatSelectIv.setImageDrawable(ResourceUtils.getDrawable(this,R.drawable.ic_selected));
            alipaySelectedIv.setImageDrawable(ResourceUtils.getDrawable(this,R.drawable.ic_normal_selected));
        });
        /**
         * 创建对话框
         */
        payDialog = new AlertDialog.Builder(this)
                .setView(payDialogView)
                .create();

        Window window = payDialog.getWindow();
        // Zero decor padding, bottom gravity and MATCH_PARENT width turn the dialog into a
        // full-width panel pinned to the bottom; the attributes are applied before show.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        payDialog.show();
    }


    final void tryWithdraw() {
        // Four outcomes: missing info or an amount under 1 gives the ymj_tixian_no toast,
        // isWithdraw false gives ymj_tixian_no_now, isToday true opens the pay dialog, and
        // otherwise an info dialog opens and the UserPrefs flag is set to true.
        if (checkWithDrawInfo != null && !TextHelper.isEmpty(checkWithDrawInfo.getAmount()) && Double.parseDouble(checkWithDrawInfo.getAmount()) >= 1) {
            if (checkWithDrawInfo.isWithdraw()) {
                if (checkWithDrawInfo.isToday()) {
                    showWithdrawDialog();
                } else {
                    LayoutInflater layoutInflater = LayoutInflater.from(this);
                    View customView = layoutInflater.inflate(R.layout.dialog_check_withdraw_custom, null, false);
                    TextView knowView = customView.findViewById(R.id.dialog_checkversion_custom_tv_know);
                    /**
                     * 创建对话框
                     */

                    AlertDialog dialog = new AlertDialog.Builder(this)

                            .setView(customView)
                            .create();
                    // The know button is given this dialog so it can close it.
                    knowView.setOnClickListener(new DismissDialogListener(this,dialog));
                    dialog.show();
                    UserPrefs.setAppVersionNew(getApplicationContext(), true);
                }
            } else {
                ToastUtils2.show(this, ResourceUtils.getString(this, R.string.ymj_tixian_no_now));
            }
        } else {
            ToastUtils2.show(this, ResourceUtils.getString(this, R.string.ymj_tixian_no));
        }
    }

    RelativeLayout mHeaderView;

    BindSendMesDialog sendMesDialog;
    BindSendMesDialog.Builder sendMesDialogBuilder;

    /**
     * 发送验证码
     *
     * @param phone
     */
    private void showVerifyPhoneDialog(String phone) {
        // Each call builds a new builder and dialog; the field holds only the latest, which reply
        // 12346 dismisses on success.
        sendMesDialogBuilder = new BindSendMesDialog.Builder(this);
        sendMesDialogBuilder.setTitle(ResourceUtils.getString(getApplicationContext(), R.string.ymj_tixian_verty_phone_title));
        // The phone number is appended to the prompt after a single space.
        sendMesDialogBuilder.setContent(ResourceUtils.getString(getApplicationContext(), R.string.ymj_tixian_verty_phone) + " " + phone);
        sendMesDialogBuilder.setPositiveButton3(ResourceUtils.getString(this, R.string.ymj_bind_no), new WalletDismissListener(this));
        // Cancel goes to WalletDismissListener, verify to SmsCodeSubmitListener, and the extra
        // button to SendSmsClickListener together with the phone.
        sendMesDialogBuilder.setNegativeButton(ResourceUtils.getString(this, R.string.ymj_tixian_verty), new SmsCodeSubmitListener(this));

        sendMesDialogBuilder.setExtraButton(new SendSmsClickListener(this,phone));
        sendMesDialog = sendMesDialogBuilder.create();
        sendMesDialog.show();
    }

    public void startWechatBindLogin(String authInfo) {
        // Runs AliPayAuthTask with the auth info from reply 152 on a new thread, keeping that work
        // off the main thread.
        AliPayAuthTask authTask = new AliPayAuthTask(this, authInfo);
        Thread authThread = new Thread(authTask);
        authThread.start();
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        if (message != null) {
            // Codes handled: 8 records, 1000 errors, 666 withdraw status, 12345 code sent, 12346
            // code checked, 1510 and 1520 account bound, 152 auth info; any other code is ignored.
            switch (message.what) {
                // Record page. A later page appends the results; page 1 replaces the list.
                case 8:
                    Log.i(TAG, "handleMessage: ");
                    MyWalletRecordEntity list = (MyWalletRecordEntity) message.obj;
                    // A null record reply shows the empty state and leaves the adapter untouched.
                    if (list != null) {
                        totalPages = list.getNum_pages();
                        if (list.getNumber() > 1) {
                            List<MyWalletRecordEntity.ResultsBean> resultsBeans = list.getResults();
                            walletAdapter.addData(resultsBeans);
                        } else {
                            walletAdapter.setNewData(list.getResults());
                        }
                        // Before the last page load-more goes on. After it, under a full page,
                        // e.g. count 7, the end footer is hidden; otherwise it is shown.
                        if (list.getNumber() < totalPages) {
                            walletAdapter.loadMoreComplete();
                        } else if (list.getCount() < 10) {
                            walletAdapter.loadMoreEnd(true);
                        } else {
                            walletAdapter.loadMoreEnd();
                        }
                    } else {
                        showEmptyState("");
                    }
                    break;

                case 1000:
                    // An error text containing the no-network string shows the no-network page;
                    // any other text shows the not-found page and is toasted as it is.
                    if ((message.obj + "").contains(ResourceUtils.getString(this, R.string.ymj_code_nonet))) {
                        showNoNetworkPage();
                    } else {
                        showPageNotFound();
                        ToastUtils2.show(getApplicationContext(), message.obj + "");
                    }
                    break;

                case 666:
                    hideNoNetLayout();

                    checkWithDrawInfo = (CheckWithDrawEntity) message.obj;
                    // Looked up again through the adapter's header layout instead of reusing the
                    // fields set in initData.
                    withdrawText = walletAdapter.getHeaderLayout().findViewById(R.id.my_wallet_tv_tixian);
                    balanceText = walletAdapter.getHeaderLayout().findViewById(R.id.my_wallet_tv_balance);

                    // Shows the raw amount, without the unit prefix that initData adds.
                    if (checkWithDrawInfo != null) {
                        balanceText.setText(checkWithDrawInfo.getAmount());
                    }

                    if (checkWithDrawInfo != null && !TextHelper.isEmpty(checkWithDrawInfo.getAmount()) && Double.parseDouble(checkWithDrawInfo.getAmount()) >= 1) {
                        if (checkWithDrawInfo.isWithdraw()) {
                            withdrawText.setText(getStringRes(R.string.ymj_balance_cash_tv_tixian));
                            withdrawText.setBackground(ResourceUtils.getDrawable(this, R.drawable.bg_my_wallet_goto_embodiment));
                            withdrawText.setTextColor(ResourceUtils.getColor(this, R.color.ymj_my_864013));
                        }
                    }
                    break;

                case 12345:
                    hideLoading();
                    ToastUtils2.show(getApplicationContext(), ResourceUtils.getString(this, R.string.ymj_getcode_success));
                    // Sends empty message 0 to codeSentHandler once the code is reported sent.
                    codeSentHandler.sendEmptyMessage(0);
                    break;
                case 12346:
                    hideLoading();
                    WithDrawCodeEntity w = (WithDrawCodeEntity) message.obj;

                    // On success WithdrawActivity gets the amount from checkWithDrawInfo, so reply
                    // 666 must have arrived; the record list is emptied in place and the SMS
                    // dialog closed. A false result only toasts, leaving the dialog open for
                    // another try.
                    if (w.isRet()) {
                        WithdrawActivity.start(this, checkWithDrawInfo.getAmount(), payType, withdrawSource, w.getShare_info());
                        if (walletAdapter != null) {
                            List<MyWalletRecordEntity.ResultsBean> ds = walletAdapter.getData();
                            ds.clear();
                            walletAdapter.setData(ds);
                        }
                        if (sendMesDialog != null) {
                            sendMesDialog.dismiss();
                        }
                    } else {
                        ToastUtils2.show(getApplication(), ResourceUtils.getString(getApplicationContext(), R.string.ymj_verty_code_wrong));
                    }
                    break;

                case 1510:
                    hideLoading();
                    BindAuthEntity bindAuthEntity = (BindAuthEntity) message.obj;
                    if (bindDialog != null) {
                        bindDialog.dismiss();
                    }

                    // Storing the bound WeChat nickname makes a later pay click skip the bind
                    // dialog; getPhone on the next step needs checkWithDrawInfo from reply 666.
                    if (checkWithDrawInfo != null) {
                        checkWithDrawInfo.setWe_chat(bindAuthEntity.getNickname());
                    }

                    showVerifyPhoneDialog(checkWithDrawInfo.getPhone());
                    break;
                case 1520:
                    hideLoading();
                    BindAuthEntity bindAuthEntity2 = (BindAuthEntity) message.obj;
                    // Same as 1510, but for the Alipay account.
                    if (checkWithDrawInfo != null) {
                        checkWithDrawInfo.setAli_pay(bindAuthEntity2.getNickname());
                    }

                    if (bindDialog != null) {
                        bindDialog.dismiss();
                    }
                    showVerifyPhoneDialog(checkWithDrawInfo.getPhone());
                    break;
                case 152:
                    hideLoading();
                    BindAuthEntity bindAuthEntity1 = (BindAuthEntity) message.obj;
                    // Concatenating with "" hands startWechatBindLogin a String whatever
                    // getAuth_info returns, with null becoming the text "null".
                    startWechatBindLogin("" + bindAuthEntity1.getAuth_info());
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only delegates to the superclass; no result is read here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
