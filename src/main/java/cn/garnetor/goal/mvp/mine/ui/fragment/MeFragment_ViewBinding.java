/*
 * Wires MeFragment's view fields and click handling to an inflated layout, and undoes that wiring.
 * The constructor looks up each required id under the given root and assigns the typed view to a
 * field of the fragment. For eight clickable ids it also attaches a debounced listener that
 * forwards to the fragment's onClickListener. It keeps its own references to those eight views so
 * that unbind can later detach their listeners. Call the constructor on the UI thread once the
 * layout exists, and call unbind once when the views go away; a second call throws.
 */
package cn.garnetor.goal.mvp.mine.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.widget.NoScrollViewPager;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private MeFragment target;

  /**
   * Each of these eight fields holds a clickable view whose listener the constructor set; they are
   * kept only so unbind can remove those listeners.
   */
  private View viewNetRetry;

  private View viewSetting;

  private View viewMessage;

  private View viewData;

  private View viewInvite;

  private View viewWallet;

  private View viewHistoryTarget;

  private View viewCurrentTarget;

  /**
   * Every id looked up here must exist under source: a missing id or a view of another class makes
   * ButterKnife's Utils throw IllegalStateException quoting the field description, and the fields
   * assigned before the failure stay set.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which is found untyped first so the same
    // object can be cast into its field and also given a listener.
    View view;
    target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'mNoNetLayout'", RelativeLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.rl_Progress, "field 'mProgress'", RelativeLayout.class);
    target.mpage_err_icon = Utils.findRequiredViewAsType(source, R.id.page_err_icon, "field 'mpage_err_icon'", ImageView.class);
    target.mpage_err_title = Utils.findRequiredViewAsType(source, R.id.page_err_title, "field 'mpage_err_title'", TextView.class);
    target.meAppBarLayout = Utils.findRequiredViewAsType(source, R.id.me_appbarlayout, "field 'meAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_qust_net, "field 'mPageButton' and method 'onClickListener'");
    target.mPageButton = Utils.castView(view, R.id.btn_qust_net, "field 'mPageButton'", Button.class);
    viewNetRetry = view;
    // The listener carries both this binding and the fragment, so a click on the retry button
    // reaches target.onClickListener after the debounce check.
    view.setOnClickListener(new NetRetryClickListener(this, target));
    // Kept as a plain View, so no cast is done for this id.
    target.meTargetUnderline = Utils.findRequiredView(source, R.id.me_target_underline, "field 'meTargetUnderline'");
    view = Utils.findRequiredView(source, R.id.me_iv_setting, "field 'meIvSetting' and method 'onClickListener'");
    target.meIvSetting = Utils.castView(view, R.id.me_iv_setting, "field 'meIvSetting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.me_iv_message, "field 'meIvMessage' and method 'onClickListener'");
    target.meIvMessage = Utils.castView(view, R.id.me_iv_message, "field 'meIvMessage'", ImageView.class);
    viewMessage = view;
    view.setOnClickListener(new MessageClickListener(this, target));
    target.meTitle = Utils.findRequiredViewAsType(source, R.id.me_title, "field 'meTitle'", RelativeLayout.class);
    target.meHead = Utils.findRequiredViewAsType(source, R.id.me_head, "field 'meHead'", ImageView.class);
    target.meName = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'meName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_rv_data, "field 'meRvData' and method 'onClickListener'");
    target.meRvData = Utils.castView(view, R.id.me_rv_data, "field 'meRvData'", RelativeLayout.class);
    viewData = view;
    view.setOnClickListener(new DataClickListener(this, target));
    target.meTvInvite = Utils.findRequiredViewAsType(source, R.id.me_tv_invite, "field 'meTvInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_rl_invite, "field 'meRlInvite' and method 'onClickListener'");
    target.meRlInvite = Utils.castView(view, R.id.me_rl_invite, "field 'meRlInvite'", LinearLayout.class);
    viewInvite = view;
    view.setOnClickListener(new InviteClickListener(this, target));
    target.meInviteIv = Utils.findRequiredViewAsType(source, R.id.me_invite_iv, "field 'meInviteIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.me_rl_wallet, "field 'meRlWallet' and method 'onClickListener'");
    target.meRlWallet = Utils.castView(view, R.id.me_rl_wallet, "field 'meRlWallet'", LinearLayout.class);
    viewWallet = view;
    view.setOnClickListener(new WalletClickListener(this, target));
    target.meInviteWallet = Utils.findRequiredViewAsType(source, R.id.me_invite_wallet, "field 'meInviteWallet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.me_tv_history_target, "field 'meTvHistoryTarget' and method 'onClickListener'");
    target.meTvHistoryTarget = Utils.castView(view, R.id.me_tv_history_target, "field 'meTvHistoryTarget'", TextView.class);
    viewHistoryTarget = view;
    view.setOnClickListener(new HistoryTargetClickListener(this, target));
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.me_mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.meAgeAndPosition = Utils.findRequiredViewAsType(source, R.id.me_age_and_position, "field 'meAgeAndPosition'", TextView.class);
    // This TextView is the one BalanceTextUpdater writes the formatted balance into.
    target.meTvBalanceContent = Utils.findRequiredViewAsType(source, R.id.me_my_balance_tv_content, "field 'meTvBalanceContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_tv_current_target, "field 'meTvCurrentTarget' and method 'onClickListener'");
    target.meTvCurrentTarget = Utils.castView(view, R.id.me_tv_current_target, "field 'meTvCurrentTarget'", TextView.class);
    viewCurrentTarget = view;
    view.setOnClickListener(new CurrentTargetClickListener(this, target));
    target.mMeNOData = Utils.findRequiredViewAsType(source, R.id.me_no_data, "field 'mMeNOData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Guards against a second unbind, because target is nulled below and the eight listener views
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the fragment drop its view references, so the old view tree
    // is not held after unbind.
    target.mNoNetLayout = null;
    target.mProgress = null;
    target.mpage_err_icon = null;
    target.mpage_err_title = null;
    target.meAppBarLayout = null;
    target.mPageButton = null;
    target.meTargetUnderline = null;
    target.meIvSetting = null;
    target.meIvMessage = null;
    target.meTitle = null;
    target.meHead = null;
    target.meName = null;
    target.meRvData = null;
    target.meTvInvite = null;
    target.meRlInvite = null;
    target.meInviteIv = null;
    target.meRlWallet = null;
    target.meInviteWallet = null;
    target.meTvHistoryTarget = null;
    target.mViewPager = null;
    target.meAgeAndPosition = null;
    target.meTvBalanceContent = null;
    target.meTvCurrentTarget = null;
    target.mMeNOData = null;

    // Detaching each listener breaks the path from the views back to the fragment, since every
    // listener holds the fragment as its target; each view field is then nulled.
    viewNetRetry.setOnClickListener(null);
    viewNetRetry = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewData.setOnClickListener(null);
    viewData = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewHistoryTarget.setOnClickListener(null);
    viewHistoryTarget = null;
    viewCurrentTarget.setOnClickListener(null);
    viewCurrentTarget = null;
  }
}
