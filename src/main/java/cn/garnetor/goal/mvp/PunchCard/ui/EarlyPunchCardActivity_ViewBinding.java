/*
 * Binds the early punch-card activity's layout views into its fields and wires five clickable
 * views to listeners that all call the activity's onClick. The constructor looks up each view by
 * id under a source view and throws if one is missing or has the wrong type. It keeps the
 * clickable views so that unbind can detach their listeners. unbind nulls every bound field and
 * listener reference and may run only once, since a second call throws. Construction needs the
 * activity's views already in its window, because every lookup searches the current view tree.
 */
package cn.garnetor.goal.mvp.PunchCard.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.widget.pb.PercentTextLayout;

public class EarlyPunchCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private EarlyPunchCardActivity target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners and drop the
   * references.
   */
  private View redPackageView;
  private View punchCardButtonView;
  private View doubleBeanView;
  private View ruleView;
  private View backView;

  @UiThread
  public EarlyPunchCardActivity_ViewBinding(EarlyPunchCardActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    EarlyPunchCardActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail at once instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the activity from referring to views after unbinding.
    target.lineView = null;
    target.mBaseTitle = null;
    target.earlyView = null;
    target.earlyTitle = null;
    target.mContentTitle = null;
    target.mWan = null;
    target.mQian = null;
    target.mBai = null;
    target.mTen = null;
    target.mGe = null;
    target.mCalendarTime = null;
    target.mIvRedPackage = null;
    target.mCalendarView = null;
    target.mGetUp = null;
    target.mGetUpTime = null;
    target.mBtnPunchCard = null;
    target.mDoubleBeansTitle = null;
    target.mNumber = null;
    target.mBtn = null;
    target.mTvTitle = null;
    target.mSituationPb = null;
    target.mTvSigning = null;
    target.mTvFailure = null;

    // The listeners hold both this binding and the activity, so removing them cuts that link from
    // the view side.
    redPackageView.setOnClickListener(null);
    redPackageView = null;
    punchCardButtonView.setOnClickListener(null);
    punchCardButtonView = null;
    doubleBeanView.setOnClickListener(null);
    doubleBeanView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }

  @UiThread
  public EarlyPunchCardActivity_ViewBinding(final EarlyPunchCardActivity target, View source) {
    // Each lookup below throws an IllegalStateException naming the field when the id is absent,
    // and the typed lookups also throw when the view has a different class.
    this.target = target;

    View view;
    target.lineView = Utils.findRequiredView(source, R.id.title_line, "field 'lineView'");
    target.mBaseTitle = Utils.findRequiredViewAsType(source, R.id.ymj_title, "field 'mBaseTitle'", Toolbar.class);
    target.earlyView = Utils.findRequiredViewAsType(source, R.id.early_view, "field 'earlyView'", RelativeLayout.class);
    target.earlyTitle = Utils.findRequiredViewAsType(source, R.id.early_title, "field 'earlyTitle'", RelativeLayout.class);
    target.mContentTitle = Utils.findRequiredViewAsType(source, R.id.early_content_title, "field 'mContentTitle'", TextView.class);
    target.mWan = Utils.findRequiredViewAsType(source, R.id.challenge_wan, "field 'mWan'", TextView.class);
    target.mQian = Utils.findRequiredViewAsType(source, R.id.challenge_qian, "field 'mQian'", TextView.class);
    target.mBai = Utils.findRequiredViewAsType(source, R.id.challenge_bai, "field 'mBai'", TextView.class);
    target.mTen = Utils.findRequiredViewAsType(source, R.id.challenge_ten, "field 'mTen'", TextView.class);
    target.mGe = Utils.findRequiredViewAsType(source, R.id.challenge_ge, "field 'mGe'", TextView.class);
    target.mCalendarTime = Utils.findRequiredViewAsType(source, R.id.calendar_time, "field 'mCalendarTime'", TextView.class);
    // Clickable views follow one pattern: find the view once, cast it into the field, remember it
    // for unbind, then attach a listener built from this binding and the target.
    view = Utils.findRequiredView(source, R.id.calendar_red_package, "field 'mIvRedPackage' and method 'onClick'");
    target.mIvRedPackage = Utils.castView(view, R.id.calendar_red_package, "field 'mIvRedPackage'", ImageView.class);
    redPackageView = view;
    view.setOnClickListener(new RedPackageClickListener(this, target));
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", RecyclerView.class);
    target.mGetUp = Utils.findRequiredViewAsType(source, R.id.early_content_calendar_get_up, "field 'mGetUp'", RelativeLayout.class);
    target.mGetUpTime = Utils.findRequiredViewAsType(source, R.id.early_content_calendar_get_up_time, "field 'mGetUpTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.early_content_calendar_btn_punch_card, "field 'mBtnPunchCard' and method 'onClick'");
    target.mBtnPunchCard = Utils.castView(view, R.id.early_content_calendar_btn_punch_card, "field 'mBtnPunchCard'", Button.class);
    punchCardButtonView = view;
    view.setOnClickListener(new PunchCardClickListener(this, target));
    target.mDoubleBeansTitle = Utils.findRequiredViewAsType(source, R.id.double_bean_title, "field 'mDoubleBeansTitle'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.double_beans_number, "field 'mNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.double_bean_btn, "field 'mBtn' and method 'onClick'");
    target.mBtn = Utils.castView(view, R.id.double_bean_btn, "field 'mBtn'", LinearLayout.class);
    doubleBeanView = view;
    view.setOnClickListener(new DoubleBeanClickListener(this, target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.early_situation_tv_title, "field 'mTvTitle'", TextView.class);
    // The typed check requires the project's PercentTextLayout here, not a plain ProgressBar.
    target.mSituationPb = Utils.findRequiredViewAsType(source, R.id.early_situation_pb, "field 'mSituationPb'", PercentTextLayout.class);
    target.mTvSigning = Utils.findRequiredViewAsType(source, R.id.early_situation_tv_signing, "field 'mTvSigning'", TextView.class);
    target.mTvFailure = Utils.findRequiredViewAsType(source, R.id.early_situation_tv_failure, "field 'mTvFailure'", TextView.class);
    // The rule and back views have no field on the activity; they are looked up only to receive
    // click listeners.
    view = Utils.findRequiredView(source, R.id.early_title_activity_rule, "method 'onClick'");
    ruleView = view;
    view.setOnClickListener(new RuleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.early_title_iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }
}
