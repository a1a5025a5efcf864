/*
 * Screen for cashing out the wallet balance. start packs the amount, pay type, SMS code and share
 * info into a nested bundle, and onCreate unpacks it before the base setup runs. initData then
 * sets up the amount field and shows the balance. Tapping confirm checks the amount against a
 * minimum for the pay type and opens a share dialog. The withdrawal itself is posted from onResume
 * only when the static pendingRequest flag is non-zero and an amount is entered. Success message
 * 12347 flags other screens for refresh and opens the success screen.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseActivity;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.widght.dialog.BindDialog;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.WithDrawCodeEntity;
import cn.garnetor.goal.mvp.common.model.entity.WithDrawResultEntity;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.widget.ClearEditText;
import cn.garnetor.goal.mvp.device.DecimalInputFilter;
import cn.garnetor.goal.mvp.mine.presenter.WalletPresenter;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description:提现页面
 */
public class WithdrawActivity extends BasePageActivity<WalletPresenter> implements IView {

  /**
   * Replaced by a new dialog each time showShareDialog runs.
   */
  BindDialog shareDialog;

  /**
   * Assigned in initData; the string lookups and toasts below read it, so they need initData to
   * have run.
   */
  private Context mContext;

  @BindView(R.id.withdraw_button)
  Button mButton_withdraw;

  @BindView(R.id.et_withdraw)
  ClearEditText mEdit;

  /**
   * 余额
   */
  @BindView(R.id.withdraw_mum)
  TextView mWithdrawNum;

  /**
   * Keys inside the nested bundle; start writes them and onCreate reads them, so both sides must
   * use these constants.
   */
  private final static String KEY_WITHDRAW_AMOUNT = "withdraw_amount";//余额
  private final static String KEY_WITHDRAW_TYPE = "withdraw_type";//提现方式
  private final static String KEY_WITHDRAW_CODE = "withdraw_code";//验证码
  private final static String KEY_WITHDRAW_SHAREINFO = "withdraw_shareinfo";//分享，邀请数据
  /**
   * Name of the intent extra that holds the nested bundle.
   */
  private final static String KEY_WITHDRAW_BUNDLE = "withdeaw_id_bundle";


  /**
   * Balance text from the launching screen; when null, the label shows only its prefix, and
   * withdraw-all does nothing while it is empty.
   */
  String balanceAmount;
  /**
   * Stays 0 when the bundle lacks it; 1 gets the 0.1 minimum, and any other value gets the 1
   * minimum.
   */
  private int payType;
  /**
   * Sent unchanged as sms_code in the withdrawal body.
   */
  private String smsCode;

  // 非0时在onResume中提交提现
  public static int pendingRequest = 0;

  WithDrawCodeEntity.ShareInfo shareInfo;

  /**
   * The positive slot carries the decline text with WithdrawDismissListener, and the negative slot
   * carries share-now with WithdrawShareListener.
   */
  private void showShareDialog() {
    String title = ResourceUtils.getString(mContext, R.string.ymj_withdraw_share_title);
    String content = ResourceUtils.getString(mContext, R.string.ymj_withdraw_share_content);
    BindDialog.Builder builder = new BindDialog.Builder(this);
    builder.setTitle(title);
    builder.setContent(content);
    builder.setPositiveButton2(ResourceUtils.getString(mContext, R.string.ymj_bind_no), new WithdrawDismissListener(this));
    builder.setNegativeButton2(ResourceUtils.getString(mContext, R.string.ymj_withdraw_share_now), new WithdrawShareListener(this));
    shareDialog = builder.create();
    shareDialog.show();
  }


  @Override
  public void showMessage(@NonNull String message) {
    ToastUtils2.show(mContext, message);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Set first, because every string lookup below goes through it.
    mContext = this;
    setTitle(ResourceUtils.getString(mContext, R.string.ymj_balance_cash));
    // setFilters replaces any filters the field already had with this single decimal filter.
    mEdit.setFilters(new InputFilter[]{new DecimalInputFilter()});
    mEdit.addTextChangedListener(new WithdrawAmountTextWatcher(this));
    if (mWithdrawNum != null) {
      // For example, a balance of 12.50 shows as the sum prefix followed by 12.50.
      mWithdrawNum.setText(ResourceUtils.getString(mContext, R.string.ymj_balance_cash_tv_sum) + (balanceAmount == null ? "" : balanceAmount));
    }
    // 只允许输入带小数点的数字
    mEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
  }

  @Override
  public void hideLoading() {
    // Dismiss errors are printed and swallowed, so hiding when no dialog is showing cannot crash
    // the screen.
    try {
      LoadingDialog.getInstance().dismissDialog();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is also passed to the UMeng share API, which needs it to finish share flows
    // started from this screen.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public int getLayoutId(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_layout_withdraw;
  }

  @OnClick({R.id.withdraw_button, R.id.withdraw_all})
  void onClick(View v) {
    switch (v.getId()) {
      case R.id.withdraw_all://全部提现
        if (!TextHelper.isEmpty(balanceAmount) && mEdit != null) {
          // Fills the field with the full balance and then puts the cursor after the last
          // character.
          mEdit.setText(balanceAmount);
          mEdit.setSelection(mEdit.getEditableText().toString().length());
        }
        break;
      case R.id.withdraw_button://确认提现
        // A fast repeat tap returns before the keyboard is hidden or anything is checked.
        if (BaseActivity.isFastClick()) {
          return;
        }
        hideKeyboard();
        // A blank or whitespace-only amount only prompts for a value.
        if (TextHelper.isEmpty(mEdit.getText().toString().trim()) || mEdit.getText().toString().trim().length() == 0) {
          showMessage(ResourceUtils.getString(mContext, R.string.ymj_goal_select_please_money));
        } else if (payType == 1) {//最低0.1元
          // With pay type 1, 0.05 is rejected with the Alipay minimum message and 0.1 opens the
          // share dialog.
          if (Double.parseDouble(mEdit.getText().toString().trim()) < 0.1) {
            showMessage(ResourceUtils.getString(mContext, R.string.ymj_goal_select_challenge_money_zfb));
            return;
          }
          showShareDialog();
        } else if (Double.parseDouble(mEdit.getText().toString().trim()) < 1) {//最低1元
          showMessage(ResourceUtils.getString(mContext, R.string.ymj_goal_select_challenge_money));
          return;
        } else {
          /***
           * 需要分享才能提现
           */
          showShareDialog();
          return;
        }
        break;
    }
  }


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // The flag is static and outlives earlier instances, so it is reset before this screen's first
    // onResume can read it.
    pendingRequest = 0;
    try {
      // Read before super.onCreate so the values are in place before the base class's setup runs.
      Bundle bundle = getIntent().getBundleExtra(KEY_WITHDRAW_BUNDLE);
      if (bundle != null) {
        balanceAmount = bundle.getString(KEY_WITHDRAW_AMOUNT);
        payType = bundle.getInt(KEY_WITHDRAW_TYPE, 0);
        smsCode = bundle.getString(KEY_WITHDRAW_CODE);
        shareInfo = (WithDrawCodeEntity.ShareInfo) bundle.getSerializable(KEY_WITHDRAW_SHAREINFO);
      }
    } catch (Exception e) {
      // A failure while unpacking is printed and ignored, leaving fields not yet read at their
      // defaults.
      e.printStackTrace();
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the share API's hold on this activity once the screen is destroyed.
    UMShareAPI.get(this).release();
  }

  /**
   * 分享后回到本页面时提交提现
   */
  @Override
  protected void onResume() {
    super.onResume();
    /***
     * 需要分享才能提现
     */
    if (pendingRequest == 0 || TextHelper.isEmpty(mEdit.getText().toString().trim())) {
      return;
    }

    showLoading();
    Gson gson = new Gson();
    Map map = new HashMap();
    // The amount goes in as a number and the pay method as text, e.g. 12.5 and "1" for pay type 1.
    map.put("amount", Double.parseDouble(mEdit.getText().toString().trim()));
    map.put("pay_method", "" + payType);
    map.put("sms_code", smsCode);
    String param = gson.toJson(map);

    RequestBody paramBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
    Log.i(TAG, "onResume: 调用体现接口");
    mPresenter.withdrawMoney(paramBody, Message.obtain(this));
    // Cleared only after the request is sent, so the next resume does not withdraw again.
    pendingRequest = 0;
  }

  @Override
  public void showLoading() {
    try {
      // Only a missing string resource is caught; other errors from the loading dialog propagate.
      LoadingDialog.getInstance().show(this, getResources().getString(R.string.ymj_quest_loading));
    } catch (Resources.NotFoundException e) {
      e.printStackTrace();
    }

  }

  public void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // Uses the amount field's window token, so it needs mEdit to be bound.
    imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0); //隐藏键盘
  }

  @Override
  @Nullable
  public WalletPresenter createPresenter() {
    // The presenter gets the app component, this screen as its view, and a permissions helper tied
    // to this activity.
    return new WalletPresenter(ResourceUtils.obtainAppComponentFromContext(this), this, new RxPermissions(this));
  }

  @Override
  public void handleMessage(@NonNull Message msg) {
    // Only 12347 is handled; any other code is ignored.
    switch (msg.what) {
        /**
         * 提现成功
         */
      case 12347:
        Log.i(TAG, "handleMessage: 体现成功");
        Log.i(TAG, "handleMessage: 刷新我的余额页面数据");
        hideLoading();
        // Static flags tell MeFragment and MyWalletActivity to reload, and they are set before
        // finish so they are in place when those screens show again.
        MeFragment.pendingRefresh = 1;
        MyWalletActivity.needRefresh = 1;
        // msg.obj must be a WithDrawResultEntity, or this cast throws.
        CashBalanceSuccessActivity.start(this, (WithDrawResultEntity) msg.obj);
        finish();
        break;
    }
  }


  /**
   * All values go into one bundle stored under KEY_WITHDRAW_BUNDLE, the only extra that onCreate
   * reads.
   */
  public static void start(Activity activity, String amount,int payType, String smsCode, WithDrawCodeEntity.ShareInfo info) {
    Intent intent = new Intent(activity, WithdrawActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString(KEY_WITHDRAW_AMOUNT, amount);
    bundle.putInt(KEY_WITHDRAW_TYPE, payType);
    bundle.putString(KEY_WITHDRAW_CODE, smsCode);
    bundle.putSerializable(KEY_WITHDRAW_SHAREINFO, info);
    intent.putExtra(KEY_WITHDRAW_BUNDLE, bundle);
    activity.startActivity(intent);
  }
}
