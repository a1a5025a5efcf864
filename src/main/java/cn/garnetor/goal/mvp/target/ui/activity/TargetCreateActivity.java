/*
 * Collects the settings for a new goal on one form and sends them as a JSON request through the
 * presenter. initData applies the defaults (a 21-day plan, 5 holiday days, an all-day window,
 * today as the first day and the write-read content type), builds the eight category tiles, and
 * only then binds the watchers and touch listeners, so writing the default text does not reach
 * them. Clicks in onClick keep groups of text views mutually selected and copy their labels or
 * derived numbers into shared fields such as selectedDays, holidayDays and firstSignTime. The
 * next-step click turns those fields into a date, a time window and a sign type, checks them, and
 * calls submitGoal. a() then dismisses the loading dialog and either opens SetMoneyActivity with
 * the new goal id and title or shows a failure toast.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseActivity;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.target.ui.activity.adapter.Adapter_Target;
import cn.garnetor.goal.mvp.target.ui.activity.presenter.TargetPresenter;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.CreatGoal;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.Money;
import cn.garnetor.goal.mvp.target.ui.activity.widget.ChineseLengthFilter;
import cn.garnetor.goal.mvp.target.ui.activity.widget.LastInputEditText;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import me.jessyan.art.mvp.Message;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Besides the page lifecycle, it overrides O, jb, showLoading and a, which show a toast, hide or
 * show the loading dialog, and handle the create result.
 */
public class TargetCreateActivity extends BasePageActivity<TargetPresenter> implements me.jessyan.art.mvp.f_2 {
    private int match;
    @BindView(R.id.btn_next_step)
    Button mBtnNextStep;
    @BindView(R.id.content_edit)
    EditText mContentEdit;
    @BindView(R.id.plan_edit)
    EditText mPlanEdit;
    @BindView(R.id.rea_target)
    RelativeLayout mRea_target;
    @BindView(R.id.target_time_edit_end)
    EditText mTarget_time_edit_end;
    @BindView(R.id.target_time_edit_start)
    EditText mTarget_time_edit_start;
    @BindView(R.id.target_times_end)
    RelativeLayout mTarget_times_end;
    @BindView(R.id.target_times_start)
    RelativeLayout mTarget_times_start;
    @BindView(R.id.titl_edit)
    EditText mTitlEdit;
    /**
     * Sent as "title" by submitGoal; a() falls back to goalDescription when this is null.
     */
    String mTitle;
    @BindView(R.id.title_edit)
    LastInputEditText mTitleEdit;
    /**
     * Filled from the CreatGoal in a() and passed on as the "goalId" extra.
     */
    private String goal_id;
    /**
     * Sent as "describe", and used as the title extra when mTitle is null.
     */
    String goalDescription;
    String goalNote;
    // 目标类型
    int goalType = 6;
    @BindView(R.id.rlv_select_target)
    RecyclerView rlv_select_target;
    /**
     * Created in initData before bindListeners, because bindListeners registers the category
     * selection listener on it.
     */
    private Adapter_Target targetAdapter;
    /**
     * The eight category entries built by initMoneyItems, in display order, handed to the adapter.
     */
    ArrayList<Money> moneyItems;
    /**
     * Created in createPresenter against this activity and passed into the presenter.
     */
    RxPermissions permissions;
    /**
     * Whole-string 24-hour HH:mm check, used with String.matches: hours 00-19 or 20-23, minutes
     * 00-59. For example "07:00" and "23:59" pass, while "7:00" (one hour digit) and "24:00" fail.
     */
    String timeFormatPattern = "(0\\d{1}|1\\d{1}|2[0-3]):([0-5]\\d{1})";
    @BindView(R.id.custom_hope_days)
    RelativeLayout mCustomHopeDays;
    @BindView(R.id.custom_edit_time)
    RelativeLayout mCustomEditTime;
    @BindView(R.id.custom_plan_days)
    RelativeLayout mCustomPlanDays;
    @BindView(R.id.today)
    TextView mToday;
    @BindView(R.id.tommrow)
    TextView mTommrow;
    @BindView(R.id.two_days)
    TextView mTwoDays;
    @BindView(R.id.six_days)
    TextView mSixDays;
    @BindView(R.id.all_day)
    TextView mAllDay;
    @BindView(R.id.custom_day)
    TextView mCustomDay;
    @BindView(R.id.writeread)
    TextView mWriteread;
    @BindView(R.id.imgwords)
    TextView mImgwords;
    @BindView(R.id.oneEightZero)
    TextView mOneEightZero;
    @BindView(R.id.threeSixFive)
    TextView mThreeSixFive;
    @BindView(R.id.oneZeroZero)
    TextView mOneZeroZero;
    @BindView(R.id.three_zero)
    TextView mThreeZero;
    @BindView(R.id.two_one)
    TextView mTwoOne;
    @BindView(R.id.seven)
    TextView mSeven;
    /**
     * Plan length as button text; submitGoal parses it with Integer.parseInt, so it must hold
     * digits only.
     */
    String selectedDays;
    /**
     * Label text of the chosen content button; the next-step click compares it against string
     * resources to set signType.
     */
    String signContentType;
    @BindView(R.id.hope_edit)
    EditText mHopeEdit;
    /**
     * Set to 1 or 2 at the next-step click; if the label matches neither resource it keeps its
     * earlier value, 0 at first.
     */
    int signType;
    /**
     * Holds the today or tomorrow label until the next-step click replaces it with a yyyy-MM-dd
     * date.
     */
    String firstSignTime;
    String signTimeEnd;
    String signTimeStart;
    /**
     * When false, the next-step click skips every check and only shows the generic prompt.
     */
    boolean checkTimeRange = true;
    /**
     * When non-null, updateHolidayDays prefers this cached text over the hope field.
     */
    String hopeDaysCache;
    /**
     * When non-null, updateHolidayDays prefers this over the current two-days button text.
     */
    String twoDaysCache;
    /**
     * When non-null, updateHolidayDays prefers this over the current six-days button text.
     */
    String sixDaysCache;

    /**
     * 80% of the plan length, truncated; in the hope path a holidayDays above it blocks
     * submission.
     */
    private int hopeDaysThreshold;
    /**
     * When false the next-step click shows the tip dialog instead of submitting; each preset
     * plan-length click sets it back to true.
     */
    boolean useHopeDays = true;
    /**
     * Set by the two-days and six-days clicks; while true, an empty hope field does not produce
     * the hope prompt.
     */
    boolean daysChosen = false;
    /**
     * Must be true for the next-step click to go past the title prompt.
     */
    boolean hasTitle = false;
    /**
     * These three flags pick which view submitGoal reads holidayDays from; the click handlers set
     * exactly one of them, and all start false, so until a click submitGoal sends holidayDays as
     * it stands.
     */
    boolean twoDaysSelected = false;
    boolean sixDaysSelected = false;
    boolean hopeDaysSelected = false;
    /**
     * String form of the holiday count, parsed by submitGoal; initDefaults replaces this "0" with
     * the six-days figure.
     */
    String holidayDays = "0";
    boolean customTimeFlag = false;
    /**
     * Together with startTimeSet, decides which default times the next-step click fills in when
     * the custom window is used.
     */
    boolean endTimeSet = false;
    boolean daysPicked = false;
    boolean startTimeSet = false;
    boolean hasHolidays = false;

    /**
     * Stores the label of the chosen content button for the next-step mapping to signType.
     */
    private void setContentType(String str) {
        this.signContentType = str;
    }

    /**
     * Only the custom label has an effect here: it adds a start and an end watcher, and since this
     * runs on every tap of the custom button, each tap registers one more pair on both fields.
     */
    private void onTimeModeChanged(String str) {
        if (str.equals(getString(R.string.ymj_goal_select_alldays))) {
            this.mAllDay.getText().toString();
        }

        if (str.equals(getString(R.string.ymj_goal_select_custom))) {
            this.mTarget_time_edit_start.addTextChangedListener(new StartTimeWatcher(this));
            this.mTarget_time_edit_end.addTextChangedListener(new EndTimeWatcher(this));
        }

    }

    /**
     * Maps a label to the matching preset button by comparing against the 7, 30, 21, 100, 180 and
     * 365 string resources, then copies that button's text. Text that matches none, such as most
     * custom plan entries, leaves selectedDays as it was.
     */
    final void chooseDays(String str) {
        if (str.equals(getString(R.string.ymj_goal_select_7))) {
            this.selectedDays = this.mSeven.getText().toString();
        } else if (str.equals(getString(R.string.ymj_goal_select_30))) {
            this.selectedDays = this.mThreeZero.getText().toString();
        } else if (str.equals(getString(R.string.ymj_goal_select_21))) {
            this.selectedDays = this.mTwoOne.getText().toString();
        } else if (str.equals(getString(R.string.ymj_goal_select_100))) {
            this.selectedDays = this.mOneZeroZero.getText().toString();
        } else if (str.equals(getString(R.string.ymj_goal_select_180))) {
            this.selectedDays = this.mOneEightZero.getText().toString();
        } else if (str.equals(getString(R.string.ymj_goal_select_365))) {
            this.selectedDays = this.mThreeSixFive.getText().toString();
        }

    }

    private void setFirstSignTime(String str) {
        this.firstSignTime = str;
    }

    /**
     * Threshold is 80% of the plan length, truncated by the cast: 21 gives 16.8 and so 16, 365
     * gives 292. Null is ignored; non-numeric text throws NumberFormatException.
     */
    final void computeHopeThreshold(String str) {
        if (str != null) {
            this.hopeDaysThreshold = (int)(Double.parseDouble(str) * 0.8D);
        }

    }

    /**
     * Six-days option is 25% of the plan length, truncated: 21 gives 5.25 and so 5, 30 gives 7.5
     * and so 7. Setting the text also fires the six-days watcher bound in bindListeners.
     */
    final void updateSixDays(String str) {
        if (str != null) {
            int days = (int)(Double.parseDouble(str) * 0.25D);
            this.mSixDays.setText("" + days);
        }

    }

    /**
     * Two-days option is 15% of the plan length, truncated: 21 gives 3.15 and so 3, 30 gives 4.5
     * and so 4. Setting the text also fires the two-days watcher bound in bindListeners.
     */
    final void updateTwoDays(String str) {
        if (str != null) {
            int days = (int)(Double.parseDouble(str) * 0.15D);
            this.mTwoDays.setText("" + days);
        }

    }

    /**
     * Shown by the next-step click when useHopeDays is false; the inflated view's know button gets
     * a listener holding this dialog so it can close it.
     */
    private void showHopeTipDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.set_money_challenge_poup, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
        TextView knowButton = (TextView) view.findViewById(R.id.knowbutton);
        knowButton.setOnClickListener(new CancelDialogClickListener(this, dialog));
    }

    /**
     * Builds eight entries in a fixed order, each an icon and a title string; with the four-column
     * grid from initData they fill two rows of four, so adapter positions follow this order.
     */
    private void initMoneyItems() {
        this.moneyItems = new ArrayList<Money>();
        Money learning = new Money();
        learning.setSelect_Img(R.drawable.ic_learning);
        learning.setSlelect_Title(getString(R.string.ymj_goal_select_studyPreParation));
        Money writing = new Money();
        writing.setSelect_Img(R.drawable.ic_writing);
        writing.setSlelect_Title(getString(R.string.ymj_goal_select_writeread));
        Money sleep = new Money();
        sleep.setSelect_Img(R.drawable.ic_sleep);
        sleep.setSlelect_Title(getString(R.string.ymj_goal_select_zaosleep));
        Money painting = new Money();
        painting.setSelect_Img(R.drawable.ic_painting);
        painting.setSlelect_Title(getString(R.string.ymj_goal_select_like));
        Money movement = new Money();
        movement.setSelect_Img(R.drawable.ic_movement);
        movement.setSlelect_Title(getString(R.string.ymj_goal_select_running));
        Money mirror = new Money();
        mirror.setSelect_Img(R.drawable.ic_mirror);
        mirror.setSlelect_Title(getString(R.string.ymj_goal_select_facePromote));
        Money bookkeep = new Money();
        bookkeep.setSelect_Img(R.drawable.ic_bookkeep);
        bookkeep.setSlelect_Title(getString(R.string.ymj_goal_select_bookKeeping));
        Money other = new Money();
        other.setSelect_Img(R.drawable.ic_other);
        other.setSlelect_Title(getString(R.string.ymj_goal_select_other));
        this.moneyItems.add(learning);
        this.moneyItems.add(writing);
        this.moneyItems.add(sleep);
        this.moneyItems.add(painting);
        this.moneyItems.add(movement);
        this.moneyItems.add(mirror);
        this.moneyItems.add(bookkeep);
        this.moneyItems.add(other);
    }


    /**
     * The flag checks run in order, so if several were true the hope field would win over
     * six-days, and six-days over two-days. Both counts are parsed before showLoading, so empty or
     * non-numeric text throws before any dialog or request. The body is a JSON map with title,
     * goal_type, describe, days, holidays, first_sign_time, sign_type, sign_time_start and
     * sign_time_end.
     */
    private void submitGoal() {
        if (this.twoDaysSelected) {
            this.holidayDays = this.mTwoDays.getText().toString();
        }

        if (this.sixDaysSelected) {
            this.holidayDays = this.mSixDays.getText().toString();
        }

        if (this.hopeDaysSelected) {
            this.holidayDays = this.mHopeEdit.getText().toString();
        }

        int days = Integer.parseInt(this.selectedDays);
        int holidays = Integer.parseInt(this.holidayDays);
        // Loading is shown before the request; jb in a() dismisses it on both outcomes.
        this.showLoading();
        Gson gson = new Gson();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("title", this.mTitle);
        params.put("goal_type", Integer.valueOf(this.goalType));
        params.put("describe", this.goalDescription);
        params.put("days", Integer.valueOf(days));
        params.put("holidays", Integer.valueOf(holidays));
        params.put("first_sign_time", this.firstSignTime);
        params.put("sign_type", Integer.valueOf(this.signType));
        params.put("sign_time_start", this.signTimeStart);
        params.put("sign_time_end", this.signTimeEnd);
        String json = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The request body goes to the presenter together with a Message obtained for this view.
        this.mPresenter.createGoal(Message.obtain(this), body);
    }

    /**
     * overridePendingTransition comes right after finish so the closing uses the slide-down
     * animation instead of the default one.
     */
    private void exitPage() {
        this.finish();
        this.overridePendingTransition(R.anim.translate_center_to_bottom, R.anim.no_anim);
    }

    /**
     * Recomputes holidayDays from whichever holiday view is selected, checking two-days, then
     * six-days, then the hope field. A non-null cache wins over the button text, so after a plan
     * change the cached figure is kept rather than the new percentage. If only the hope field is
     * selected and its cache is null, holidayDays is left unchanged.
     */
    final void updateHolidayDays() {
        if (this.mTwoDays.isSelected()) {
            String twoDaysText = this.mTwoDays.getText().toString();
            if (this.twoDaysCache != null) {
                this.holidayDays = this.twoDaysCache;
            } else {
                this.holidayDays = twoDaysText;
            }

        } else if (this.mSixDays.isSelected()) {
            String sixDaysText = this.mSixDays.getText().toString();
            if (this.sixDaysCache != null) {
                this.holidayDays = this.sixDaysCache;
            } else {
                this.holidayDays = sixDaysText;
            }

        } else if (this.mHopeEdit.isSelected() && this.hopeDaysCache != null) {
            this.holidayDays = this.hopeDaysCache;
        }

    }

    /**
     * Runs before bindListeners, so the setText calls below do not reach the watchers. Defaults:
     * 21-day plan, so two-days shows 3 and six-days 5 (21 × 0.15 and 21 × 0.25, truncated),
     * threshold 16, and holidayDays "5"; plus all-day, write-read and today. The title and content
     * fields get length limits of 32 and 800 passed to ChineseLengthFilter.
     */
    private void initDefaults() {
        InputFilter[] titleFilters = new InputFilter[1];
        titleFilters[0] = new ChineseLengthFilter(32);
        this.mTitleEdit.setFilters(titleFilters);
        this.mTitleEdit.setSelection(this.mTitlEdit.getText().toString().length());
        InputFilter[] contentFilters = new InputFilter[1];
        contentFilters[0] = new ChineseLengthFilter(800);
        this.mContentEdit.setFilters(contentFilters);
        this.mTwoOne.setSelected(true);
        // Alpha 127 (about half) marks a chosen button and 255 (opaque) an unchosen one, matching
        // the pattern in onClick.
        this.mTwoOne.getBackground().setAlpha(127);
        this.mTwoOne.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
        this.selectedDays = this.mTwoOne.getText().toString();
        String twoOneText = this.mTwoOne.getText().toString();
        this.computeHopeThreshold(twoOneText);
        this.mSixDays.setSelected(true);
        this.mSixDays.getBackground().setAlpha(127);
        this.mSixDays.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
        double planDays = Double.parseDouble(this.mTwoOne.getText().toString());
        this.mTwoDays.setText(String.valueOf((int)(0.15D * planDays)));
        this.mSixDays.setText(String.valueOf((int)(0.25D * planDays)));
        this.holidayDays = this.mSixDays.getText().toString();
        this.mAllDay.setSelected(true);
        this.mAllDay.getBackground().setAlpha(127);
        this.mAllDay.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
        this.mWriteread.setSelected(true);
        this.mWriteread.getBackground().setAlpha(127);
        this.mWriteread.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
        this.signContentType = this.mWriteread.getText().toString();
        this.mToday.setSelected(true);
        this.mToday.getBackground().setAlpha(127);
        this.mToday.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
        // Stores the label text here; the next-step click converts it to a date.
        this.firstSignTime = this.mToday.getText().toString();
    }

    /**
     * Needs targetAdapter to be non-null, so initData calls this last.
     */
    private void bindListeners() {
        this.mTarget_time_edit_start.setOnTouchListener(new StartTimeTouchListener(this));
        this.mTarget_time_edit_end.setOnTouchListener(new EndTimeTouchListener(this));
        this.targetAdapter.setSelectionListener(new TargetTypeSelectListener(this));
        this.mPlanEdit.addTextChangedListener(new PlanTextWatcher(this));
        this.mTwoDays.addTextChangedListener(new TwoDaysWatcher(this));
        this.mSixDays.addTextChangedListener(new SixDaysWatcher(this));
        this.mSixDays.setOnTouchListener(new SixDaysTouchListener(this));
        this.mHopeEdit.addTextChangedListener(new HopeEditWatcher(this));
        this.mTitleEdit.addTextChangedListener(new TitleTextWatcher(this));
        this.mContentEdit.addTextChangedListener(new ContentWatcher(this));
        this.mHopeEdit.setOnTouchListener(new HopeEditTouchListener(this));
        this.mPlanEdit.setOnTouchListener(new PlanEditTouchListener(this));
    }

    /**
     * Called from onResume while the first-guide flag is set; it passes the label "guide_two", the
     * layout activity_guide_target and two callbacks to the chain before show().
     */
    public void showGuide() {
        d.b.a.a.b_2.with(this).setLabel("guide_two").a(new GuideEventAdapter(this)).ha(false)
                .a(com.app.hubert.guide.model.a_2.newInstance().ia(false).a(R.layout.activity_guide_target, new int[0])
                .a(new GuideLayoutCallback(this))).show();
    }

    /**
     * Shows the message as a toast with the application context, and prints any exception instead
     * of letting it propagate.
     */
    @Override
    public void O(@NonNull String message) {
        try {
            ToastUtils2.showToast(this.getApplicationContext(), message);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Dismisses the shared LoadingDialog instance; a() calls it on both success and failure.
     */
    @Override
    public void jb() {
        try {
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * One handler for all listed views: each branch updates the highlight of its group and copies
     * a label or number into the shared fields; only the next-step branch can start a request.
     */
    @OnClick({R.id.toolbar_back, R.id.btn_next_step, R.id.rlv_select_target, R.id.title_edit,
            R.id.seven, R.id.two_one, R.id.three_zero, R.id.oneZeroZero, R.id.oneEightZero,
            R.id.threeSixFive, R.id.plan_edit, R.id.two_days, R.id.six_days, R.id.hope_edit,
            R.id.all_day, R.id.custom_day, R.id.writeread, R.id.imgwords, R.id.today, R.id.tommrow,
            R.id.content_edit, R.id.custom_plan_days, R.id.custom_hope_days})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                // A fast repeat click falls through to the return without doing anything.
                if (!BaseActivity.isFastClick()) {
                    // Turns the label into yyyy-MM-dd for today or for one day later via Calendar.
                    // Once converted, the field matches neither label, so a repeated press keeps
                    // the stored date.
                    if (this.firstSignTime.equals(this.getString(R.string.ymj_goal_select_today))) {
                        Date today = new Date();
                        this.firstSignTime = new SimpleDateFormat("yyyy-MM-dd").format(today);
                    } else if (this.firstSignTime.equals(this.getString(R.string.ymj_goal_select_tomorrow))) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DATE, 1);
                        Date tomorrow = calendar.getTime();
                        this.firstSignTime = format.format(tomorrow);
                    }

                    // Compares against the writewords and imagewords resources; signContentType
                    // comes from the button text, so the mapping relies on the two being equal.
                    if (this.signContentType.equals(this.getString(R.string.ymj_goal_select_writewords))) {
                        this.signType = 1;
                    } else if (this.signContentType.equals(this.getString(R.string.ymj_goal_select_imagewords))) {
                        this.signType = 2;
                    }

                    // All-day always sends 00:00-23:59. Otherwise any time not marked as set gets
                    // a default: neither set gives 07:00-21:00, only the end set fills the start
                    // with 07:00, only the start set fills the end with 21:00, and both set keep
                    // the stored values.
                    if (this.mAllDay.isSelected()) {
                        this.signTimeStart = "00:00";
                        this.signTimeEnd = "23:59";
                    } else if (!this.endTimeSet && !this.startTimeSet) {
                        this.signTimeStart = "07:00";
                        this.signTimeEnd = "21:00";
                    } else if (this.endTimeSet && !this.startTimeSet) {
                        this.signTimeStart = "07:00";
                    } else if (!this.endTimeSet && this.startTimeSet) {
                        this.signTimeEnd = "21:00";
                    }

                    if (this.checkTimeRange) {
                        // All-day is exempt because its click clears both time fields to empty,
                        // which can never match the pattern.
                        if (!this.mTarget_time_edit_start.getText().toString().matches(this.timeFormatPattern) || !this.mTarget_time_edit_end.getText().toString().matches(this.timeFormatPattern)) {
                            if (!this.mAllDay.isSelected()) {
                                ToastUtils2.showToastRes(this, R.string.ymj_goal_select_please_time_format);
                                return;
                            }
                        }

                        if (!this.hasTitle) {
                            ToastUtils2.showToastRes(this, R.string.ymj_goal_select_please_title);
                        } else {
                            if (!this.useHopeDays) {
                                this.showHopeTipDialog();
                            } else {
                                // Compares the stored holidayDays, not the field text, against the
                                // 80% threshold. With a 21-day plan the threshold is 16: 16
                                // submits and 17 shows the 80% hint.
                                if (this.mHopeEdit.isSelected() && this.mHopeEdit.getText().toString().length() > 0) {
                                    Integer.parseInt(this.mHopeEdit.getText().toString());
                                    if (Integer.parseInt(this.holidayDays) <= this.hopeDaysThreshold) {
                                        this.submitGoal();
                                    } else {
                                        String hint = ResourceUtils.getString(this.getApplication(), R.string.ymj_goal_select_days_hope_eighty_percent);
                                        ToastUtils2.showToast(this, hint);
                                    }
                                } else if (this.mHopeEdit.isSelected() && this.mHopeEdit.getText().toString().length() <= 0 && !this.daysChosen) {
                                    ToastUtils2.showToastRes(this, R.string.ymj_goal_select_please_days_hope);
                                }

                                // Checked after the hope branch: a selected two-days button with
                                // text submits, otherwise a selected six-days button with text
                                // submits.
                                if (!this.mTwoDays.isSelected() || this.mTwoDays.getText().toString().length() <= 0) {
                                    if (this.mSixDays.isSelected() && this.mSixDays.getText().toString().length() > 0) {
                                        this.submitGoal();
                                    }
                                } else {
                                    this.submitGoal();
                                }

                                return;
                            }
                        }
                    } else {
                        ToastUtils2.showToastRes(this, R.string.ymj_goal_select_please);
                    }

                    return;
                }
                return;
            // Each preset branch has the same order: highlight this button and reset the other
            // five, then recompute the two-days and six-days figures, the threshold and
            // selectedDays from this button's text, and only then updateHolidayDays, so it reads
            // the new figures. For 365: two-days 54, six-days 91, threshold 292.
            case R.id.threeSixFive:
                this.mThreeSixFive.getBackground().setAlpha(127);
                this.mSeven.getBackground().setAlpha(255);
                this.mTwoOne.getBackground().setAlpha(255);
                this.mThreeZero.getBackground().setAlpha(255);
                this.mOneEightZero.getBackground().setAlpha(255);
                this.mOneZeroZero.getBackground().setAlpha(255);
                this.mThreeSixFive.setSelected(true);
                this.mThreeSixFive.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
                this.mOneEightZero.setSelected(false);
                this.mOneZeroZero.setSelected(false);
                this.mSeven.setSelected(false);
                this.mTwoOne.setSelected(false);
                this.mThreeZero.setSelected(false);
                this.mThreeSixFive.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
                this.mSeven.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mTwoOne.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mThreeZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mOneZeroZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mOneEightZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                // Resets the custom plan field to its unselected background, since a preset now
                // applies.
                this.mPlanEdit.setBackgroundResource(R.drawable.bg_goal_noselect_shape);
                this.updateTwoDays(this.mThreeSixFive.getText().toString());
                this.updateSixDays(this.mThreeSixFive.getText().toString());
                this.computeHopeThreshold(this.mThreeSixFive.getText().toString());
                this.chooseDays(this.mThreeSixFive.getText().toString());
                this.updateHolidayDays();
                this.useHopeDays = true;
                return;
            // For 100: two-days 15, six-days 25, threshold 80.
            case R.id.oneZeroZero:
                this.mOneZeroZero.getBackground().setAlpha(127);
                this.mSeven.getBackground().setAlpha(255);
                this.mTwoOne.getBackground().setAlpha(255);
                this.mThreeZero.getBackground().setAlpha(255);
                this.mOneEightZero.getBackground().setAlpha(255);
                this.mThreeSixFive.getBackground().setAlpha(255);
                this.mOneZeroZero.setSelected(true);
                this.mSeven.setSelected(false);
                this.mTwoOne.setSelected(false);
                this.mThreeZero.setSelected(false);
                this.mOneEightZero.setSelected(false);
                this.mThreeSixFive.setSelected(false);
                this.mOneZeroZero.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
                this.mSeven.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mTwoOne.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mThreeZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mOneEightZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mThreeSixFive.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mPlanEdit.setBackgroundResource(R.drawable.bg_goal_noselect_shape);
                this.updateTwoDays(this.mOneZeroZero.getText().toString());
                this.updateSixDays(this.mOneZeroZero.getText().toString());
                this.computeHopeThreshold(this.mOneZeroZero.getText().toString());
                this.chooseDays(this.mOneZeroZero.getText().toString());
                this.updateHolidayDays();
                this.useHopeDays = true;
                return;
            // For 7: two-days 1 (1.05), six-days 1 (1.75), threshold 5 (5.6).
            case R.id.seven:
                this.mSeven.getBackground().setAlpha(127);
                this.mTwoOne.getBackground().setAlpha(255);
                this.mThreeZero.getBackground().setAlpha(255);
                this.mOneZeroZero.getBackground().setAlpha(255);
                this.mOneEightZero.getBackground().setAlpha(255);
                this.mThreeSixFive.getBackground().setAlpha(255);
                this.mSeven.setSelected(true);
                this.mTwoOne.setSelected(false);
                this.mThreeZero.setSelected(false);
                this.mOneZeroZero.setSelected(false);
                this.mOneEightZero.setSelected(false);
                this.mThreeSixFive.setSelected(false);
                this.mSeven.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
                this.mTwoOne.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mThreeZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mOneZeroZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mOneEightZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mThreeSixFive.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mPlanEdit.setBackgroundResource(R.drawable.bg_goal_noselect_shape);
                this.updateTwoDays(this.mSeven.getText().toString());
                this.updateSixDays(this.mSeven.getText().toString());
                this.computeHopeThreshold(this.mSeven.getText().toString());
                this.chooseDays(this.mSeven.getText().toString());
                this.updateHolidayDays();
                this.useHopeDays = true;
                return;
            // For 21, the default: two-days 3, six-days 5, threshold 16.
            case R.id.two_one:
                this.mTwoOne.getBackground().setAlpha(127);
                this.mSeven.getBackground().setAlpha(255);
                this.mThreeZero.getBackground().setAlpha(255);
                this.mOneZeroZero.getBackground().setAlpha(255);
                this.mOneEightZero.getBackground().setAlpha(255);
                this.mThreeSixFive.getBackground().setAlpha(255);
                this.mTwoOne.setSelected(true);
                this.mSeven.setSelected(false);
                this.mThreeZero.setSelected(false);
                this.mOneZeroZero.setSelected(false);
                this.mOneEightZero.setSelected(false);
                this.mThreeSixFive.setSelected(false);
                this.mThreeSixFive.setSelected(false);
                this.mOneEightZero.setSelected(false);
                this.mTwoOne.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
                this.mSeven.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mThreeZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mOneZeroZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mOneEightZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mThreeSixFive.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mPlanEdit.setBackgroundResource(R.drawable.bg_goal_noselect_shape);
                this.updateTwoDays(this.mTwoOne.getText().toString());
                this.updateSixDays(this.mTwoOne.getText().toString());
                this.computeHopeThreshold(this.mTwoOne.getText().toString());
                this.chooseDays(this.mTwoOne.getText().toString());
                this.updateHolidayDays();
                this.useHopeDays = true;
                return;
            // For 30: two-days 4, six-days 7, threshold 24.
            case R.id.three_zero:
                this.mThreeZero.getBackground().setAlpha(127);
                this.mSeven.getBackground().setAlpha(255);
                this.mTwoOne.getBackground().setAlpha(255);
                this.mOneZeroZero.getBackground().setAlpha(255);
                this.mOneEightZero.getBackground().setAlpha(255);
                this.mThreeSixFive.getBackground().setAlpha(255);
                this.mThreeZero.setSelected(true);
                this.mThreeZero.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
                this.mSeven.setSelected(false);
                this.mTwoOne.setSelected(false);
                this.mOneZeroZero.setSelected(false);
                this.mOneEightZero.setSelected(false);
                this.mThreeSixFive.setSelected(false);
                this.mThreeSixFive.setSelected(false);
                this.mOneEightZero.setSelected(false);
                this.mThreeZero.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
                this.mSeven.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mTwoOne.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mOneZeroZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mOneEightZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mThreeSixFive.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mPlanEdit.setBackgroundResource(R.drawable.bg_goal_noselect_shape);
                this.updateTwoDays(this.mThreeZero.getText().toString());
                this.updateSixDays(this.mThreeZero.getText().toString());
                this.computeHopeThreshold(this.mThreeZero.getText().toString());
                this.chooseDays(this.mThreeZero.getText().toString());
                this.updateHolidayDays();
                this.useHopeDays = true;
                return;
            // For 180: two-days 27, six-days 45, threshold 144.
            case R.id.oneEightZero:
                this.mOneEightZero.getBackground().setAlpha(127);
                this.mSeven.getBackground().setAlpha(255);
                this.mTwoOne.getBackground().setAlpha(255);
                this.mThreeZero.getBackground().setAlpha(255);
                this.mOneZeroZero.getBackground().setAlpha(255);
                this.mThreeSixFive.getBackground().setAlpha(255);
                this.mOneEightZero.setSelected(true);
                this.mOneEightZero.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
                this.mOneZeroZero.setSelected(false);
                this.mSeven.setSelected(false);
                this.mTwoOne.setSelected(false);
                this.mThreeZero.setSelected(false);
                this.mThreeSixFive.setSelected(false);
                this.mOneEightZero.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
                this.mSeven.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mTwoOne.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mThreeZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mOneZeroZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mThreeSixFive.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mPlanEdit.setBackgroundResource(R.drawable.bg_goal_noselect_shape);
                this.updateTwoDays(this.mOneEightZero.getText().toString());
                this.updateSixDays(this.mOneEightZero.getText().toString());
                this.computeHopeThreshold(this.mOneEightZero.getText().toString());
                this.chooseDays(this.mOneEightZero.getText().toString());
                this.updateHolidayDays();
                this.useHopeDays = true;
                return;
            // Shows the time editor and fills 07:00 and 21:00 so the format check passes.
            // onTimeModeChanged runs after the setText calls, so on the first tap these fills do
            // not go through the watchers it adds.
            case R.id.custom_day:
                this.mCustomDay.getBackground().setAlpha(127);
                this.mAllDay.getBackground().setAlpha(255);
                this.mCustomDay.setSelected(true);
                this.mAllDay.setSelected(false);
                this.mCustomDay.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
                this.mAllDay.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mCustomEditTime.setVisibility(View.VISIBLE);
                this.mTarget_time_edit_start.setText("07:00");
                this.mTarget_time_edit_end.setText("21:00");
                this.onTimeModeChanged(this.mCustomDay.getText().toString());
                return;
            // Holiday count comes from the two-days text; the hope field is deselected so
            // updateHolidayDays and the next-step click take the two-days branch.
            case R.id.two_days:
                this.mTwoDays.getBackground().setAlpha(127);
                this.mSixDays.getBackground().setAlpha(255);
                this.mTwoDays.setSelected(true);
                this.mSixDays.setSelected(false);
                this.mTwoDays.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
                this.mSixDays.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mHopeEdit.setBackgroundResource(R.drawable.bg_goal_noselect_shape);
                this.mHopeEdit.setSelected(false);
                this.updateHolidayDays();
                this.daysChosen = true;
                this.twoDaysSelected = true;
                this.sixDaysSelected = false;
                this.hopeDaysSelected = false;
                return;
            // Stores the label; the next-step click converts it to today's date.
            case R.id.today:
                this.mToday.getBackground().setAlpha(127);
                this.mTommrow.getBackground().setAlpha(255);
                this.mToday.setSelected(true);
                this.mTommrow.setSelected(false);
                this.mToday.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
                this.mTommrow.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.setFirstSignTime(this.mToday.getText().toString());
                return;
            // Stores the label; the next-step click converts it to tomorrow's date.
            case R.id.tommrow:
                this.mTommrow.getBackground().setAlpha(127);
                this.mToday.getBackground().setAlpha(255);
                this.mTommrow.setSelected(true);
                this.mToday.setSelected(false);
                this.mTommrow.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
                this.mToday.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.setFirstSignTime(this.mTommrow.getText().toString());
                return;
            // Clears both time fields and hides the editor; the next-step click then sends
            // 00:00-23:59 regardless of any stored times.
            case R.id.all_day:
                this.mAllDay.getBackground().setAlpha(127);
                this.mCustomDay.getBackground().setAlpha(255);
                this.mTarget_time_edit_start.setText(null);
                this.mTarget_time_edit_end.setText(null);
                this.mAllDay.setSelected(true);
                this.mCustomDay.setSelected(false);
                this.mAllDay.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
                this.mCustomDay.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mCustomEditTime.setVisibility(View.GONE);
                this.onTimeModeChanged(this.mAllDay.getText().toString());
                return;
            // Stores the label; the next-step click maps it to signType.
            case R.id.writeread:
                this.mWriteread.getBackground().setAlpha(127);
                this.mImgwords.getBackground().setAlpha(255);
                this.mWriteread.setSelected(true);
                this.mImgwords.setSelected(false);
                this.mWriteread.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
                this.mImgwords.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.setContentType(this.mWriteread.getText().toString());
                return;
            case R.id.toolbar_back:
                this.exitPage();
                return;
            // Stores the label; the next-step click maps it to signType.
            case R.id.imgwords:
                this.mImgwords.getBackground().setAlpha(127);
                this.mWriteread.getBackground().setAlpha(255);
                this.mImgwords.setSelected(true);
                this.mWriteread.setSelected(false);
                this.mImgwords.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
                this.mWriteread.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.setContentType(this.mImgwords.getText().toString());
                return;
            // Holiday count comes from the six-days text; the hope field is deselected so
            // updateHolidayDays and the next-step click take the six-days branch.
            case R.id.six_days:
                this.mSixDays.getBackground().setAlpha(127);
                this.mTwoDays.getBackground().setAlpha(255);
                this.mSixDays.setSelected(true);
                this.mTwoDays.setSelected(false);
                this.mSixDays.setTextColor(this.getResources().getColor(R.color.ymj_dilog_0091ff));
                this.mTwoDays.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mHopeEdit.setBackgroundResource(R.drawable.bg_goal_noselect_shape);
                this.mHopeEdit.setSelected(false);
                this.updateHolidayDays();
                this.daysChosen = true;
                this.twoDaysSelected = false;
                this.sixDaysSelected = true;
                this.hopeDaysSelected = false;
                return;
            // Deselects every preset and marks the custom plan field, but does not recompute the
            // two-days, six-days or threshold figures. chooseDays changes selectedDays only if the
            // field text equals a preset resource string.
            case R.id.custom_plan_days:
                this.mOneZeroZero.setSelected(false);
                this.mSeven.setSelected(false);
                this.mTwoOne.setSelected(false);
                this.mThreeZero.setSelected(false);
                this.mOneEightZero.setSelected(false);
                this.mThreeSixFive.setSelected(false);
                this.mThreeSixFive.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mSeven.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mTwoOne.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mThreeZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mOneZeroZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mOneEightZero.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mPlanEdit.setBackgroundResource(R.drawable.bg_goal_select_shape);
                this.mPlanEdit.setSelected(true);
                this.mPlanEdit.setFocusable(true);
                this.chooseDays(this.mPlanEdit.getText().toString());
                return;
            // Like touching the hope field: submitGoal then sends the hope text. updateHolidayDays
            // uses the hope cache only when it is non-null.
            case R.id.custom_hope_days:
                this.mSixDays.setSelected(false);
                this.mTwoDays.setSelected(false);
                this.mSixDays.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mTwoDays.setTextColor(this.getResources().getColor(R.color.ymj_goal_select_ABABAB));
                this.mHopeEdit.setBackgroundResource(R.drawable.bg_goal_select_shape);
                this.mHopeEdit.setSelected(true);
                this.mHopeEdit.setFocusable(true);
                this.updateHolidayDays();
                this.twoDaysSelected = false;
                this.sixDaysSelected = false;
                this.hopeDaysSelected = true;
                return;
            default:
                return;
        }
    }

        /**
         * With the first-guide flag set, back returns false without calling super, so this
         * override does not exit the page; otherwise it closes the page with the slide-down
         * animation and consumes the key.
         */
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if(UserPrefs.isFirstIntoGuide(this.getApplicationContext()) == true){
                    return false;
                }else{
                    exitPage();
                    return true;
                }
            }
            return super.onKeyDown(keyCode, event);
        }

    /**
     * The guide is shown again on every resume for as long as the first-guide flag is true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(UserPrefs.isFirstIntoGuide(this.getApplicationContext()) == true){
            this.showGuide();
        }
    }

    /**
     * Only a missing string resource is caught here; the dialog instance is the same one jb
     * dismisses.
     */
    @Override
    public void showLoading() {
        try {
            LoadingDialog.getInstance().show(this, getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * The RxPermissions instance is kept in a field as well as handed to the presenter.
     */
    @Override
    @Nullable
    public TargetPresenter createPresenter() {
        this.permissions = new RxPermissions(this);
        return new TargetPresenter(ResourceUtils.obtainAppComponentFromContext(this), this.getApplicationContext(), this.permissions);
    }

    /**
     * Starts this screen from the given activity through ResourceUtils.
     */
    public static void launch(Activity activity) {
        ResourceUtils.startActivity(activity, TargetCreateActivity.class);
    }

    /**
     * 时间选择
     */
    void showTimePicker(final EditText etTime) {
        // Builds a 24-hour picker dialog; the confirm listener receives the picker, the target
        // field and the dialog, and the cancel listener receives only the dialog.
        View timePickerView = LayoutInflater.from(this).inflate(R.layout.dialog_time, null);
        final TimePicker timePicker = (TimePicker) timePickerView.findViewById(R.id.timepicker);
        final Button btnYes = (Button) timePickerView.findViewById(R.id.yes);
        final Button btnNo = (Button) timePickerView.findViewById(R.id.no);
        timePicker.setIs24HourView(true);
        AlertDialog timeDialog = new AlertDialog.Builder(TargetCreateActivity.this).setView(timePickerView).show();
        btnYes.setOnClickListener(new TimePickerConfirmListener(this, timePicker, etTime, timeDialog));

        btnNo.setOnClickListener(new DismissDialogClickListener(this, timeDialog));
    }

    /**
     * Converts with the display density: at density 2.0, 8 dp gives 16 px; at 1.5, 3 dp gives 4.5,
     * which the cast truncates to 4.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Order matters: initDefaults sets the texts before any watcher exists, the adapter must exist
     * before bindListeners sets its selection listener, and bindListeners runs last.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.initDefaults();
        this.setBoldTitle(ResourceUtils.getString(this, R.string.ymj_goal_found_title));
        this.initMoneyItems();
        // The four-column grid lays the eight entries out as two rows; nested scrolling is turned
        // off so the list moves with the enclosing page.
        this.rlv_select_target.setNestedScrollingEnabled(false);
        this.rlv_select_target.setLayoutManager(new GridLayoutManager(this, 4));
        this.targetAdapter = new Adapter_Target(this, moneyItems);
        this.rlv_select_target.setAdapter(this.targetAdapter);
        // Multi-line mode kept but shown one line tall.
        this.mTitleEdit.setSingleLine(false);
        this.mTitleEdit.setLines(1);
        this.mTitleEdit.setHint(this.getStringRes(R.string.ymj_goal_select_facePromote_EditTextHint));
        this.mContentEdit.setHint(this.getStringRes(R.string.ymj_goal_create_target_describe_premote));
        this.bindListeners();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_target_create;
    }

    /**
     * Same dialog as showTimePicker, built with a different pair of listener classes for confirm
     * and cancel.
     */
    final void showTimePickerForField(final EditText editText) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_time, null);
        TimePicker picker = (TimePicker) dialogView.findViewById(R.id.timepicker);
        Button confirm = (Button) dialogView.findViewById(R.id.yes);
        Button cancel = (Button) dialogView.findViewById(R.id.no);
        picker.setIs24HourView(true);
        AlertDialog dlg = new AlertDialog.Builder(this).setView(dialogView).show();
        confirm.setOnClickListener(new TimeSetClickListener(this, picker, editText, dlg));
        cancel.setOnClickListener(new DismissDialogListener(this, dlg));
    }

    /**
     * A non-null message is treated as success: its obj is cast to CreatGoal (any other type
     * throws ClassCastException), and its goal id and a title are passed to SetMoneyActivity. This
     * page is not finished, so back returns to it. A null message gives the failure toast; both
     * paths dismiss the loading dialog first.
     */
    @Override
    public void a(@NonNull Message message) {
        if (message != null) {
            this.jb();
            this.goal_id = ((CreatGoal)message.obj).getGoal_id();
            Intent intent = new Intent(this, SetMoneyActivity.class);
            intent.putExtra("goalId", this.goal_id);
            String title = this.mTitle;
            if(title == null){
                title = this.goalDescription;
            }
            intent.putExtra("goalTitle", title);
            this.startActivity(intent);
        } else {
            this.jb();
            ToastUtils2.showToastRes(this, R.string.ymj_goal_create_onfaild);
        }
    }
}
