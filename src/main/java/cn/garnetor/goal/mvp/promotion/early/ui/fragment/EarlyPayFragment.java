/*
 * Shows an early sign-up order and lets the user pick one of three payment methods, toggle
 * acceptance of the agreement and submit. newInstance packs the entity and a type string into the
 * arguments, onCreate reads them back, and initData fills the views and the selection state.
 * payType and isAgree decide both which images are shown and which presenter call submitPayOrder
 * makes. Each call passes a Message obtained for this fragment, and a() routes the reply by its
 * str. The routed reply either starts a client payment, or shows a result and calls
 * queryPayResult; case 3 of a() then hands the stored dates to the PayResultCallback unless the
 * result says to continue.
 */
package cn.garnetor.goal.mvp.promotion.early.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.MyApplication;
import cn.garnetor.goal.app.base.BaseFragment;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.EarlyPaySignEntity;
import cn.garnetor.goal.mvp.common.model.entity.PaySuccessResult;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.utils.sign.SignUtils;
import cn.garnetor.goal.mvp.promotion.early.presenter.EarlyPresenter;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.WXPayMent;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;

import me.jessyan.art.c.k;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.f_2;

import okhttp3.RequestBody;

public class EarlyPayFragment extends BaseFragment<EarlyPresenter> implements f_2 {

    @BindView(R.id.iv_bg_early_header)
    ImageView mHeadEarly;
    @BindView(R.id.early_pay_description_content)
    TextView mEarlyPayDesTitle;
    @BindView(R.id.early_pay_goal_content1)
    TextView mEarlyPayGoalTitle1;
    @BindView(R.id.early_pay_goal_content2)
    TextView mEarlyPayGoalTitle2;
    @BindView(R.id.early_pay_date)
    TextView mEarlyPayDate;
    @BindView(R.id.early_pay_money)
    TextView mEarlyPayMoney;
    @BindView(R.id.early_alpay_select)
    ImageView mIvSelect_zhifubao;
    @BindView(R.id.early_wxchat_select)
    ImageView mIvSelect_wxchat;
    @BindView(R.id.early_bank_select)
    ImageView mIvSelect_bank;
    @BindView(R.id.early_wxchat)
    RelativeLayout mRl_wxchat;
    @BindView(R.id.early_bank)
    RelativeLayout mRl_Bank;
    @BindView(R.id.early_zhifubao)
    RelativeLayout mRl_zhifubao;
    @BindView(R.id.line_wxchat_blank)
    View line_wxchat_blank;

    @BindView(R.id.btn_early_pay)
    Button mPayButton;

    @BindView(R.id.early_checkAgreement)
    ImageView mCheckAgree;
    private static final int WX_PAY_REQUEST_CODE = 1;
    /**
     * 1=微信支付 2=银行卡 0支付宝
     */
    private int payType;
    /**
     * Order data taken from the arguments in onCreate; bindSignInfo, submitPayOrder and
     * queryPayResult all read its id, amounts or dates.
     */
    EarlyPaySignEntity signEntity;
    /**
     * Starts as true, so the pay button is enabled-looking and submitting works until the user
     * unchecks the agreement.
     */
    private boolean isAgree = true;
    /**
     * Stays null unless setPayResultListener is called; case 3 of a() skips the callback when it
     * is null.
     */
    private PayResultCallback payResultListener;
    private String mType = "";
    private RxPermissions rxPermissions;
    /**
     * Static, so it is shared across instances. onCreate resets it to 0, and onResume reacts to 1,
     * 2 or 3 and sets it back to 0, so each value is handled only once.
     */
    public static int payResultState = 0;

    /**
     * The two argument keys must stay identical to the ones onCreate reads, including the spelling
     * "EarlyPayFragmen_typet", or onCreate gets null values.
     */
    public static EarlyPayFragment newInstance(EarlyPaySignEntity userInfoEntity, String type) {
        EarlyPayFragment fragment = new EarlyPayFragment();
        Bundle args = new Bundle();
        args.putSerializable("EarlyPayFragment", userInfoEntity);
        args.putString("EarlyPayFragmen_typet", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initView() {
        return R.layout.fragment_early_pay;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_early_pay, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageCreate(Bundle savedInstanceState) {

    }

    /**
     * Shows the checked image with the filled pay button when isAgree is true, and the unchecked
     * image with a white button and green text otherwise.
     */
    private void updateAgreeCheckbox() {
        if (null != mCheckAgree) {
            if (isAgree) {
                mCheckAgree.setImageResource(R.drawable.early_pay_check);
                if (null != mPayButton) {
                    mPayButton.setBackground(ResourceUtils.getDrawable(mContext, R.drawable.select_btn_early_pay));
                    mPayButton.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_white));
                }
            } else {
                mCheckAgree.setImageResource(R.drawable.ic_no_check);
                if (null != mPayButton) {
                    mPayButton.setBackground(ResourceUtils.getDrawable(mContext, R.color.white));
                    mPayButton.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_early_15BB84));
                }
            }
        }
    }

    /**
     * Hold the start and end dates with their first five characters removed, set in bindSignInfo;
     * case 3 of a() passes them to the callback.
     */
    String startDate = "";
    String endDate = "";

    /**
     * Payment-row clicks set payType (0, 1 or 2) and refresh the selection images. The agreement
     * text opens a web page, the checkbox flips isAgree, and the pay button submits only when
     * isAgree is true.
     */
    @OnClick({R.id.btn_early_pay, R.id.early_zhifubao, R.id.early_wxchat, R.id.early_bank, R.id.early_checkAgreement, R.id.early_argreement})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.early_zhifubao:
                this.payType = 0;
                updatePayTypeSelection();
                break;
            case R.id.early_wxchat:
                this.payType = 1;
                updatePayTypeSelection();
                break;
            case R.id.early_bank:
                this.payType = 2;
                updatePayTypeSelection();
                break;
            case R.id.early_argreement:
                String title = getStringRes(R.string.ymj_login_agree_agreement_y);
                PageWebviewActivity.start(mContext, title, "https://app.example/h5/yonghuxieyi.html");
                break;
            case R.id.early_checkAgreement:
                isAgree = !isAgree;
                updateAgreeCheckbox();
                break;
            case R.id.btn_early_pay:
                // When the agreement is unchecked, only a toast is shown and no order request is
                // sent.
                if (!isAgree) {
                    O(ResourceUtils.getString(mContext, R.string.ymj_goal_select_please_user_agreement));
                } else {
                    submitPayOrder();
                }
                break;
        }
    }

    /**
     * Launches the WeChat SDK payment from the server-built order fields. It first requires the
     * supported API level to reach the fixed threshold and the client to be installed, showing a
     * toast and sending nothing otherwise.
     */
    private void startWxPay(WXPayMent data) {

        if (MyApplication.wxApi.getWXAppSupportAPI() >= 0x22000001) {
            if (!isWxAppInstalled()) {
                ToastUtils2.show(mContext, ResourceUtils.getString(mContext, R.string.ymj_install_wx_app));
                return;
            }
            PayReq req = new PayReq();
            req.appId = data.getAppid();
            req.partnerId = data.getMch_id();
            req.prepayId = data.getPrepay_id();
            req.nonceStr = data.getNonce_str();
            // The time stamp is turned into a String by concatenation because PayReq takes it as
            // text.
            req.timeStamp = data.getTime_stamp() + "";
            req.packageValue = data.getPackageX();
            req.sign = data.getSign();
            // extData carries a fixed tag with the request.
            req.extData = "app early";
            MyApplication.wxApi.sendReq(req);

        } else {
            ToastUtils2.show(mContext, ResourceUtils.getString(mContext, R.string.ymj_wx_is_support_pay));
        }
    }

    /**
     * Runs PayTaskRunnable with the server's order string on a new thread, so the payment call
     * does not block the UI thread.
     */
    private void startAliPay(WXPayMent data) {
        final String orderInfo = data.getOrder_string();
        PayTaskRunnable payTaskRunnable = new PayTaskRunnable(this, orderInfo);
        Thread payThread = new Thread(payTaskRunnable);
        payThread.start();
    }

    /**
     * Maps payType to the server's pay_method code and the matching presenter call, always showing
     * loading first. For example, payType 0 sends pay_method 2 through payAlipay, 1 sends 3
     * through payWechat, and 2 sends 1 through payBank.
     */
    private void submitPayOrder() {
        HashMap<String, Object> params;
        RequestBody body;
        // The "isFirst" flag is set to true before the request, whatever its outcome.
        UserPrefs.setBooleanValue(mContext, "isFirst", true);
        switch (payType) {
            // The default branch covers payType 0 and also any value other than 1 or 2.
            default:
                showLoading();
                params = new HashMap<>();
                params.put("pay_method", 2);
                body = SignUtils.toJsonBody(params);
                mPresenter.payAlipay(Message.obtain(this), signEntity.getId() + "", body);
                break;
            case 1:
                showLoading();
                params = new HashMap<>();
                params.put("pay_method", 3);
                body = SignUtils.toJsonBody(params);
                mPresenter.payWechat(Message.obtain(this), signEntity.getId() + "", body);
                break;
            case 2:
                showLoading();
                params = new HashMap<>();
                params.put("pay_method", 1);
                body = SignUtils.toJsonBody(params);
                mPresenter.payBank(Message.obtain(this), signEntity.getId() + "", body);
                break;
        }
    }

    /**
     * Marks the row for the current payType as selected and the other two as normal; as in
     * submitPayOrder, any value other than 1 or 2 selects the first row.
     */
    private void updatePayTypeSelection() {
        switch (payType) {
            default:
                if (null != mIvSelect_zhifubao) {
                    mIvSelect_zhifubao.setImageResource(R.drawable.early_pay_selected);
                }
                if (null != mIvSelect_wxchat) {
                    mIvSelect_wxchat.setImageResource(R.drawable.ic_normal_selected);
                }
                if (null != mIvSelect_bank) {
                    mIvSelect_bank.setImageResource(R.drawable.ic_normal_selected);
                }
                break;
            case 1:
                if (null != mIvSelect_zhifubao) {
                    mIvSelect_zhifubao.setImageResource(R.drawable.ic_normal_selected);
                }
                if (null != mIvSelect_wxchat) {
                    mIvSelect_wxchat.setImageResource(R.drawable.early_pay_selected);
                }
                if (null != mIvSelect_bank) {
                    mIvSelect_bank.setImageResource(R.drawable.ic_normal_selected);
                }

                break;
            case 2:
                if (null != mIvSelect_zhifubao) {
                    mIvSelect_zhifubao.setImageResource(R.drawable.ic_normal_selected);
                }
                if (null != mIvSelect_wxchat) {
                    mIvSelect_wxchat.setImageResource(R.drawable.ic_normal_selected);
                }
                if (null != mIvSelect_bank) {
                    mIvSelect_bank.setImageResource(R.drawable.early_pay_selected);
                }
                break;
        }

    }

    /**
     * Fills the date, amount and goal texts from signEntity. It hides the bank row when the user's
     * amount is below the order amount.
     */
    private void bindSignInfo() {
        if (null != mEarlyPayDate) {
            String data = ResourceUtils.getString(mContext, R.string.ymj_early_sign_data);
            if (null != signEntity && signEntity.getStart_date() != null && signEntity.getEnd_date() != null) {
                // These fields drop the first five characters; for a 10-character value, the last
                // five remain.
                startDate = signEntity.getStart_date().substring(5).trim();
                endDate = signEntity.getEnd_date().substring(5).trim();
                String allDateValue;
                // When both trimmed dates are longer than five characters, only their last five
                // characters are shown, with dots removed; for example, "ab.cd" becomes "abcd".
                // Otherwise the full trimmed values are formatted.
                if (signEntity.getStart_date().trim().length() > 5 && signEntity.getEnd_date().trim().length() > 5) {
                    String startDate = signEntity.getStart_date().trim().substring(signEntity.getStart_date().trim().length()-5, signEntity.getStart_date().trim().length());
                    String entDate = signEntity.getEnd_date().trim().substring(signEntity.getEnd_date().trim().length()-5, signEntity.getEnd_date().trim().length());
                    startDate = startDate.replace(".","").trim();
                    entDate = entDate.replace(".","").trim();
                    allDateValue = String.format(data, startDate, entDate).trim();
                }else{
                    allDateValue = String.format(data, signEntity.getStart_date().trim(), signEntity.getEnd_date().trim()).trim();
                }
                mEarlyPayDate.setText(allDateValue);
            }
        }
        if (null != mEarlyPayMoney) {
            String data = ResourceUtils.getString(mContext, R.string.ymj_early_sign_money);
            String allDateValue = String.format(data, "" + signEntity.getAmount());
            mEarlyPayMoney.setText(allDateValue);
        }
        if (null != mEarlyPayGoalTitle1) {
            String data = ResourceUtils.getString(mContext, R.string.ymj_early_sign_title1_content1);
            String allDateValue = String.format(data, "" + signEntity.getStart_date(), "" + signEntity.getEnd_date());
            mEarlyPayGoalTitle1.setText(allDateValue);
        }
        if (null != mEarlyPayGoalTitle2) {
            String data = ResourceUtils.getString(mContext, R.string.ymj_early_sign_title1_content2);
            String allDateValue = String.format(data, "" + signEntity.getSign_start_time(), "" + signEntity.getSign_end_time());
            mEarlyPayGoalTitle2.setText(allDateValue);
        }
        if (null != mEarlyPayDesTitle) {
            String data = ResourceUtils.getString(mContext, R.string.ymj_early_sign_title2_content3);
            String allDateValue = String.format(data, "" + signEntity.getEnd_date());
            mEarlyPayDesTitle.setText(allDateValue);
        }
        // Both amounts must be non-empty before they are parsed as doubles. For example, a user
        // amount of "50" against an amount of "100" hides the bank row and the divider above it.
        if (null != signEntity && !TextHelper.isEmpty(signEntity.getUser_amount()) && !TextHelper.isEmpty(signEntity.getAmount())) {
            if (Double.parseDouble(signEntity.getUser_amount()) < Double.parseDouble(signEntity.getAmount())) {
                if (null != mRl_Bank) {
                    mRl_Bank.setVisibility(View.GONE);
                }
                if (null != line_wxchat_blank) {
                    line_wxchat_blank.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Only a missing string resource is caught; the dialog is a shared instance.
     */
    @Override
    public void showLoading() {
        try {
            LoadingDialog.getInstance().show(mContext, getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jb() {
        try {
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the presenter to verify payment for this order id, with loading shown; nothing happens
     * if the presenter is not yet created.
     */
    final void queryPayResult() {
        if (null != mPresenter) {
            try {
                showLoading();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            mPresenter.verifyPayResult(Message.obtain(this), signEntity.getId() + "");
        }
    }

    /**
     * Shows non-empty text as a toast on the application context; it does nothing when the
     * fragment has no context.
     */
    @Override
    public void O(@NonNull String s) {
        k.checkNotNull(s);
        if (null != mContext) {
            if (!TextUtils.isEmpty(s)) {
                ToastUtils2.show(mContext.getApplicationContext(), s);
            }
        }
    }

    /**
     * Routes presenter replies in two steps: first the str is mapped to a local code, then that
     * code picks the handling. Any other str leaves paystate at -1, so no case runs.
     */
    @Override
    public void a(@NonNull Message message) {
        int paystate = -1;
        switch (message.str) {
            case "early_paywechant_success":
                paystate = 2;
                break;
            case "early_payaly_success":
                paystate = 1;
                break;
            case "early_paybank_success":
                paystate = 0;
                break;
            case "early_frepay_success":
                paystate = 3;
                break;
            case "early_frepay_failed":
                paystate = 4;
                break;
        }
        // The local codes do not match payType: 0 is bank, 1 is the startAliPay path, 2 is WeChat,
        // 3 is the verification reply and 4 is the verification failure.
        switch (paystate) {
            case 0:
                jb();
                // A bank order needs no client step. When both return_code and result_code are
                // "SUCCESS", success is shown and the payment is verified at once; otherwise the
                // server's return_msg is shown.
                WXPayMent bankPay = (WXPayMent) message.obj;
                if (bankPay.getReturn_code().equals("SUCCESS")) {
                    if (bankPay.getResult_code().equals("SUCCESS")) {
                        showPaySuccess();
                        queryPayResult();
                    } else {
                        showPayFailed();
                        O(bankPay.getReturn_msg());
                    }
                } else {
                    showPayFailed();
                    O(bankPay.getReturn_msg());
                }
                break;
            case 1:
                jb();
                WXPayMent aliPay = (WXPayMent) message.obj;
                if (aliPay.getReturn_code().equals("SUCCESS")) {
                    if (aliPay.getResult_code().equals("SUCCESS")) {
                        startAliPay(aliPay);
                    } else {
                        O(aliPay.getReturn_msg());
                    }
                } else {
                    O(aliPay.getReturn_msg());
                }
                break;
            case 2:
                jb();
                WXPayMent wxPay = (WXPayMent) message.obj;
                if (wxPay.getReturn_code().equals("SUCCESS")) {
                    if (wxPay.getResult_code().equals("SUCCESS")) {
                        startWxPay(wxPay);
                    } else {
                        O(wxPay.getReturn_msg());
                    }
                } else {
                    O(wxPay.getReturn_msg());
                }
                break;
            case 3:
                jb();
                // When is_continue is true, the payment is treated as not finished and failure is
                // shown. Otherwise the listener, if set, gets status 1 with the trimmed dates.
                PaySuccessResult payStatus = (PaySuccessResult) message.obj;
                if (null != payStatus && payStatus.getIs_continue()) {
                    showPayFailed();
                } else if (null != payResultListener) {
                    payResultListener.onPayResult(1, startDate, endDate);
                }
                break;
            case 4:
                jb();
                // Concatenation turns the message object into text for the toast, so a null object
                // shows as "null".
                O("" + message.obj);
                break;
        }
    }


    /**
     * The RxPermissions instance needs the hosting activity, so it is created when the presenter
     * is built and passed into it.
     */
    @Override
    public EarlyPresenter createPresenter() {
        rxPermissions = new RxPermissions(getActivity());
        return new EarlyPresenter(ResourceUtils.obtainAppComponent(mContext), mContext, rxPermissions);
    }

    /**
     * Created with this fragment when the instance is constructed.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new PayResultHandler(this);

    final void showPaySuccess() {
        try {
            ToastUtils2.show(mContext, ResourceUtils.getString(mContext, R.string.ymj_dailog_pay_sucess));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    final void showPayFailed() {
        try {
            ToastUtils2.show(mContext, ResourceUtils.getString(mContext, R.string.ymj_dailog_pay_onfaild));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信客户端是否已安装
     */
    public boolean isWxAppInstalled() {
        boolean isInstall = MyApplication.wxApi.isWXAppInstalled();
        return isInstall;
    }

    /**
     * Resets the shared payResultState so that a stale value from an earlier instance does not
     * trigger a toast. It then reads both arguments, logging and skipping any failure.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payResultState = 0;
        try {
            signEntity = (EarlyPaySignEntity) getArguments().getSerializable("EarlyPayFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mType = getArguments().getString("EarlyPayFragmen_typet");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Consumes a result left in payResultState: 1 shows success and verifies the payment with the
     * server, while 2 and 3 show failure. Each resets the state to 0 first, so a later resume does
     * not repeat it.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: isWxPay：" + payResultState);
        // 1 支付成功，2、3 支付失败
        switch (payResultState) {
            case 1:
                payResultState = 0;
                showPaySuccess();
                queryPayResult();
                break;
            case 2:
                payResultState = 0;
                showPayFailed();
                break;
            case 3:
                payResultState = 0;
                showPayFailed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs after the views are bound, so order text, payment selection and agreement state are
     * drawn from the current fields.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        bindSignInfo();
        updatePayTypeSelection();
        updateAgreeCheckbox();
    }

    public void setPayResultListener(PayResultCallback callback) {
        payResultListener = callback;
    }

    /**
     * Treats the incoming value as the user's balance by parsing its string form. When it is below
     * signEntity's amount, for example 20 against "30", the bank row and its divider are hidden.
     */
    @Override
    public void setData(Object data) {
        if (null != signEntity && !TextHelper.isEmpty(signEntity.getAmount())) {
            if (Double.parseDouble(data + "") < Double.parseDouble(signEntity.getAmount())) {
                if (null != mRl_Bank) {
                    mRl_Bank.setVisibility(View.GONE);
                }
                if (null != line_wxchat_blank) {
                    line_wxchat_blank.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Receives the final payment outcome from case 3 of a(), with status 1 and the start and end
     * dates.
     */
    public interface PayResultCallback {
        void onPayResult(int status, String startDate, String endDate);
    }
}
