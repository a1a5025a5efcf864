/*
 * Lets the user pick a goal amount from a preset grid or type one, accept the agreement, choose a
 * payment method in a bottom popup and submit the order through SetMoneyPresenter. Replies come
 * back into handleMessage keyed by what: 0 refreshes the balance, 1 to 3 are order replies, 12 and
 * 13 are payment status polls. A balance payment that succeeds goes straight to polling. The other
 * two order types hand off to the WeChat SDK or to PayTaskRunnable, and the static payResult read
 * in onResume can also start polling. Polling repeats every 2 seconds until the server stops
 * asking to continue or queryCount passes 3, then opens ReleaseGoalSuccessActivity and finishes.
 * The steps share state through fields such as money, amount, payMethod, balance and queryCount.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.MyApplication;
import cn.garnetor.goal.app.base.BaseActivity;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.MineEntity;
import cn.garnetor.goal.mvp.common.model.entity.PaySuccessResult;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.target.ui.activity.adapter.Adapter_SetMoney;
import cn.garnetor.goal.mvp.target.ui.activity.presenter.SetMoneyPresenter;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.Balance;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.WXPayMent;
import cn.garnetor.goal.mvp.target.ui.activity.widget.DecimalInputTextWatcher;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;

import com.app.hubert.guide.model.GuidePage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Each presenter call is passed Message.obtain(this), and its reply comes back into handleMessage,
 * where the what code selects the case.
 */
public class SetMoneyActivity extends BasePageActivity<SetMoneyPresenter> implements IView {

    @Override
    public void showMessage(@NonNull String message) {

    }

    @BindView(R.id.btn_start_change)
    TextView mBtnStartChange;
    @BindView(R.id.rlv_setmoney)
    RecyclerView mRlv_setmoney;
    @BindView(R.id.argreement)
    TextView mArgreement; //我已阅读...协议
    @BindView(R.id.edit_challenge_money)
    EditText edit_challenge_money;
    @BindView(R.id.checkAgreement)
    ImageView mCheckAgreement;
    Adapter_SetMoney.RlvHolder holder;
    Adapter_SetMoney moneyAdapter;
    ArrayList<String> moneyList;
    /**
     * Chosen amount as text: either a preset label from moneyList or the typed value. requestPay
     * later strips the 元 suffix from labels.
     */
    String money;//目标金额
    /**
     * Set in initMoneyList when the adapter reports a default price. Together with moneySelected
     * it decides whether the pay popup may open.
     */
    boolean hasPresetMoney = false; //是否有预设金额
    /**
     * Read by onClick; while it is false, each start tap overwrites defaultMoney with "0".
     */
    boolean moneySelected = false;  //预设金额是否被选中
    boolean customMoneyEntered = false; //是否有自定义金额
    PopupWindow payPopup;
    /**
     * Amount actually sent, derived from money in requestPay and later passed on to
     * ReleaseGoalSuccessActivity.
     */
    String amount; //金额数量
    private boolean payPopupShowing = false;  // 标记支付弹窗是否正在显示
    /**
     * The parity holds the agreement state: even means agreed. The box therefore starts checked at
     * 0, and each tap flips it.
     */
    int agreementClicks = 0; //协议点击次数
    private int payMethodBalance = 1; //零钱
    private int payMethodAlipay = 1; //支付宝
    private int payMethodWeChat = 2; //微信
    private int payMethodBank = 3; //银行卡
    /**
     * Stays "0.00" until the what-0 reply arrives, and with that value the popup hides the balance
     * option.
     */
    private String balance = "0.00"; //余额
    String pendingAmount;
    private String goalId;
    private String goalTitle;
    private String describe;
    private static final int REQUEST_CODE_PAY = 1;
    boolean payInProgress = false;
    @SuppressLint("HandlerLeak")
    Handler mHandler = new PayResultHandler(this);
    /**
     * Index into moneyList used when nothing is typed. It stays 0, the first preset, when the
     * adapter has no default price.
     */
    int selectedPosition;
    String defaultMoney;
    RxPermissions permissions;

    AlertDialog dialog;
    /**
     * 0 means nothing pending. 1 shows success and starts status polling; 2 and 3 both show the
     * failure toast. It is static so it outlives this instance; initData and onResume reset it to
     * 0, so each result is handled once.
     */
    public static int payResult;
    /**
     * Counts status polls; handleMessage stops polling once it exceeds 3.
     */
    int queryCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queryCount = 0;
        setBoldTitle(ResourceUtils.getString(this, R.string.ymj_goal_setmoney_title));
        EditText edit_targetday = edit_challenge_money;
        edit_targetday.addTextChangedListener(new DecimalInputTextWatcher(edit_targetday, 4, 2));
        //默认勾选我已阅读协议
        if (agreementClicks % 2 == 0) {
            mCheckAgreement.setImageResource(R.drawable.ic_check);
        } else {
            mCheckAgreement.setImageResource(R.drawable.ic_no_check);
        }
        // goalId and goalTitle come from the launching Intent. goalId is sent with every order and
        // status query and goes into the share path.
        Intent mIntent = getIntent();
        goalId = mIntent.getStringExtra("goalId");
        goalTitle = mIntent.getStringExtra("goalTitle");
        // Builds the preset grid and picks up the default amount before the text and click
        // listeners are attached.
        initMoneyList();
        bindListeners();


    }

    //是否安装微信app
    public boolean isWxInstalled() {
        // Delegates to the shared WeChat API object held by MyApplication; payByWeChat checks it
        // before sending an order.
        return MyApplication.wxApi.isWXAppInstalled();
    }


    //新手引导
    private void showGuide() {
        // Shows a two-page guide under the label guide_three. The first page uses layout_add_goal
        // with skipTV and update as its listed views; the second inflates
        // layout_add_goal_success_yindao and hands it to GuideViewBinder. Neither page is
        // cancelled by tapping anywhere.
        d.b.a.a.b_2.with(this)
                .setLabel("guide_three")
                .a(new GuideLogListener(this))
                .a(new GuideNoOpListener(this))
                .ha(false)
                .a(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.layout_add_goal, new int[]{R.id.skipTV, R.id.update}))
                .a(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.layout_add_goal_success_yindao, new int[0])
                        .setOnLayoutInflatedListener(new GuideViewBinder(this)))
                .show();

    }

    public void initMoneyList() {
        // Four columns, so the eight presets fill two rows. Nested scrolling is off, so the grid
        // moves with its scrolling parent.
        mRlv_setmoney.setLayoutManager(new GridLayoutManager(this, 4));
        mRlv_setmoney.setNestedScrollingEnabled(false);
        moneyList = new ArrayList<>();
        // The order of these eight labels fixes the indexes that selectedPosition refers to.
        moneyList.add(ResourceUtils.getString(this, R.string.ymj_goal_setmoney_one));
        moneyList.add(ResourceUtils.getString(this, R.string.ymj_goal_setmoney_six));
        moneyList.add(ResourceUtils.getString(this, R.string.ymj_goal_setmoney_oneeight));
        moneyList.add(ResourceUtils.getString(this, R.string.ymj_goal_setmoney_threesix));
        moneyList.add(ResourceUtils.getString(this, R.string.ymj_goal_setmoney_sixsix));
        moneyList.add(ResourceUtils.getString(this, R.string.ymj_goal_setmoney_eighteight));
        moneyList.add(ResourceUtils.getString(this, R.string.ymj_goal_setmoney_oneeighteight));
        moneyList.add(ResourceUtils.getString(this, R.string.ymj_goal_setmoney_eighteighteight));
        moneyAdapter = new Adapter_SetMoney(this, moneyList);
        //有预设金额
        defaultMoney = moneyAdapter.getDefaultPrice();
        if (defaultMoney != null) {
            money = defaultMoney;
            hasPresetMoney = true;
            selectedPosition = moneyList.indexOf(defaultMoney);
        }
        // Cell taps go to PriceItemClickListener, which receives the activity.
        moneyAdapter.setItemClickListener(new PriceItemClickListener(this));

        mRlv_setmoney.setAdapter(moneyAdapter);
        moneyAdapter.notifyDataSetChanged();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The balance is fetched first so the pay popup can decide whether to offer paying from
        // it; the reply lands as what 0.
        mPresenter.queryBalance(Message.obtain(this));
        payResult = 0;
    }

    /**
     * 查询是否支付成功
     */
    public void queryPayResult(int isFirst) {
        // Without a presenter nothing is sent and no dialog appears.
        if (mPresenter != null) {
            // Passing 0 marks the first poll: it resets queryCount and shows the waiting dialog.
            // Any other value keeps the count and the dialog already on screen. Replies arrive as
            // what 12 or 13.
            if (isFirst == 0) {
                queryCount = isFirst;
                try {
                    LoadingDialog.getInstance().show(this, getResources().getString(R.string.ymj_dailog_pay_getting_results));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
            mPresenter.queryPayResult(Message.obtain(this), goalId);
        }
    }

    public void goToMain() {
        MainActivity.launch(this);
    }

    public void openGoalDetail(){
        // Used when polling ends without a final status (count over 3, or a what-13 error). The
        // invite code is empty when no profile is stored.
        MineEntity mineEntity = UserPrefs.getMineInfo(this);
        String code = "";
        if (mineEntity != null) {
            code = mineEntity.getInvite_code();
        }
        String sharePath = "https://app.example/h5/detail.html?goal_id=" + goalId+ "&code="+ code;
        openReleaseSuccess(goalTitle, sharePath);
    }

    public void openReleaseSuccess(String title, String sharePath) {
        // Passes the amount last computed by requestPay. Finishing removes this screen, so Back
        // does not return to payment.
        ReleaseGoalSuccessActivity.launchWithExtras(this, sharePath, amount, title);
        this.finish();
    }


    @Override
    public void showLoading() {
        try {
            LoadingDialog.getInstance().show(this, getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            // Any exception from dismissing is printed and ignored, so callers can hide the dialog
            // whether or not it is showing.
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guide appears on each resume for as long as UserPrefs reports the first visit.
        if (UserPrefs.isFirstIntoGuide(getApplicationContext())) {
            showGuide();
        }

        // A 1 takes the same path as a successful balance payment in handleMessage: the success
        // toast, then polling from a fresh count.
        if (SetMoneyActivity.payResult == 1) {
            SetMoneyActivity.payResult = 0;
            showPaySuccessToast();
            queryPayResult(0);
        } else if (SetMoneyActivity.payResult == 2){
            SetMoneyActivity.payResult = 0;
            showPayFailedToast();
        } else if (SetMoneyActivity.payResult == 3) {
            SetMoneyActivity.payResult = 0;
            showPayFailedToast();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly. It closes an open pay popup and in both branches asks
        // through the exit dialog.
        if (payPopupShowing) {
            payPopup.dismiss();
            showExitDialog();
        } else {
            showExitDialog();
        }
    }

    final void showPayFailedToast() {
        try {
            // Any error while building or showing the toast is printed and swallowed.
            ToastUtils2.showToast(getApplicationContext(), ResourceUtils.getString(getApplicationContext(), R.string.ymj_dailog_pay_onfaild));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void showPaySuccessToast() {
        try {
            ToastUtils2.showToast(getApplicationContext(), ResourceUtils.getString(getApplicationContext(), R.string.ymj_dailog_pay_sucess));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The agreement icon flips the agreement parity. The start button picks the amount, checks
     * agreement and selection, and opens the pay popup.
     */
    @OnClick({R.id.btn_start_change, R.id.checkAgreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkAgreement:
                //同意协议
                agreementClicks++;
                // An even count shows the checked icon, so the first tap unchecks.
                if (agreementClicks % 2 == 0) {
                    mCheckAgreement.setImageResource(R.drawable.ic_check);
                } else {
                    mCheckAgreement.setImageResource(R.drawable.ic_no_check);
                }
                break; //用户协议
            case R.id.btn_start_change:
                // Taps that BaseActivity.isFastClick() flags are ignored entirely.
                if (!BaseActivity.isFastClick()) {
                    //金额是否为空
                    String realMoney = edit_challenge_money.getText().toString();
                    // A typed amount takes priority over the preset grid. With nothing typed, the
                    // preset at selectedPosition is used, the adapter's default until a cell is
                    // tapped.
                    if (realMoney.length() > 0) {
                        customMoneyEntered = true;
                        money = realMoney;
                    } else {
                        //没有填写自定义金额，直接选中预设金额
                        money = moneyList.get(selectedPosition);
                    }
                    //隐藏软件盘
                    hideKeyboard();
                    //同意协议
                    if (agreementClicks % 2 == 0) {
                        // customMoneyEntered keeps a typed amount from being replaced by the
                        // preset at selectedPosition.
                        if (!customMoneyEntered) {
                            money = moneyList.get(selectedPosition);
                        }
                        // The popup opens only when the adapter gave a default or moneySelected is
                        // set; otherwise the select-amount toast shows.
                        if (!hasPresetMoney && !moneySelected) {
                            ToastUtils2.showToast(this, R.string.ymj_goal_select_please_money);
                        } else {
                            //发起支付
                            showPaymentPopup(money);
                            // Tracked so onBackPressed can dismiss the popup before showing the
                            // exit dialog.
                            payPopupShowing = true;  // 标记为true
                        }
                    } else {
                        ToastUtils2.showToast(this, R.string.ymj_goal_select_please_user_agreement);
                    }
                    //未选中则恢复默认的金额
                    if (!moneySelected) {
                        // These updates run after the popup was opened with the earlier money
                        // value, so they only affect later reads such as requestPay. When
                        // moneySelected is true and the adapter default is non-empty, money falls
                        // back to that default.
                        defaultMoney = "0";
                    } else {
                        //选中了预设金额
                        if (defaultMoney.length() > 0 && hasPresetMoney) {
                            money = defaultMoney;
                        }
                    }
                }
                break;
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the soft keyboard bound to the amount field's window before the popup slides up.
        imm.hideSoftInputFromWindow(edit_challenge_money.getWindowToken(), 0);
    }

    public void showExitDialog() {
        // 创建对话框
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_yes_no, null);
        // Each call builds and shows a new dialog and replaces the dialog field. Both button
        // listeners receive the activity, not the dialog.
        dialog = new AlertDialog.Builder(this).setView(view).show();
        Button positiveButton = view.findViewById(R.id.positiveButton);
        Button negativeButton = view.findViewById(R.id.negativeButton);

        positiveButton.setOnClickListener(new CancelAndFinishClickListener(this));

        negativeButton.setOnClickListener(new DialogCancelClickListener(this));
    }

    //绑定设置目标金额的监听事件
    private void bindListeners() {
        //目标金额编辑框监听
        edit_challenge_money.addTextChangedListener(new PriceTextWatcher(this));
        // PriceTextWatcher runs alongside the DecimalInputTextWatcher attached in onCreate, so
        // both see every edit. Taps on the agreement text go to AgreementClickListener.
        mArgreement.setOnClickListener(new AgreementClickListener(this));
    }

    private static void showAlert(Context context, String message) {
        // An alert with a single confirm button and no dismiss callback.
        showAlert(context, message, null);
    }

    private static void showAlert(Context context, String message, DialogInterface.OnDismissListener listener) {
        // A null listener is accepted, and tapping confirm dismisses the dialog.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(listener).show();
    }


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_money;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // For the order replies (1, 2, 3), success requires both return_code and result_code to
        // equal "SUCCESS"; either one failing takes the error branch.
        switch (msg.what) {
            case 0:
                //刷新余额
                Balance balance = (Balance) msg.obj;
                // Stored as the server's string, which showPaymentPopup later parses with
                // Double.parseDouble, so it has to be numeric text.
                this.balance = balance.getAmount();
                break;
            case 3:
                // The popup is closed as soon as an order reply arrives, whether or not the order
                // succeeded.
                hideLoading();
                if (payPopup != null) {
                    payPopup.dismiss();
                }
                //微信支付
                WXPayMent wxPayMent = (WXPayMent) msg.obj;
                //失败
                if (!wxPayMent.getReturn_code().equals("SUCCESS") || !wxPayMent.getResult_code().equals("SUCCESS")) {
                    showMessage(wxPayMent.getReturn_msg());
                } else {
                    //准备发起微信支付
                    payByWeChat(wxPayMent);
                }
                break;
            case 2:
                hideLoading();
                if (payPopup != null) {
                    payPopup.dismiss();
                }
                //支付宝支付
                WXPayMent aliPayResult = (WXPayMent) msg.obj;
                if (!aliPayResult.getReturn_code().equals("SUCCESS") || !aliPayResult.getResult_code().equals("SUCCESS")) {
                    showMessage(aliPayResult.getReturn_msg());
                } else {
                    //支付宝支付
                    payByAlipay(aliPayResult);
                }
                break;
            case 1:
                // A balance payment needs no outside app. On success it shows the toast and polls
                // with a fresh count, the same as payResult 1 in onResume.
                hideLoading();
                //零钱支付
                WXPayMent balancePayResult = (WXPayMent) msg.obj;
                if (!balancePayResult.getReturn_code().equals("SUCCESS") || !balancePayResult.getResult_code().equals("SUCCESS")) {
                    showPayFailedToast();
                    showMessage(balancePayResult.getReturn_msg());
                } else {
                    showPaySuccessToast();
                    this.queryPayResult(0);
                }
                break;
            case 12:
                PaySuccessResult paySuccessResult = (PaySuccessResult) msg.obj;
                // True means the server has no final status yet and wants another query.
                boolean is_continue = paySuccessResult.getIs_continue(); //0：支付成功或失败
                if (is_continue) {
                    // Retries are spaced 2000 ms apart. Once queryCount exceeds 3 the loop stops,
                    // and the goal detail page opens instead of the result page.
                    if (queryCount > 3) {
                        hideLoading();
                        queryCount = 0;
                        openGoalDetail();
                    } else {
                        // A new Timer is made for each retry and handed, with the activity, to
                        // CountdownTask.
                        Timer timer = new Timer();
                        timer.schedule(new CountdownTask(this, timer), 2000);
                    }
                } else {
                    hideLoading();
                    // A null title becomes an empty string, and the share URL is passed as
                    // received.
                    openReleaseSuccess(paySuccessResult.getTitle() != null ? paySuccessResult.getTitle() : "", paySuccessResult.getShare_url());
                }
                break;
            case 13:
                hideLoading();
                // A query error still moves on to the goal detail page before the error text is
                // passed on.
                openGoalDetail();
                showMessage("" + msg.obj);
                break;
        }
    }

    private void payByAlipay(WXPayMent alipayPayResult) {
        // The server's order string is all the payment task receives. PayTaskRunnable runs on a
        // new Thread, not on the UI thread.
        final String orderInfo = alipayPayResult.getOrder_string();   // 订单信息
        Runnable payRunnable = new PayTaskRunnable(this, orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Nullable
    @Override
    public SetMoneyPresenter createPresenter() {
        // RxPermissions is built with the activity, kept in a field and also handed to the
        // presenter.
        permissions = new RxPermissions(this);
        return new SetMoneyPresenter(ResourceUtils.getRepositoryManager(this), this.getApplicationContext(), permissions);
    }

    private void payByWeChat(WXPayMent wxPayMent) {
        // The WeChat app must report an API level of at least this constant and also be installed;
        // if either check fails, a toast shows and nothing is sent.
        boolean isPaySupported = MyApplication.wxApi.getWXAppSupportAPI() >= 0x22000001;
        if (isPaySupported) {
            if (!isWxInstalled()) {
                ToastUtils2.showToast(getApplicationContext(), ResourceUtils.getString(getApplicationContext(), R.string.ymj_install_wx_app));
                return;
            }
            // Every request field comes from the server's order reply; timeStamp becomes a string
            // by concatenation.
            PayReq request = new PayReq();
            request.appId = wxPayMent.getAppid();
            request.partnerId = wxPayMent.getMch_id();
            request.prepayId = wxPayMent.getPrepay_id();
            request.nonceStr = wxPayMent.getNonce_str();
            request.timeStamp = wxPayMent.getTime_stamp() + "";
            request.packageValue = wxPayMent.getPackageX();
            request.sign = wxPayMent.getSign();
            request.extData = "app data";
            // sendReq only hands the request over; no payment result comes back into this method.
            MyApplication.wxApi.sendReq(request);
        } else {
            ToastUtils2.showToast(getApplicationContext(), ResourceUtils.getString(getApplicationContext(), R.string.ymj_wx_is_support_pay));
        }
    }

    final void requestPay(int payMethod) {
        // A decimal typed value is sent as is. A label such as "66元" is cut at 元 to "66", and a
        // typed whole number such as "100" passes through split unchanged.
        if (money.contains(".")) {
            amount = String.valueOf(money);
        } else {
            amount = money.split("元")[0];
        }

        String orderParam;
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        // 0 sends nothing and shows no loading. 1 pays from the balance, 2 creates an Alipay order,
        // 3 a WeChat order. Each sends JSON with goal_id, pay_method and amount, amount as a
        // string.
        switch (payMethod) {
            case 0:
                break;
            case 1:
                // Each showLoading here is matched by a hideLoading in the corresponding
                // order-reply case of handleMessage.
                showLoading();
                map.put("goal_id", goalId);
                map.put("pay_method", payMethod);
                map.put("amount", amount);
                orderParam = gson.toJson(map);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        orderParam);
                mPresenter.submitPaymentOne(Message.obtain(this), goalId, body);
                break;
            case 2:
                showLoading();
                map.put("goal_id", goalId);
                map.put("pay_method", payMethod);
                map.put("amount", amount);
                orderParam = gson.toJson(map);
                RequestBody wechatBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        orderParam);
                mPresenter.submitPaymentTwo(Message.obtain(this), goalId, wechatBody);
                break;
            case 3:
                showLoading();
                map.put("goal_id", goalId);
                map.put("pay_method", payMethod);
                map.put("amount", amount);
                orderParam = gson.toJson(map);
                RequestBody bancBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        orderParam);
                mPresenter.submitPaymentThree(Message.obtain(this), goalId, bancBody);
                break;
        }
    }

    final void setPayMethod(int p) {
        this.payMethod = p;
    }

    final int getPayMethod() {
        return this.payMethod;
    }

    /**
     * Starts at 0, the case requestPay ignores, until setPayMethod stores another code.
     */
    int payMethod = 0;

    //支付专用
    @SuppressLint("InflateParams")
    private void showPaymentPopup(String priceTV) {
        // Full-width bottom sheet. The activity window is dimmed by FLAG_DIM_BEHIND and set to
        // alpha 0.3; these window attributes stay until something resets them.
        View mV = View.inflate(this, R.layout.set_money_payment_poup, null);
        payPopup = new PopupWindow(mV, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        payPopup.setAnimationStyle(R.style.PopupBottomStyle);
        payPopup.setOnDismissListener(new SetMoneyPopupDismissListener(this));

        // A non-null background combined with outside-touchable lets a tap outside the popup
        // dismiss it, which triggers SetMoneyPopupDismissListener.
        payPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        payPopup.setOutsideTouchable(true);
        payPopup.showAtLocation(mV, Gravity.BOTTOM, 0, 0);


        RelativeLayout zhifubao = mV.findViewById(R.id.zhifubao);//支付宝
        RelativeLayout mbank = mV.findViewById(R.id.bank);//银行卡
        RelativeLayout wechat = mV.findViewById(R.id.wehat);//微信
        //立即支付
        TextView payLl = mV.findViewById(R.id.lijizhifu);
        ImageView mSelectBank = mV.findViewById(R.id.bankcard_select);
        ImageView mSelectWeat = mV.findViewById(R.id.wechatpay_select);
        ImageView mSelectZhifubao = mV.findViewById(R.id.alpay_select);


        // Each option row's listener gets all three check images, so one tap can update the marks
        // on every row.
        zhifubao.setOnClickListener(new SetMoneyOptionClickListener(this, mSelectZhifubao, mSelectWeat, mSelectBank));

        wechat.setOnClickListener(new PayMethodThreeClickListener(this, mSelectZhifubao, mSelectWeat, mSelectBank));

        mbank.setOnClickListener(new PayMethodOneClickListener(this, mSelectZhifubao, mSelectWeat, mSelectBank));

        // A balance of "0.00" hides the balance row. That check is repeated after the comparison
        // below because an equal comparison would show the row again.
        if (balance != null && balance.equals("0.00")) {
            mbank.setVisibility(View.GONE);
        }

        // For decimal amounts the row shows only when the price is not above the balance. Example:
        // price "12.50" and balance "20.00" compare to -1, so the row stays visible.
        if (priceTV.contains(".")) {
            double price = Double.parseDouble(priceTV);
            double mbalance = Double.parseDouble(balance);
            BigDecimal bigDecimal = new BigDecimal(price);
            BigDecimal bigDecimal2 = new BigDecimal(mbalance);
            //大于余额
            int result = bigDecimal.compareTo(bigDecimal2);
            if (result > 0) {
                //隐藏余额支付
                mbank.setVisibility(View.GONE);
            } else if (result < 0) {
                //小于余额
                mbank.setVisibility(View.VISIBLE);

            } else if (result == 0) {
                //等于余额
                mbank.setVisibility(View.VISIBLE);
            }
            if (balance.equals("0.00")) {
                mbank.setVisibility(View.GONE);
            }
        } else {
            // Whole amounts: "66元" becomes 66, and a typed "100" is used as is. With a balance of
            // "50.00", 66 compares above it and the row is hidden.
            String priceStr = (priceTV.split("元")[0]);

            int price = Integer.parseInt(priceStr);
            String mBalance[] = balance.split(".");
            double mBalanceInt = Double.parseDouble(balance);
            BigDecimal bigDecimal = new BigDecimal((double) price);
            BigDecimal bigDecimal2 = new BigDecimal(mBalanceInt);
            int result = bigDecimal.compareTo(bigDecimal2);
            if (result > 0) {
                //隐藏余额支付
                mbank.setVisibility(View.GONE);
            } else if (result < 0) {
                //小于余额
                mbank.setVisibility(View.VISIBLE);

            } else if (result == 0) {
                //等于余额
                mbank.setVisibility(View.VISIBLE);

            }
            if (balance.equals("0.00")) {
                mbank.setVisibility(View.GONE);
            }
        }


        // The pay button's listener receives only the activity, so it has to read the chosen
        // method from the activity.
        payLl.setOnClickListener(new SetMoneyConfirmClickListener(this));
    }
}
