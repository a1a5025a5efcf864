/*
 * Runs a two-stage login screen: a phone-entry stage, then an SMS-code stage. Clicks are validated
 * in onClick and sent to the presenter as JSON bodies built by SignUtils, and the presenter
 * answers through handleMessage, which switches on message.str. The static launchMode, set by the
 * start and close helpers, decides whether back from the phone stage exits the app or only closes
 * this screen. The static isCodeStage records which stage is showing. A second path opens the
 * device SMS app with a server-supplied number and text, sets codeSent so onResume swaps dialogs
 * on return, and checks the result through verifyLoginCode, retrying on failure through a Timer.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseActivity;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.widght.dialog.FinshVertyCodeDialog;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.app.widght.dialog.VertyCodeDialog;
import cn.garnetor.goal.mvp.common.model.entity.LoginEntity;
import cn.garnetor.goal.mvp.common.model.entity.LoginVerCodeEntity;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.utils.sign.SignUtils;
import cn.garnetor.goal.mvp.common.widget.ClearEditText;
import cn.garnetor.goal.mvp.find.ui.fragment.LookFragment;
import cn.garnetor.goal.mvp.find.ui.fragment.RecommendFragment;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.login.presenter.LoginPresenter;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

import okhttp3.RequestBody;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements IView {
    /**
     * 返回时间间隔
     */
    private static final int LOGIN_EXIT_INTERVAL_MS = 2 * 1000;
    /**
     * 最后一次按返回键的时间
     */
    private long lastBackPressTime = 0L;
    /**
     * 连续重试次数
     */
    int retryCount;

    /**
     * Fields are filled by LoginActivity_ViewBinding and set back to null by its unbind, which is
     * why many methods null-check them.
     */
    @BindView(R.id.et_login_phone)
    ClearEditText mPhone;

    @BindView(R.id.et_login_pwd)
    ClearEditText mPwd;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.ymj_title)
    Toolbar mTitle;

    @BindView(R.id.title_line)
    View lineView;

    @BindView(R.id.tv_login_title)
    TextView mLogin_title;

    @BindView(R.id.btn_login_getcode)
    Button mLogin_getcode;

    @BindView(R.id.btn_login)
    Button mLogin;

    @BindView(R.id.ll_login_phone)
    LinearLayout mll_login_phone;

    @BindView(R.id.ll_login_code)
    LinearLayout mll_login_code;

    @BindView(R.id.register_code_time_btn)
    TextView mTimeBtn;

    /**
     * One handler for seven views. The login, get-code and resend branches go through isFastClick,
     * so a second tap within 400 ms is ignored.
     */
    @OnClick({R.id.toolbar_back, R.id.btn_login_getcode, R.id.btn_login, R.id.register_code_time_btn,
            R.id.tv_no_code, R.id.login_agreement_service, R.id.login_agreement_yinsi})
    void onClick(View v) {
        switch (v.getId()) {
            // Checks run in this order: phone empty, code empty, phone exactly 11 characters after
            // trim, code at least 6 after trim. Example: a 10-digit phone shows the phone-error
            // toast and returns before login().
            case R.id.btn_login:
                if (!isFastClick()) {
                    if (TextUtils.isEmpty(mPhone.getEditableText().toString())) {
                        showMessage(ResourceUtils.getString(mContext, R.string.ymj_verty_phone_edit));
                        return;
                    }
                    if (TextUtils.isEmpty(mPwd.getEditableText().toString())) {
                        showMessage(ResourceUtils.getString(mContext, R.string.ymj_verty_code_edit));
                        return;
                    }
                    if (mPhone.getEditableText().toString().trim().length() != 11) {
                        showMessage(ResourceUtils.getString(mContext, R.string.ymj_verty_phone_err));
                        return;
                    }
                    if (mPwd.getEditableText().toString().trim().length() < 6) {
                        showMessage(ResourceUtils.getString(mContext, R.string.ymj_verty_code_wrong));
                        return;
                    }
                    login();
                }
                break;
            // Uses the same phone rules without the code checks. Only a successful reply moves the
            // screen to the code stage, in handleMessage.
            case R.id.btn_login_getcode:
                if (!isFastClick()) {
                    if (TextUtils.isEmpty(mPhone.getEditableText().toString())) {
                        showMessage(ResourceUtils.getString(mContext, R.string.ymj_verty_phone_edit));
                        return;
                    }
                    if (mPhone.getEditableText().toString().trim().length() != 11) {
                        showMessage(ResourceUtils.getString(mContext, R.string.ymj_verty_phone_err));
                        return;
                    }
                    //获取验证码
                    requestLoginCode();
                }
                break;
            //服务协议
            case R.id.login_agreement_service:
                PageWebviewActivity.start(LoginActivity.this,
                        ResourceUtils.getString(mContext, R.string.ymj_login_agree_agreement),
                        "https://app.example/h5/yonghuxieyi.html");
                break;
            //隐私协议
            case R.id.login_agreement_yinsi:
                PageWebviewActivity.start(LoginActivity.this,
                        ResourceUtils.getString(mContext, R.string.ymj_login_agree_secret),
                        "https://app.example/h5/yinsixieyi.html");
                break;
            // This is the resend control on the code stage. It applies the same phone rules as the
            // get-code branch and sends the same request.
            case R.id.register_code_time_btn:
                if (!isFastClick()) {
                    String phone = mPhone.getText().toString().trim();
                    // 防止不输手机号直接点击获取验证码
                    if (phone == null || TextUtils.isEmpty(phone)) {
                        showMessage(ResourceUtils.getString(mContext, R.string.ymj_verty_phone_edit));
                        return;
                    }
                    // 判断电话号码是否合法
                    if (phone.length() != 11) {
                        showMessage(ResourceUtils.getString(mContext, R.string.ymj_verty_phone_err));
                        return;
                    }
                    //获取验证码
                    requestLoginCode();
                }
                break;
            case R.id.toolbar_back:
                handleBackAction();
                break;
            // Has no fast-click guard. A valid phone is still required before the no-code dialog
            // opens, with the cancel label on the left and the confirm label on the right.
            case R.id.tv_no_code: {
                String phone = mPhone.getText().toString().trim();
                if (phone == null || TextUtils.isEmpty(phone)) {
                    showMessage(ResourceUtils.getString(mContext, R.string.ymj_verty_phone_edit));
                    return;
                }
                if (phone.length() != 11) {
                    showMessage(ResourceUtils.getString(mContext, R.string.ymj_verty_phone_err));
                    return;
                }
                showNoCodeDialog(ResourceUtils.getString(mContext, R.string.ymj_verser_dilog_cancel),
                        ResourceUtils.getString(mContext, R.string.ymj_verser_dilog_true));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Static, so its value is shared by every instance and set before the activity starts. 0 hides
     * the phone-stage toolbar and makes back a double-press app exit; any other value shows the
     * toolbar and back only finishes.
     */
    private static int launchMode;

    /**
     * Seconds left before another code may be requested. It is reset to 60 by resetGetCodeButton
     * and when a code is sent.
     */
    int time = 60;//重新获取验证码倒计时

    /**
     * 处于验证码界面中
     */
    private static boolean isCodeStage = false;

    @BindView(R.id.tv_no_code)
    TextView mtvNoCode;

    @BindView(R.id.ll_content)
    LinearLayout mllContent;

    Context mContext;

    /**
     * Set only after the SMS compose screen is started. onResume uses it to swap the no-code
     * dialog for the finish dialog.
     */
    private boolean codeSent;

    CharSequence phoneText;

    int phoneStart;

    int phoneEnd;

    int phoneLength = 11;

    private final int initialState = 0;

    CharSequence codeText;

    int codeStart;

    int codeEnd;

    /**
     * mContext is assigned before showPhoneInputView, which reads strings through it. mPhone is
     * used without a null check, so views must already be bound when super.onCreate returns. The
     * last saved phone is prefilled with the cursor at its end.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        retryCount = 0;
        mContext = this;
        if (mTitle != null) {
            mTitle.setVisibility(View.INVISIBLE);//隐藏标题栏
        }
        if (!TextUtils.isEmpty(UserPrefs.getLoginPhone(this))) {
            mPhone.setText(UserPrefs.getLoginPhone(this));
            //将光标移至文字末尾
            mPhone.setSelection(mPhone.getEditableText().toString().length());
        }
        TextHelper.applyNoSpaceFilter(mPwd);
        TextHelper.applyNoSpaceFilter(mPhone);
        showPhoneInputView();
    }

    /**
     * 显示验证码界面
     */
    private void showCodeInputView() {
        if (mTitle != null) {
            mTitle.setVisibility(View.VISIBLE);
        }
        if (mLogin_title != null) {
            mLogin_title.setText(ResourceUtils.getString(mContext, R.string.ymj_input_code));
        }
        if (mll_login_phone != null) {
            mll_login_phone.setVisibility(View.GONE);
        }
        if (mll_login_code != null) {
            mll_login_code.setVisibility(View.VISIBLE);
            isCodeStage = true;
        }
        //请求焦点
        if (mPwd != null) {
            mPwd.setText("");
            mPwd.setFocusable(true);
            mPwd.setFocusableInTouchMode(true);
            mPwd.requestFocus();
            mPwd.findFocus();
        }
    }

    /**
     * 显示电话输入界面
     */
    private void showPhoneInputView() {
        if (mTitle != null) {
            if (launchMode == 0) {
                mTitle.setVisibility(View.INVISIBLE);
            } else {
                mTitle.setVisibility(View.VISIBLE);
            }
        }
        if (mLogin_title != null) {
            mLogin_title.setText(ResourceUtils.getString(mContext, R.string.ymj_login_title));
        }
        if (mll_login_phone != null) {
            mll_login_phone.setVisibility(View.VISIBLE);
        }
        if (mll_login_code != null) {
            mll_login_code.setVisibility(View.GONE);
            isCodeStage = false;
        }
        if (mPhone != null) {
            mPhone.setFocusable(true);
            mPhone.setFocusableInTouchMode(true);
            mPhone.requestFocus();
            mPhone.findFocus();
        }
    }

    /**
     * Re-enables the resend control, restores its label and background, and restores the 60-second
     * counter.
     */
    final void resetGetCodeButton() {
        if (mTimeBtn != null) {
            mTimeBtn.setEnabled(true);
            mTimeBtn.setBackground(ResourceUtils.getDrawable(mContext, R.drawable.select_btn_login_code));
            mTimeBtn.setText(getString(R.string.ymj_get_phone_code));
        }
        time = 60;
    }

    /**
     * Both the toolbar back view and the hardware back key land here. The code stage steps back to
     * the phone stage instead of leaving.
     */
    private void handleBackAction() {
        if (isCodeStage) {
            showPhoneInputView();
        } else {
            if (launchMode == 0) {
                LoginActivity.this.exitApp();
            } else {
                finish();
            }
        }
    }

    /**
     * Static and shared by every button and instance, so a tap on one guarded button also blocks a
     * different guarded button within 400 ms.
     */
    private static long lastClickTime = 0;

    /**
     * 判断是否快速点击（时间间隔400）
     */
    public static boolean isFastClick() {
        // uptimeMillis is not affected by wall-clock changes. Blocked taps don't update
        // lastClickTime. Example: taps at 1000 and 1300 give true (300 < 400) and keep 1000; a tap
        // at 1450 gives false and stores 1450.
        long currentTime = SystemClock.uptimeMillis();
        if ((currentTime - lastClickTime) < 400) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * Mode 0 makes this the app's entry login, where back asks to exit.
     */
    public static void startLogin(Activity context) {
        launchMode = 0;
        ResourceUtils.startActivity(context, LoginActivity.class);
    }

    /**
     * The parameter has the same name as the static field, so the assignment needs the class
     * qualifier.
     */
    public static void startLoginWithMode(Activity context, int launchMode) {
        LoginActivity.launchMode = launchMode;
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Updates the mode and closes any running LoginActivity through ResourceUtils.
     */
    public static void closeLogin(int launchMode) {
        LoginActivity.launchMode = launchMode;
        ResourceUtils.killActivity(LoginActivity.class);
    }

    /**
     * The token is saved before MainActivity is launched. The static refresh flags on MainActivity
     * and the three fragments are set to 1. phoneNumber is assigned only in login(), and the check
     * keeps an empty value from overwriting the saved phone.
     */
    private void onLoginSuccess(String token) {
        try {
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //保存token
        UserPrefs.setToken(mContext, token);
        MainActivity.xingeLoginFailed = 1;
        MeFragment.pendingRefresh = 1;
        RecommendFragment.refreshFlag = 1;
        LookFragment.needRefresh = 1;
        MainActivity.launch(LoginActivity.this);
        if (!TextHelper.isEmpty(phoneNumber)) {
            //保存登录手机号
            UserPrefs.setLoginPhone(mContext, phoneNumber);
        }
        finish();
    }

    /**
     * 退出应用
     */
    public void exitApp() {
        // The first press stores the time and shows a toast. A press within 2000 ms exits.
        // Example: presses at t and t+1500 exit. A press at t+2500 instead toasts again and
        // restarts the window. This uses wall-clock time, unlike isFastClick.
        if (System.currentTimeMillis() - lastBackPressTime > LOGIN_EXIT_INTERVAL_MS) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils2.showToast(getApplicationContext(),
                    ResourceUtils.getString(getApplicationContext(), R.string.ymj_exit_app));
        } else {
            ResourceUtils.exitApp();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils2.showToast(getApplicationContext(), message);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(getApplicationContext(), ResourceUtils.obtainAppComponent(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setText("");
        }
        if (lineView != null) {
            lineView.setVisibility(View.GONE);
        }
        // Both watchers are created in field initializers with this activity. Attaching them here
        // keeps them off the fields until views are bound.
        mPwd.addTextChangedListener(passwordWatcher);
        mPhone.addTextChangedListener(phoneWatcher);
    }

    @Override
    protected void onDestroy() {
        // Calls the hidden InputMethodManager.windowDismissed through reflection with the decor
        // view's token, before super.onDestroy. Any failure, such as the method being absent, is
        // printed and ignored.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        try {
            // 通知输入法当前窗口已关闭
            Method windowDismiss = InputMethodManager.class.getDeclaredMethod("windowDismissed", IBinder.class);
            Window window = getWindow();
            View view = window.getDecorView();
            IBinder windowToken = view.getWindowToken();
            windowDismiss.invoke(imm, windowToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
        ToastUtils2.cancelToast();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void showLoading() {
        try {
            // LoadingDialog is a single shared instance, shown against this activity. A missing
            // string resource is caught.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true, so the default finish never runs and
        // handleBackAction decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    VertyCodeDialog mDialog;
    FinshVertyCodeDialog finishCodeDialog;
    /**
     * Static. It is filled from the server payload on the upstream-SMS path, and verifyLoginCode
     * does nothing while it is null.
     */
    private static String verifyCode;

    /**
     * Message 0 is what the code-sent branch of handleMessage posts to start the countdown.
     */
    Handler mHandler = new CountdownHandler(this);

    //未收到验证码时的提示弹窗
    private void showNoCodeDialog(String btnLeft, String btnRight) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        VertyCodeDialog.Builder builder = new VertyCodeDialog.Builder(mContext);
        builder.setTitle(ResourceUtils.getString(mContext, R.string.ymj_no_get_code));
        builder.setContent(ResourceUtils.getString(mContext, R.string.ymj_verser_dilog_content));
        builder.setPositiveButton6(btnRight, new ConfirmLoginClickListener(this));
        builder.setNegativeButton5(btnLeft, new MainDialogDismissListener(this));
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * Shown from onResume after the SMS app returns, with the OK label on the left and an empty
     * right label. The left button is wired to the resend listener.
     */
    private void showFinishCodeDialog(String btnLeft, String btnRight) {
        if (finishCodeDialog != null) {
            finishCodeDialog.dismiss();
        }
        FinshVertyCodeDialog.Builder builder = new FinshVertyCodeDialog.Builder(mContext);
        builder.setTitle(ResourceUtils.getString(mContext, R.string.ymj_no_get_code));
        builder.setContent(ResourceUtils.getString(mContext, R.string.ymj_verser_dilog_content));
        builder.setPositiveButton5(btnRight, new SecondDialogDismissListener(this));
        builder.setNegativeButton4(btnLeft, new ResendClickListener(this));
        finishCodeDialog = builder.create();
        finishCodeDialog.show();
    }

    TextWatcher passwordWatcher = new PasswordTextWatcher(this);
    /**
     * Matches the 6-character minimum checked before login().
     */
    int passwordMinLength = 6;
    TextWatcher phoneWatcher = new PhoneTextWatcher(this);

    //登录接口
    void login() {
        if (mPresenter != null && mPhone != null) {
            showLoading();
            phoneNumber = mPhone.getEditableText().toString().trim();
            Map<String, Object> params = new HashMap<>();
            params.put("mobile_number", phoneNumber);
            params.put("sms_code", mPwd.getEditableText().toString().trim());
            RequestBody requestBody = SignUtils.toJsonBody(params);
            mPresenter.login(requestBody, Message.obtain(this));
        }
    }

    /**
     * 获取登录验证码
     */
    private void requestLoginCode() {
        showLoading();
        if (mPresenter != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("mobile_number", mPhone.getEditableText().toString().trim());
            params.put("sms_type", "login");
            RequestBody requestBody = SignUtils.toJsonBody(params);
            mPresenter.sendLoginCode(requestBody, Message.obtain(this));
        }
    }

    /**
     * 校验登录验证码
     */
    final void verifyLoginCode(int re) {
        if (mPresenter != null && verifyCode != null) {
            if (re == 0) {
                showLoading();
            }
            mPresenter.verifyLoginSms(Message.obtain(this), verifyCode);
        }
    }

    //发送验证码到接口方
    private void sendVerifySms(LoginVerCodeEntity entity) {
        if (entity != null) {
            codeSent = true;
            Uri smsToUri = Uri.parse("smsto:" + entity.getPhone());
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            sendIntent.putExtra("sms_body", entity.getContent());
            startActivity(sendIntent);
        }
    }

    private String phoneNumber;

    @Override
    protected void onResume() {
        // On first resume mDialog is null, so the swap happens only after the no-code dialog led
        // to the SMS app.
        super.onResume();
        if (mDialog != null && codeSent) {
            mDialog.dismiss();
            showFinishCodeDialog(ResourceUtils.getString(mContext, R.string.ymj_verser_dilog_ok), "");
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Message strings not listed here fall through with no action.
        switch (message.str) {
            case "loginactivity_getcode_sucess":
                hideLoading();
                showCodeInputView();
                ToastUtils2.showToast(getApplicationContext(),
                        ResourceUtils.getString(mContext, R.string.ymj_getcode_success));
                // Message 0 starts the countdown handler; a running countdown starts again at 60.
                mHandler.removeMessages(0);
                time = 60;
                mHandler.sendEmptyMessage(0);
                break;
            case "loginactivity_get_login_sms_sucess":
                hideLoading();
                // verifyCode is stored from the same entity right after the compose screen is
                // started.
                LoginVerCodeEntity re = (LoginVerCodeEntity) message.obj;
                sendVerifySms(re);
                verifyCode = re.getCode();
                break;
            case "loginactivity_login_sucess":
                // onLoginSuccess already calls finish, before this finish.
                onLoginSuccess(((LoginEntity) message.obj).getToken());
                finish();
                break;
            case "loginactivity_ver_login_sms_sucess"://验证短信成功
                hideLoading();
                onLoginSuccess(((LoginEntity) message.obj).getToken());
                break;
            case "loginactivity_ver_login_sms_failed":
                // With retryCount above 5, the loading dialog is hidden, the count is reset, the
                // server text in message.obj is shown and the finish dialog is closed. Otherwise a
                // CountdownTimerTask runs once after 2000 ms, and the Timer is handed to it.
                if (retryCount > 5) {
                    hideLoading();
                    retryCount = 0;
                    showMessage((String) message.obj);
                    if (finishCodeDialog != null) {
                        finishCodeDialog.dismiss();
                    }
                } else {
                    Timer timer = new Timer();
                    timer.schedule(new CountdownTimerTask(this, timer), 2000L);
                }
                break;
        }
    }
}
