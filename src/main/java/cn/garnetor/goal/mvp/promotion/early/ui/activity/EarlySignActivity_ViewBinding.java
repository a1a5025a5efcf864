/*
 * Wires EarlySignActivity to its layout. It looks up each annotated view by id in the source view
 * and stores it into the activity's package-private fields. It also attaches click listeners to
 * the pay text, the back button and the rules button, each forwarding to the activity's onClick.
 * Each lookup throws if the id is absent or has the wrong type, naming the field or method in the
 * message. unbind reverses all of this once: it nulls every field and detaches the three
 * listeners, and a second call throws.
 */
package cn.garnetor.goal.mvp.promotion.early.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.widget.pb.PercentTextLayout;

public class EarlySignActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private EarlySignActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131231025;

  private View view2131231026;

  private View view2131231904;

  @UiThread
  public EarlySignActivity_ViewBinding(EarlySignActivity target) {
    // With no explicit root, the whole window decor view is searched, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarlySignActivity_ViewBinding(final EarlySignActivity target, View source) {
    this.target = target;

    View view;
    target.lineView = Utils.findRequiredView(source, R.id.title_line, "field 'lineView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.early_scroll, "field 'scrollView'", ScrollView.class);
    target.mBaseTitle = Utils.findRequiredViewAsType(source, R.id.ymj_title, "field 'mBaseTitle'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.early_title, "field 'title'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.early_toolbar_title, "field 'mTitle'", TextView.class);
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_early__toolbar_right, "field 'mRightTitle'", TextView.class);
    target.mStatelan = Utils.findRequiredViewAsType(source, R.id.early_tv_state_title, "field 'mStatelan'", TextView.class);
    target.mStatelan2 = Utils.findRequiredViewAsType(source, R.id.early_tv_state_title2, "field 'mStatelan2'", TextView.class);
    target.mTvfight_day = Utils.findRequiredViewAsType(source, R.id.early_tv_fight_day, "field 'mTvfight_day'", TextView.class);
    target.mTv_pb_activing = Utils.findRequiredViewAsType(source, R.id.early_pb_activing, "field 'mTv_pb_activing'", TextView.class);
    target.mTv_pb_failed = Utils.findRequiredViewAsType(source, R.id.early_pb_failed, "field 'mTv_pb_failed'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.early_current_pb, "field 'mPb'", PercentTextLayout.class);
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.early_tv_total_money, "field 'mTotalMoney'", TextView.class);
    target.mTotalPeople = Utils.findRequiredViewAsType(source, R.id.early_tv_total_people, "field 'mTotalPeople'", TextView.class);
    // The pay text is both a bound field and a click source: it is found once as a plain View,
    // then cast to TextView, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_early_pay, "field 'tv_early_pay' and method 'onClick'");
    target.tv_early_pay = Utils.castView(view, R.id.tv_early_pay, "field 'tv_early_pay'", TextView.class);
    view2131231904 = view;
    // ButterKnife's debouncing listener collapses rapid repeat taps, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.early_tv_punch_time = Utils.findRequiredViewAsType(source, R.id.early_tv_punch_time, "field 'early_tv_punch_time'", TextView.class);
    target.mActiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_early_sign_title, "field 'mActiveTitle'", TextView.class);
    // The back and rules buttons have no field; they are looked up only to receive a listener.
    view = Utils.findRequiredView(source, R.id.early_toolbar_back, "method 'onClick'");
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.early_toolbar_right, "method 'onClick'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is cleared first so a second call fails fast. The activity's fields are then nulled,
   * after which its null checks skip any further view updates.
   */
  @Override
  @CallSuper
  public void unbind() {
    EarlySignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineView = null;
    target.scrollView = null;
    target.mBaseTitle = null;
    target.title = null;
    target.mTitle = null;
    target.mRightTitle = null;
    target.mStatelan = null;
    target.mStatelan2 = null;
    target.mTvfight_day = null;
    target.mTv_pb_activing = null;
    target.mTv_pb_failed = null;
    target.mPb = null;
    target.mTotalMoney = null;
    target.mTotalPeople = null;
    target.tv_early_pay = null;
    target.early_tv_punch_time = null;
    target.mActiveTitle = null;

    // Each anonymous listener captures the activity, so removing the listeners stops these views
    // from holding on to it.
    view2131231904.setOnClickListener(null);
    view2131231904 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
  }
}
