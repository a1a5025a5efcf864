/*
 * Shows the user's account page: nickname, phone, and the bound wechat and alipay names. It also
 * starts binding flows for the two unbound accounts. initData and onRetryLoad ask MinePresenter
 * for account data, and replies come back as Messages to a(Message), which switches on what codes.
 * Tapping an unbound row opens a BindDialog. Finished auth steps come back through onResume
 * (wechat code via the static authCode) and AuthResultHandler (alipay result), and both call the
 * presenter with a JSON body of the form {"code": ...}. Loading is shown before each request and
 * hidden by jb() when a reply arrives.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.MyApplication;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.widght.dialog.BindDialog;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.AccountAndSafeEntity;
import cn.garnetor.goal.mvp.common.model.entity.BindAuthEntity;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.f_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AccountAndSafeActivity extends BasePageActivity<MinePresenter> implements f_2 {

    @BindView(R.id.aas_tv_username)
    TextView mTvUsername;
    @BindView(R.id.aas_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.aas_tv_wechat_username)
    TextView mTvWechatUsername;
    @BindView(R.id.aas_tv_alipay_username)
    TextView mTvAlipayUsername;
    @BindView(R.id.ass_rl_alipay) LinearLayout buttonZFB;
    @BindView(R.id.ass_rl_wechat) LinearLayout buttonWX;
    /**
     * Holds the phone number only after a what-15 reply carried a non-empty phone; until then,
     * tapping unsubscribe reloads instead.
     */
    private String phoneNumber;

    @BindView(R.id.ass_iv_wechat_setting) ImageView iv_icon_wx;
    @BindView(R.id.ass_iv_alipay_setting) ImageView iv_icon_alipay;

    /**
     * showBindDialog treats 2 as the alipay row and 1 as the wechat row.
     */
    private static final int alipayBindType = 2;
    BindDialog bindDialog;
    /**
     * This class only ever clears the public static authCode, so it is non-empty only when other
     * code stores one before the activity resumes.
     */
    public static String authCode;
    @SuppressLint("HandlerLeak")
    Handler mHandler = new AuthResultHandler(this);

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AccountAndSafeActivity.class));
    }

    /**
     * A bindType other than 1 or 2 leaves both the title and the content empty.
     */
    private void showBindDialog(final int bindType) {
        String title = "";
        String hintContent = "";
        if (bindType == alipayBindType) {
            title = ResourceUtils.getString(this, R.string.ymj_bind_zfb_title);
            hintContent = ResourceUtils.getString(this, R.string.ymj_bind_zfb_content);
        } else if (bindType == 1) {
            title = ResourceUtils.getString(this, R.string.ymj_bind_wx_title);
            hintContent = ResourceUtils.getString(this, R.string.ymj_bind_wx_content);
        }
        final BindDialog.Builder builder = new BindDialog.Builder(this);
        builder.setTitle(title);
        builder.setContent(hintContent);
        // The button set with setPositiveButton2 carries the "no" label and only dismisses. The
        // "yes" label goes on setNegativeButton2, with the listener that receives bindType.
        builder.setPositiveButton2(ResourceUtils.getString(this, R.string.ymj_bind_no), new AccountSafeDismissDialogListener(this));
        builder.setNegativeButton2(ResourceUtils.getString(this, R.string.ymj_bind_yes), new AccountSafeDialogListener(this ,bindType));

        // The dialog is kept in a field so the listener objects built with this activity can reach
        // it.
        bindDialog = builder.create();
        bindDialog.show();
    }

    @Nullable
    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(ResourceUtils.getModel(this), this,new RxPermissions(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Clears any leftover code at start, so onResume does not resend a stale one.
        authCode = "";
        setTitle(getStringRes(R.string.ymj_account_and_safe_title));
        // ORing in FAKE_BOLD_TEXT_FLAG keeps the paint's existing flags while bolding the title.
        mTitle.getPaint().setFlags(mTitle.getPaint().getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        onRetryLoad();
    }

    @Override
    protected void onRetryLoad() {
        // Shows progress before the request, and the same path serves the first load, the retry
        // button and the unsubscribe fallback.
        showProgress();
        mPresenter.getAccountAndSafe(Message.obtain(this));
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_and_safe;
    }

    @Override
    public void showLoading() {
        try {
            // Only a missing string resource is caught here; any other failure from the dialog
            // propagates.
            LoadingDialog.getInstance().show(this, getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jb() {
        try {
            // Every reply branch except 15 and 1000 calls this to hide the dialog that showLoading
            // opened.
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void O(@NonNull String message) {
        ToastUtils2.showToast(getApplicationContext(), message);
    }

    /**
     * 绑定微信授权登陆
     */
    final void sendWechatAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the snsapi_userinfo scope, with a fixed state string sent through the shared
        // wxApi from MyApplication.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_com.example.app_auth";
        MyApplication.wxApi.sendReq(req);
    }

    /**
     * 在新线程中执行授权任务
     */
    public void bindWechatAuth(final String orderInfo) {
        // Passes orderInfo to AccountAliPayAuthRunnable on a new thread, so that work runs off the
        // UI thread.
        AccountAliPayAuthRunnable aliPayAuthRunnable = new AccountAliPayAuthRunnable(this,orderInfo);
        Thread aliPayAuthThread = new Thread(aliPayAuthRunnable);
        aliPayAuthThread.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume with a pending code sends exactly one wxAuth request.
        if(!TextHelper.isEmpty(authCode)){
            showLoading();
            Gson gson = new Gson();
            Map<String, String> params = new HashMap<>();
            params.put("code", authCode);
            // Gson turns the one-entry map into a body such as {"code":"abc"}.
            String mapstr = gson.toJson(params);
            //2.与当前JSON格式数据创建MediaType对象，指定MediaType的type和subtype
            MediaType mediaTy = MediaType.parse("application/json; charset=utf-8");

            //3.创建RequestBody对象
            RequestBody body = RequestBody.create(mediaTy, mapstr);
            mPresenter.wxAuth(Message.obtain(this), body);
            // The code is cleared right after sending, so a later resume does not bind again with
            // the same code.
            authCode = "";
        }
    }

    @OnClick({R.id.ass_rl_wechat, R.id.ass_rl_alipay, R.id.tv_unsubscribe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unsubscribe:
                //注销
                if (phoneNumber != null) {
                    UnsubscribeActivity.start(this, phoneNumber);
                } else {
                    //重新加载
                    onRetryLoad();
                }
                break;
            case R.id.ass_rl_wechat:
                // These rows stop reaching here once a bound name arrives, because a(Message)
                // makes them non-clickable.
                showBindDialog(1);
                break;
            case R.id.ass_rl_alipay:
                showBindDialog(alipayBindType);
                break;
            default:
                break;
        }
    }

    @Override
    public void a(@NonNull Message message) {
        if (message != null) {
            // Any reply, success or error, first removes the no-network layout; branch 1000 may
            // show it again.
            hideNoNetLayout();
            switch (message.what) {
                case 15:
                    // Branch 15 is the account data reply. Each text is written only when
                    // non-empty, so an empty field keeps the layout's default text.
                    AccountAndSafeEntity data = (AccountAndSafeEntity) message.obj;
                    String nickname = data.getNickname();
                    if (!TextHelper.isEmpty(nickname)){
                        mTvUsername.setText(nickname);
                    }
                    String phone_number = data.getPhone_number();
                    if (!TextHelper.isEmpty(phone_number)){
                        mTvPhone.setText(phone_number);
                        // Caching the phone here is what allows the unsubscribe tap to proceed.
                        this.phoneNumber = phone_number;
                    }
                    String we_chat = data.getWe_chat();
                    // A bound wechat name turns the row into a read-only display: grey text, no
                    // clicks, setting icon hidden.
                    if (!TextHelper.isEmpty(we_chat)){
                        if (mTvWechatUsername != null) {
                            mTvWechatUsername.setText(we_chat);
                            mTvWechatUsername.setTextColor(ResourceUtils.getColor(getApplicationContext(), R.color.ymj_me_959495));
                        }
                        if (buttonWX != null) {
                            buttonWX.setClickable(false);
                        }
                        if (iv_icon_wx != null) {
                            iv_icon_wx.setVisibility(View.GONE);
                        }
                    }
                    String ali_pay = data.getAli_pay();
                    // Same handling for the alipay row.
                    if (!TextHelper.isEmpty(ali_pay)){
                        if (mTvAlipayUsername != null) {
                            mTvAlipayUsername.setText(ali_pay);
                            mTvAlipayUsername.setTextColor(ResourceUtils.getColor(getApplicationContext(), R.color.ymj_me_959495));
                        }
                        if (buttonZFB != null) {
                            buttonZFB.setClickable(false);
                        }
                        if (iv_icon_alipay != null) {
                            iv_icon_alipay.setVisibility(View.GONE);
                        }
                    }
                    if (data != null) {
                        if (!TextHelper.isEmpty(data.getPhone_number())) {
                            // The non-empty phone is also saved as the login phone in UserPrefs.
                            UserPrefs.setLoginPhone(this, data.getPhone_number());
                        }
                    }
                    break;

                case 152:
                    //获取到auth_info后发起授权
                    jb();
                    // Branch 152 carries auth_info for the alipay flow, which is handed on to
                    // bindWechatAuth.
                    BindAuthEntity data_auth_info = (BindAuthEntity) message.obj;
                    String auth_info = data_auth_info.getAuth_info();
                    // Appending "" turns a null auth_info into the text "null" rather than passing
                    // null.
                    bindWechatAuth(auth_info+"");
                    break;

                case 1510:
                    //微信绑定授权成功后，回调更新UI
                    jb();
                    // Branch 1510 marks the wechat row as bound; a null nickname shows as "null"
                    // because of the "" + concatenation.
                    BindAuthEntity weChatEntity = (BindAuthEntity) message.obj;
                    if (mTvWechatUsername != null) {
                        mTvWechatUsername.setText("" + weChatEntity.getNickname());
                        mTvWechatUsername.setTextColor(ResourceUtils.getColor(getApplicationContext(), R.color.ymj_me_959495));
                    }
                    if (buttonWX != null) {
                        buttonWX.setClickable(false);
                    }
                    if (iv_icon_wx != null) {
                        iv_icon_wx.setVisibility(View.GONE);
                    }
                    break;

                case 1520:
                    jb();
                    // Branch 1520 marks the alipay row as bound. Unlike 1510 it sets no grey
                    // colour, so the text keeps its current colour.
                    BindAuthEntity zfbAuthEntity = (BindAuthEntity) message.obj;
                    if (mTvAlipayUsername != null) {
                        mTvAlipayUsername.setText("" + zfbAuthEntity.getNickname());
                    }
                    if (buttonZFB != null) {
                        buttonZFB.setClickable(false);
                    }
                    if (iv_icon_alipay != null) {
                        iv_icon_alipay.setVisibility(View.GONE);
                    }
                    break;
                case 1000:
                    //请求错误
                    String errorContent = message.obj + "";
                    if (errorContent.contains(ResourceUtils.getString(this, R.string.ymj_code_nonet))) {
                        // A network failure shows the no-network page with no toast.
                        showNoNetworkPage();
                    } else {
                        // Any other error shows the not-found page and also toasts the error text.
                        showPageNotFound();
                        ToastUtils2.showToast(getApplicationContext(), message.obj + "");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
