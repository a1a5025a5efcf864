/*
 * Wires the early-pay fragment to its inflated layout by writing each found widget into the
 * fragment's fields. It also hangs one debouncing listener on each of six clickable views. All six
 * listeners route into the same fragment onClick, so the clicked view is the only clue to which
 * control fired. The constructor must run before the fragment touches any bound field. unbind must
 * run exactly once, and it reverses the work by clearing the fields and detaching every listener.
 */
package cn.garnetor.goal.mvp.promotion.early.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;

/**
 * 早鸟支付页面数据绑定
 */
public class EarlyPayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mark that the bindings are
   * already cleared.
   */
  private EarlyPayFragment target;

  /**
   * The six view fields are kept only so that unbind can remove the click listeners it set on
   * them.
   */
  private View zhifubaoView;

  private View wxchatView;

  private View bankView;

  private View checkAgreeView;

  private View payButtonView;

  private View agreementView;

  /**
   * Runs on the UI thread with source holding every id below, and Utils throws if an id is missing
   * or has the wrong widget type, naming the field in its message.
   */
  @UiThread
  public EarlyPayFragment_ViewBinding(final EarlyPayFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found as a plain View, cast for the field, stored,
    // and given its listener.
    View view;
    target.mEarlyPayDate = Utils.findRequiredViewAsType(source, R.id.early_pay_date, "field 'mEarlyPayDate'", TextView.class);
    target.mEarlyPayMoney = Utils.findRequiredViewAsType(source, R.id.early_pay_money, "field 'mEarlyPayMoney'", TextView.class);
    target.mEarlyPayGoalTitle1 = Utils.findRequiredViewAsType(source, R.id.early_pay_goal_content1, "field 'mEarlyPayGoalTitle1'", TextView.class);
    target.mEarlyPayGoalTitle2 = Utils.findRequiredViewAsType(source, R.id.early_pay_goal_content2, "field 'mEarlyPayGoalTitle2'", TextView.class);
    target.mEarlyPayDesTitle = Utils.findRequiredViewAsType(source, R.id.early_pay_description_content, "field 'mEarlyPayDesTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.early_zhifubao, "field 'mRl_zhifubao' and method 'onClick'");
    target.mRl_zhifubao = Utils.castView(view, R.id.early_zhifubao, "field 'mRl_zhifubao'", RelativeLayout.class);
    zhifubaoView = view;
    // Passing this binding together with the target ties each listener to both, and unbind later
    // breaks that tie.
    view.setOnClickListener(new ZhifubaoClickListener(this, target));
    target.mIvSelect_zhifubao = Utils.findRequiredViewAsType(source, R.id.early_alpay_select, "field 'mIvSelect_zhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.early_wxchat, "field 'mRl_wxchat' and method 'onClick'");
    target.mRl_wxchat = Utils.castView(view, R.id.early_wxchat, "field 'mRl_wxchat'", RelativeLayout.class);
    wxchatView = view;
    view.setOnClickListener(new WxchatClickListener(this, target));
    target.mIvSelect_wxchat = Utils.findRequiredViewAsType(source, R.id.early_wxchat_select, "field 'mIvSelect_wxchat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.early_bank, "field 'mRl_Bank' and method 'onClick'");
    target.mRl_Bank = Utils.castView(view, R.id.early_bank, "field 'mRl_Bank'", RelativeLayout.class);
    bankView = view;
    view.setOnClickListener(new BankClickListener(this, target));
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.line_wxchat_blank = Utils.findRequiredView(source, R.id.line_wxchat_blank, "field 'line_wxchat_blank'");
    target.mIvSelect_bank = Utils.findRequiredViewAsType(source, R.id.early_bank_select, "field 'mIvSelect_bank'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.early_checkAgreement, "field 'mCheckAgree' and method 'onClick'");
    target.mCheckAgree = Utils.castView(view, R.id.early_checkAgreement, "field 'mCheckAgree'", ImageView.class);
    checkAgreeView = view;
    view.setOnClickListener(new AgreeCheckClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_early_pay, "field 'mPayButton' and method 'onClick'");
    target.mPayButton = Utils.castView(view, R.id.btn_early_pay, "field 'mPayButton'", Button.class);
    payButtonView = view;
    view.setOnClickListener(new PayButtonClickListener(this, target));
    target.mHeadEarly = Utils.findRequiredViewAsType(source, R.id.iv_bg_early_header, "field 'mHeadEarly'", ImageView.class);
    // The agreement link gets only a listener and no fragment field, so this stored view is the
    // one handle on it.
    view = Utils.findRequiredView(source, R.id.early_argreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new AgreementClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EarlyPayFragment target = this.target;
    // A second unbind fails here instead of clearing fields on a target that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    // Nulling the fragment's fields stops the fragment from holding the old views once its layout
    // is gone.
    target.mEarlyPayDate = null;
    target.mEarlyPayMoney = null;
    target.mEarlyPayGoalTitle1 = null;
    target.mEarlyPayGoalTitle2 = null;
    target.mEarlyPayDesTitle = null;
    target.mRl_zhifubao = null;
    target.mIvSelect_zhifubao = null;
    target.mRl_wxchat = null;
    target.mIvSelect_wxchat = null;
    target.mRl_Bank = null;
    target.line_wxchat_blank = null;
    target.mIvSelect_bank = null;
    target.mCheckAgree = null;
    target.mPayButton = null;
    target.mHeadEarly = null;

    // Removing each listener drops the view's reference to this binding and to the fragment.
    zhifubaoView.setOnClickListener(null);
    zhifubaoView = null;
    wxchatView.setOnClickListener(null);
    wxchatView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    checkAgreeView.setOnClickListener(null);
    checkAgreeView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
