/*
 * Binds SettingActivity's views through ButterKnife: the two-argument constructor looks up every
 * required view id under the source view, casts each one into its activity field, and gives eight
 * of them a debouncing click listener that calls onViewClicked. unbind undoes this in a fixed
 * order: it clears the target so a second call throws, nulls the activity's view fields, detaches
 * each listener it installed, then lets the base binding unbind.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;

/**
 * Keeps the target and each clicked view, so unbind can detach exactly the listeners this binding
 * installed.
 */
public class SettingActivity_ViewBinding extends BasePageActivity_ViewBinding {
  private SettingActivity target;

  /**
   * One field per clicked view; the three views that only fill fields (setting_iv_check_version,
   * setting_tv_checkversion, version_iv_message) need no entry here.
   */
  private View msgNoticeSwitchView;

  private View checkVersionView;

  private View feedbackView;

  private View scoreView;

  private View aboutView;

  private View accountAndSafeView;

  private View exitLoginView;

  private View notDistribView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means unbind has already run; throwing stops a second pass from touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to its views, so they are not used after
    // unbinding.
    target.mSettingMsgNoticeSwitch = null;
    target.mSettingIvCheckVersion = null;
    target.mSettingRlCheckVersion = null;
    target.mSettingTvCheckVersion = null;
    target.mSettingRlFeedback = null;
    target.mSettingRlScore = null;
    target.mSettingRlAbout = null;
    target.mSettingRlAccountAndSafe = null;
    target.settingBtnExitLogin = null;
    target.mNotDistrib = null;
    target.mVersionImg = null;

    // Each listener is removed before its view reference is nulled; in the reverse order the call
    // would fail on null.
    msgNoticeSwitchView.setOnClickListener(null);
    msgNoticeSwitchView = null;
    checkVersionView.setOnClickListener(null);
    checkVersionView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    accountAndSafeView.setOnClickListener(null);
    accountAndSafeView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
    notDistribView.setOnClickListener(null);
    notDistribView = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The base binding runs first and binds BasePageActivity's views before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.setting_msg_notice_switch, "field 'mSettingMsgNoticeSwitch' and method 'onViewClicked'");
    target.mSettingMsgNoticeSwitch = Utils.castView(view, R.id.setting_msg_notice_switch, "field 'mSettingMsgNoticeSwitch'", ImageView.class);
    msgNoticeSwitchView = view;
    // DebouncingOnClickListener ignores further clicks until it resets, so near-simultaneous taps
    // reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single findRequiredViewAsType call.
    target.mSettingIvCheckVersion = Utils.findRequiredViewAsType(source, R.id.setting_iv_check_version, "field 'mSettingIvCheckVersion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_rl_check_version, "field 'mSettingRlCheckVersion' and method 'onViewClicked'");
    target.mSettingRlCheckVersion = Utils.castView(view, R.id.setting_rl_check_version, "field 'mSettingRlCheckVersion'", RelativeLayout.class);
    checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSettingTvCheckVersion = Utils.findRequiredViewAsType(source, R.id.setting_tv_checkversion, "field 'mSettingTvCheckVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_rl_feedback, "field 'mSettingRlFeedback' and method 'onViewClicked'");
    target.mSettingRlFeedback = Utils.castView(view, R.id.setting_rl_feedback, "field 'mSettingRlFeedback'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_score, "field 'mSettingRlScore' and method 'onViewClicked'");
    target.mSettingRlScore = Utils.castView(view, R.id.setting_rl_score, "field 'mSettingRlScore'", RelativeLayout.class);
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_about, "field 'mSettingRlAbout' and method 'onViewClicked'");
    target.mSettingRlAbout = Utils.castView(view, R.id.setting_rl_about, "field 'mSettingRlAbout'", RelativeLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_account_and_safe, "field 'mSettingRlAccountAndSafe' and method 'onViewClicked'");
    target.mSettingRlAccountAndSafe = Utils.castView(view, R.id.setting_rl_account_and_safe, "field 'mSettingRlAccountAndSafe'", RelativeLayout.class);
    accountAndSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btn_exit_login, "field 'settingBtnExitLogin' and method 'onViewClicked'");
    target.settingBtnExitLogin = Utils.castView(view, R.id.setting_btn_exit_login, "field 'settingBtnExitLogin'", Button.class);
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_not_distrib, "field 'mNotDistrib' and method 'onViewClicked'");
    target.mNotDistrib = Utils.castView(view, R.id.setting_not_distrib, "field 'mNotDistrib'", ImageView.class);
    notDistribView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mVersionImg is declared as a plain View, so it is stored without a cast.
    target.mVersionImg = Utils.findRequiredView(source, R.id.version_iv_message, "field 'mVersionImg'");
  }
}
