/*
 * Connects TargetCreateActivity's view fields to views in its layout and routes their clicks back
 * to the activity. The constructor looks up each required ID in the source view, casts it to the
 * field's type and stores it on the activity; for clickable views it also keeps the view in a
 * private field and attaches a debounced listener that calls target.onClick. unbind reverses this:
 * it nulls every activity field, detaches each stored listener, and then defers to the base
 * binding. Binding must happen on the UI thread after the layout exists, and unbind may run only
 * once.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;
import cn.garnetor.goal.mvp.target.ui.activity.widget.LastInputEditText;

public class TargetCreateActivity_ViewBinding extends BasePageActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private TargetCreateActivity target;

  /**
   * Each clickable view is kept here, apart from the activity field, so unbind can still detach
   * its listener after the activity fields are nulled; viewToolbarBack has no matching activity
   * field at all.
   */
  private View viewNextStep;

  private View viewSelectTarget;

  private View viewTitleEdit;

  private View viewSeven;

  private View viewTwoOne;

  private View viewThreeZero;

  private View viewPlanEdit;

  private View viewTwoDays;

  private View viewSixDays;

  private View viewHopeEdit;

  private View viewAllDay;

  private View viewCustomDay;

  private View viewWriteread;

  private View viewImgwords;

  private View viewToday;

  private View viewTommrow;

  private View viewContentEdit;

  private View viewOneZeroZero;

  private View viewThreeSixFive;

  private View viewOneEightZero;

  private View viewCustomPlanDays;

  private View viewCustomHopeDays;

  private View viewToolbarBack;

  /**
   * Binds against the window's decor view so IDs anywhere in the activity's window are found; the
   * content layout must already be set or the required lookups throw.
   */
  @UiThread
  public TargetCreateActivity_ViewBinding(TargetCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TargetCreateActivity_ViewBinding(final TargetCreateActivity target, View source) {
    // Passes target and source to the base binding before this class does its own lookups.
    super(target, source);

    this.target = target;

    // Reused for every lookup; each result is copied into its view* field before the next lookup
    // overwrites it.
    View view;
    // findRequiredView throws if no view with this ID exists, naming the field and method from the
    // description string in the error; castView then throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'mBtnNextStep' and method 'onClick'");
    target.mBtnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'mBtnNextStep'", Button.class);
    viewNextStep = view;
    // Every listener here is a DebouncingOnClickListener and all of them call the same
    // target.onClick, so that method has to tell the views apart from the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The click listener is set on the RecyclerView as a whole, not on its item views.
    view = Utils.findRequiredView(source, R.id.rlv_select_target, "field 'rlv_select_target' and method 'onClick'");
    target.rlv_select_target = Utils.castView(view, R.id.rlv_select_target, "field 'rlv_select_target'", RecyclerView.class);
    viewSelectTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cast to LastInputEditText, so the layout element for title_edit must be that class or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.title_edit, "field 'mTitleEdit' and method 'onClick'");
    target.mTitleEdit = Utils.castView(view, R.id.title_edit, "field 'mTitleEdit'", LastInputEditText.class);
    viewTitleEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mSeven, mTwoOne and mThreeZero follow the same pattern as TextViews; a layout that puts
    // another view class under one of these IDs makes castView throw at bind time.
    view = Utils.findRequiredView(source, R.id.seven, "field 'mSeven' and method 'onClick'");
    target.mSeven = Utils.castView(view, R.id.seven, "field 'mSeven'", TextView.class);
    viewSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_one, "field 'mTwoOne' and method 'onClick'");
    target.mTwoOne = Utils.castView(view, R.id.two_one, "field 'mTwoOne'", TextView.class);
    viewTwoOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_zero, "field 'mThreeZero' and method 'onClick'");
    target.mThreeZero = Utils.castView(view, R.id.three_zero, "field 'mThreeZero'", TextView.class);
    viewThreeZero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Text input views such as plan_edit also get the shared click listener, so taps on them reach
    // target.onClick like those on the plain text options.
    view = Utils.findRequiredView(source, R.id.plan_edit, "field 'mPlanEdit' and method 'onClick'");
    target.mPlanEdit = Utils.castView(view, R.id.plan_edit, "field 'mPlanEdit'", EditText.class);
    viewPlanEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_days, "field 'mTwoDays' and method 'onClick'");
    target.mTwoDays = Utils.castView(view, R.id.two_days, "field 'mTwoDays'", TextView.class);
    viewTwoDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.six_days, "field 'mSixDays' and method 'onClick'");
    target.mSixDays = Utils.castView(view, R.id.six_days, "field 'mSixDays'", TextView.class);
    viewSixDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hope_edit, "field 'mHopeEdit' and method 'onClick'");
    target.mHopeEdit = Utils.castView(view, R.id.hope_edit, "field 'mHopeEdit'", EditText.class);
    viewHopeEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // all_day and custom_day are bound the same way; each needs its own view* field so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.all_day, "field 'mAllDay' and method 'onClick'");
    target.mAllDay = Utils.castView(view, R.id.all_day, "field 'mAllDay'", TextView.class);
    viewAllDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_day, "field 'mCustomDay' and method 'onClick'");
    target.mCustomDay = Utils.castView(view, R.id.custom_day, "field 'mCustomDay'", TextView.class);
    viewCustomDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.writeread, "field 'mWriteread' and method 'onClick'");
    target.mWriteread = Utils.castView(view, R.id.writeread, "field 'mWriteread'", TextView.class);
    viewWriteread = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgwords, "field 'mImgwords' and method 'onClick'");
    target.mImgwords = Utils.castView(view, R.id.imgwords, "field 'mImgwords'", TextView.class);
    viewImgwords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // today and tommrow are looked up by the IDs exactly as spelled in the layout; renaming either
    // ID means changing the lookup and the castView call together.
    view = Utils.findRequiredView(source, R.id.today, "field 'mToday' and method 'onClick'");
    target.mToday = Utils.castView(view, R.id.today, "field 'mToday'", TextView.class);
    viewToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tommrow, "field 'mTommrow' and method 'onClick'");
    target.mTommrow = Utils.castView(view, R.id.tommrow, "field 'mTommrow'", TextView.class);
    viewTommrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_edit, "field 'mContentEdit' and method 'onClick'");
    target.mContentEdit = Utils.castView(view, R.id.content_edit, "field 'mContentEdit'", EditText.class);
    viewContentEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // oneZeroZero, threeSixFive and oneEightZero are camel-case IDs, unlike the underscore IDs
    // above; the lookup must match the layout's spelling exactly.
    view = Utils.findRequiredView(source, R.id.oneZeroZero, "field 'mOneZeroZero' and method 'onClick'");
    target.mOneZeroZero = Utils.castView(view, R.id.oneZeroZero, "field 'mOneZeroZero'", TextView.class);
    viewOneZeroZero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.threeSixFive, "field 'mThreeSixFive' and method 'onClick'");
    target.mThreeSixFive = Utils.castView(view, R.id.threeSixFive, "field 'mThreeSixFive'", TextView.class);
    viewThreeSixFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneEightZero, "field 'mOneEightZero' and method 'onClick'");
    target.mOneEightZero = Utils.castView(view, R.id.oneEightZero, "field 'mOneEightZero'", TextView.class);
    viewOneEightZero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mCustomEditTime is looked up and cast in one step and gets no listener, so it has no view*
    // field and unbind only nulls the activity field.
    target.mCustomEditTime = Utils.findRequiredViewAsType(source, R.id.custom_edit_time, "field 'mCustomEditTime'", RelativeLayout.class);
    // custom_plan_days and custom_hope_days are RelativeLayouts that act as click targets in their
    // own right.
    view = Utils.findRequiredView(source, R.id.custom_plan_days, "field 'mCustomPlanDays' and method 'onClick'");
    target.mCustomPlanDays = Utils.castView(view, R.id.custom_plan_days, "field 'mCustomPlanDays'", RelativeLayout.class);
    viewCustomPlanDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_hope_days, "field 'mCustomHopeDays' and method 'onClick'");
    target.mCustomHopeDays = Utils.castView(view, R.id.custom_hope_days, "field 'mCustomHopeDays'", RelativeLayout.class);
    viewCustomHopeDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These six views are bound without listeners, so unbind only has to null them on the
    // activity.
    target.mTarget_time_edit_start = Utils.findRequiredViewAsType(source, R.id.target_time_edit_start, "field 'mTarget_time_edit_start'", EditText.class);
    target.mTarget_time_edit_end = Utils.findRequiredViewAsType(source, R.id.target_time_edit_end, "field 'mTarget_time_edit_end'", EditText.class);
    target.mTarget_times_start = Utils.findRequiredViewAsType(source, R.id.target_times_start, "field 'mTarget_times_start'", RelativeLayout.class);
    target.mTarget_times_end = Utils.findRequiredViewAsType(source, R.id.target_times_end, "field 'mTarget_times_end'", RelativeLayout.class);
    target.mRea_target = Utils.findRequiredViewAsType(source, R.id.rea_target, "field 'mRea_target'", RelativeLayout.class);
    target.mTitlEdit = Utils.findRequiredViewAsType(source, R.id.titl_edit, "field 'mTitlEdit'", EditText.class);
    // The back control is bound only for its click method, so the description names no field and
    // nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TargetCreateActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing below, so if a later step throws, a retry is still rejected by
    // the check above.
    this.target = null;

    // Dropping these references lets the activity's views be released even if this binding object
    // outlives them.
    target.mBtnNextStep = null;
    target.rlv_select_target = null;
    target.mTitleEdit = null;
    target.mSeven = null;
    target.mTwoOne = null;
    target.mThreeZero = null;
    target.mPlanEdit = null;
    target.mTwoDays = null;
    target.mSixDays = null;
    target.mHopeEdit = null;
    target.mAllDay = null;
    target.mCustomDay = null;
    target.mWriteread = null;
    target.mImgwords = null;
    target.mToday = null;
    target.mTommrow = null;
    target.mContentEdit = null;
    target.mOneZeroZero = null;
    target.mThreeSixFive = null;
    target.mOneEightZero = null;
    target.mCustomEditTime = null;
    target.mCustomPlanDays = null;
    target.mCustomHopeDays = null;
    target.mTarget_time_edit_start = null;
    target.mTarget_time_edit_end = null;
    target.mTarget_times_start = null;
    target.mTarget_times_end = null;
    target.mRea_target = null;
    target.mTitlEdit = null;

    // Removing the listener drops the anonymous class, which holds the activity through its
    // captured target; the view* field is then nulled as well.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewSelectTarget.setOnClickListener(null);
    viewSelectTarget = null;
    viewTitleEdit.setOnClickListener(null);
    viewTitleEdit = null;
    viewSeven.setOnClickListener(null);
    viewSeven = null;
    viewTwoOne.setOnClickListener(null);
    viewTwoOne = null;
    viewThreeZero.setOnClickListener(null);
    viewThreeZero = null;
    viewPlanEdit.setOnClickListener(null);
    viewPlanEdit = null;
    viewTwoDays.setOnClickListener(null);
    viewTwoDays = null;
    viewSixDays.setOnClickListener(null);
    viewSixDays = null;
    viewHopeEdit.setOnClickListener(null);
    viewHopeEdit = null;
    viewAllDay.setOnClickListener(null);
    viewAllDay = null;
    viewCustomDay.setOnClickListener(null);
    viewCustomDay = null;
    viewWriteread.setOnClickListener(null);
    viewWriteread = null;
    viewImgwords.setOnClickListener(null);
    viewImgwords = null;
    viewToday.setOnClickListener(null);
    viewToday = null;
    viewTommrow.setOnClickListener(null);
    viewTommrow = null;
    viewContentEdit.setOnClickListener(null);
    viewContentEdit = null;
    viewOneZeroZero.setOnClickListener(null);
    viewOneZeroZero = null;
    viewThreeSixFive.setOnClickListener(null);
    viewThreeSixFive = null;
    viewOneEightZero.setOnClickListener(null);
    viewOneEightZero = null;
    viewCustomPlanDays.setOnClickListener(null);
    viewCustomPlanDays = null;
    viewCustomHopeDays.setOnClickListener(null);
    viewCustomHopeDays = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;

    // The base binding is cleared last, after this class has released everything it set up.
    super.unbind();
  }
}
