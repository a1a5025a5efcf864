/*
 * Connects LoginActivity's fields and click handling to its layout. The constructor looks up each
 * view by id from the given source and assigns it to a field on the target. It also gives each
 * clickable view its own listener object, built with this binder and the target, and keeps the
 * view. unbind reverses this once: it drops the target first, then nulls the fields, detaches the
 * listeners and forgets the views. A second unbind throws.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {

  /**
   * Stays non-null until unbind, and clearing it is what detects a second unbind.
   */
  private LoginActivity target;
  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View getCodeButtonView;
  private View loginButtonView;

  private View timeButtonView;

  private View noCodeView;

  private View backView;
  private View serviceAgreementView;
  private View privacyAgreementView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the source, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPhone = null;
    target.mPwd = null;
    target.mToolbarTitle = null;
    target.mTitle = null;
    target.lineView = null;
    target.mLogin_title = null;
    target.mLogin_getcode = null;
    target.mLogin = null;
    target.mll_login_phone = null;
    target.mll_login_code = null;
    target.mTimeBtn = null;
    target.mtvNoCode = null;
    target.mllContent = null;

    // Each listener was built with the target activity. Detaching it and dropping the view
    // releases those references.
    getCodeButtonView.setOnClickListener(null);
    getCodeButtonView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    timeButtonView.setOnClickListener(null);
    timeButtonView = null;
    noCodeView.setOnClickListener(null);
    noCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mPhone'",
            ClearEditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mPwd'",
            ClearEditText.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title,
            "field 'mToolbarTitle'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ymj_title, "field 'mTitle'",
            Toolbar.class);
    target.lineView = Utils.findRequiredView(source, R.id.title_line, "field 'lineView'");
    target.mLogin_title = Utils.findRequiredViewAsType(source, R.id.tv_login_title,
            "field 'mLogin_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_getcode, "field 'mLogin_getcode' and "
            + "method 'onClick'");
    target.mLogin_getcode = Utils.castView(view, R.id.btn_login_getcode, "field 'mLogin_getcode'",
            Button.class);
    getCodeButtonView = view;
    // Every clickable view gets a separate listener class, each built with this binder and the
    // target.
    view.setOnClickListener(new LoginViewClickListenerI(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLogin' and method 'onClick'");
    target.mLogin = Utils.castView(view, R.id.btn_login, "field 'mLogin'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new LoginViewClickListenerJ(this, target));
    target.mll_login_phone = Utils.findRequiredViewAsType(source, R.id.ll_login_phone,
            "field 'mll_login_phone'", LinearLayout.class);
    target.mll_login_code = Utils.findRequiredViewAsType(source, R.id.ll_login_code,
            "field 'mll_login_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_code_time_btn, "field 'mTimeBtn' and "
            + "method 'onClick'");
    target.mTimeBtn = Utils.castView(view, R.id.register_code_time_btn, "field 'mTimeBtn'",
            TextView.class);
    timeButtonView = view;
    view.setOnClickListener(new LoginViewClickListenerK(this, target));
    view = Utils.findRequiredView(source, R.id.tv_no_code, "field 'mtvNoCode' and method 'onClick'");
    target.mtvNoCode = Utils.castView(view, R.id.tv_no_code, "field 'mtvNoCode'", TextView.class);
    noCodeView = view;
    view.setOnClickListener(new LoginViewClickListenerL(this, target));
    target.mllContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mllContent'",
            LinearLayout.class);
    // These three views are clickable only, with no field on the target, so only the listener and
    // the kept view are set.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new LoginViewClickListenerM(this, target));
    view = Utils.findRequiredView(source, R.id.login_agreement_service, "method 'onClick'");
    serviceAgreementView = view;
    view.setOnClickListener(new LoginViewClickListenerN(this, target));
    view = Utils.findRequiredView(source, R.id.login_agreement_yinsi, "method 'onClick'");
    privacyAgreementView = view;
    view.setOnClickListener(new LoginViewClickListenerO(this, target));
  }
}
