/*
 * Runs the early-rise check-in screen. On every resume it loads the user's activity and the battle
 * stats through MinePresenter, and the replies arrive in handleMessage keyed by message.what. The
 * activity reply clears the shared calendarEntities list. It then works out today's date, the
 * activity window and today's sign state from the server time, and fills a seven-column,
 * Monday-first grid that CalenderAdapter shows. The fields status, signStatus, repairAvailable and
 * punchAction together decide what the punch button shows and does, and accept rewrites them for a
 * tapped day. Around this sit the double-bean, repair-card, red-packet and apply dialogs, share
 * actions routed through the ActionListener callbacks, and a rendered invite picture.
 */
package cn.garnetor.goal.mvp.PunchCard.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.PunchCard.adapter.CalenderAdapter;
import cn.garnetor.goal.mvp.PunchCard.ui.dilog.DoubleDouFragmentDilog;
import cn.garnetor.goal.mvp.ad.ui.activity.BaseRewardVideoActivity;
import cn.garnetor.goal.mvp.common.model.entity.CalendarEntity;
import cn.garnetor.goal.mvp.common.model.entity.CheckProcessRepairCardEntity;
import cn.garnetor.goal.mvp.common.model.entity.CurrentTimeEntity;
import cn.garnetor.goal.mvp.common.model.entity.EarlyActivityEntity;
import cn.garnetor.goal.mvp.common.model.entity.EarlySignEntity;
import cn.garnetor.goal.mvp.common.model.entity.FightStateEntity;
import cn.garnetor.goal.mvp.common.model.entity.RedPageEntity;
import cn.garnetor.goal.mvp.common.model.entity.RepairProcessEntity;
import cn.garnetor.goal.mvp.common.utils.ClipboradUtil;
import cn.garnetor.goal.mvp.common.utils.ImageUtil;
import cn.garnetor.goal.mvp.common.utils.QrCodeUtil;
import cn.garnetor.goal.mvp.common.utils.StatusBarUtils;
import cn.garnetor.goal.mvp.common.widget.listener.ActionListener;
import cn.garnetor.goal.mvp.common.widget.listener.ValueCallback2;
import cn.garnetor.goal.mvp.common.widget.dilog.early.ApplySuccessShareDialog;
import cn.garnetor.goal.mvp.common.widget.dilog.early.EarlyShareInviteDialogFragment;
import cn.garnetor.goal.mvp.common.widget.dilog.early.LuckeyDialog;
import cn.garnetor.goal.mvp.common.widget.dilog.early.RepairDialog;
import cn.garnetor.goal.mvp.common.widget.dilog.share.ShareConfigBean;
import cn.garnetor.goal.mvp.common.widget.pb.PercentTextLayout;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;
import cn.garnetor.goal.mvp.promotion.early.ui.activity.EarlySignActivity;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 早起打卡
 */
public class EarlyPunchCardActivity
        extends BaseRewardVideoActivity
        implements IView, ValueCallback2<CalendarEntity>, ActionListener, UMShareListener {
    String TAG = EarlyPunchCardActivity.class.getSimpleName();
    //Presenter
    MinePresenter presenter = null;


    //日历
    int lastMonthLastMonday = 0;   //上个月最后一个星期一
    /**
     * The next-month fields are set by initCalendar relative to the activity's start month. In a
     * cross-month calendar they label the whole end-month block, not only the padding after it.
     */
    int nextMonthYear = 0;   //下个月年份
    int nextMonthMonth = 0;  //下个月月份
    int currentMonthFirstMonday = 0;//本月第一个星期一
    int lastMonthMaxDay = 0; //上个月最大天数
    int currentMonthMaxDay = 0;  //当前月最大天数
    /**
     * The prior-month year and month label the leading pad cells. When the start month is January
     * they roll back to month 11 of the year before.
     */
    int lastMonthYear = 0; //上个月年份
    int lastMonthMonth = 0;  //上个月月份
    int nextMonthFirstSunday = 0;  //下个月第一个星期天
    /**
     * The today* fields come from the server time string in initCurrentTime, not from the device
     * clock. Months are 0-based, as Calendar.MONTH returns them.
     */
    int todayYear = 0;     //当前年份
    int todayMonth = 0;    //当前月份
    /**
     * Full server timestamp in epoch milliseconds. handleCurrentActivity compares it with the
     * midnight-based startDate and endDate to decide status, and updateCalendarBottom uses it for
     * the days-to-start count.
     */
    private long nowMillis = 0;  // 当前时间毫秒
    String curTime = "";
    /**
     * A yyyy-MM-dd date sent with a repair request. initCurrentTime sets it to today's date, and
     * accept overwrites it with the date of the tapped cell.
     */
    String repairTime = "";
    int todayDay = 0;      //当日日期
    /**
     * These hold the activity's start month, read from startDate in initCalendar, not the month of
     * today's date.
     */
    int currentYear = 0;   //当前月年份
    int currentMonth = 0;  //当前月月份
    int startDay = 0;      //开始天
    int startWeekday = 0;  //开始那天是星期几（1~7，星期日为1）
    int signStatus = 0;    // 当天的打卡状态(0:未打卡 1:已打卡 2:未开始(当天未开始打卡) 3:过了活动打卡时间)
    /**
     * The same list object is handed to CalenderAdapter in initView. Each home reply clears it and
     * refills it in grid order: seven week titles, then day cells, seven to a row.
     */
    private List<CalendarEntity> calendarEntities = new ArrayList<>();
    /**
     * Sign records as the server sends them. handleSignStatus treats the last entry as the latest
     * sign, and the calendar builders match entries to cells by day of month.
     */
    private List<EarlyActivityEntity.UserActivityBean.SignsBean> signs = new ArrayList<>();
    /**
     * MM.dd forms of the activity's start and end dates, shown in the challenge-time text.
     */
    String startDateStr = "";
    String endDateStr = "";
    /**
     * signStartMillis, signEndMillis and nowTimeOfDayMillis all come from parses with the same
     * HH:mm:ss formatter. They therefore share one scale and compare directly; only their order
     * matters, not their absolute values.
     */
    long signStartMillis = 0;    //签到开始毫秒
    long signEndMillis = 0;      //签到结束毫秒
    long nowTimeOfDayMillis = 0; //当前时间-小时分钟秒换算成毫秒数
    /**
     * handleCurrentActivity first parses the server's status text into this field and then always
     * replaces it with a value derived from nowMillis and the activity dates.
     */
    int status = 0;         //活动状态：1未开始 2进行中（签到中） 3已结束
    String lastSignTime = "";  //最后一次签到时间
    /**
     * Chooses buildCrossMonthCalendar over buildSameMonthCalendar. It is true when the start and
     * end dates differ in month or in year.
     */
    boolean spansMonths = false;  //活动是否跨月份

    @BindView(R.id.ymj_title)
    Toolbar mBaseTitle;
    @BindView(R.id.title_line)
    View lineView;
    @BindView(R.id.early_content_title)
    TextView mContentTitle;
    @BindView(R.id.calendar_time)
    TextView mCalendarTime;
    @BindView(R.id.early_content_calendar_get_up)
    RelativeLayout mGetUp;
    @BindView(R.id.early_content_calendar_get_up_time)
    TextView mGetUpTime;
    @BindView(R.id.early_content_calendar_btn_punch_card)
    Button mBtnPunchCard;
    @BindView(R.id.calendar_view)
    RecyclerView mCalendarView;
    @BindView(R.id.calendar_red_package)
    ImageView mIvRedPackage;
    @BindView(R.id.early_situation_tv_title)
    TextView mTvTitle;
    @BindView(R.id.early_situation_tv_signing)
    TextView mTvSigning;
    @BindView(R.id.early_situation_tv_failure)
    TextView mTvFailure;
    @BindView(R.id.early_situation_pb)
    PercentTextLayout mSituationPb;
    @BindView(R.id.double_bean_title)
    TextView mDoubleBeansTitle;
    @BindView(R.id.double_beans_number)
    TextView mNumber;
    @BindView(R.id.double_bean_btn)
    LinearLayout mBtn;
    @BindView(R.id.challenge_wan)
    TextView mWan;
    @BindView(R.id.challenge_qian)
    TextView mQian;
    @BindView(R.id.challenge_bai)
    TextView mBai;
    @BindView(R.id.challenge_ten)
    TextView mTen;
    @BindView(R.id.challenge_ge)
    TextView mGe;
    @BindView(R.id.early_view)
    RelativeLayout earlyView;
    @BindView(R.id.early_title)
    RelativeLayout earlyTitle;

    /**
     * Midnight of the activity's first and last day, parsed from yyyy.MM.dd text. Both are null
     * until the first successful parse, and initCalendar, updateCalendarBottom and
     * handlePunchCardSuccess dereference them.
     */
    Date startDate, endDate;
    CalenderAdapter adapter = null;
    CountDownTimer countDownTimer = null;   //更新签到倒计时类
    int punchAction = 0;                    // 打卡按钮操作 （1：打卡签到；2：补签；3：获取补签卡）
    /**
     * Only the repair-progress reply (what 52) changes this. It does so only while today's window
     * has passed and the activity has begun, so otherwise the field keeps its last value.
     */
    boolean repairAvailable = false;        //是否可以使用补签卡（true：可以 false：不可以）
    int totalRepairCount = 0;               // 补签卡接口返回的总次数
    int count = 0;                          //补签卡接口返回的次数
    int number = 0;                         //补签卡接口返回的数量
    /**
     * shareUrl is the link in the invite dialog's share sheet. inviteUrl is the link in every
     * ShareAction card, in the clipboard copy and in the QR picture.
     */
    String shareUrl = "";        // 分享链接
    String inviteUrl = "";       // 邀请链接
    String share_title = "";
    String share_describe = "";
    /**
     * The sign window bounds trimmed to HH:mm, used in the get-up and repair-success texts.
     */
    String sign_start_time = "";
    String sign_end_time = "";
    /**
     * The latest activity reply. Both the home reply (50) and the double-bean reply (58) replace
     * it, and it is handed to the double-bean dialog.
     */
    private EarlyActivityEntity mData;
    /**
     * The last cell passed to accept. handlePunchCardSuccess compares the signed date with it to
     * tell a repaired past day from today.
     */
    private CalendarEntity selectedEntity = null;
    private int beans = 0;
    /**
     * All formatters are null until initFormats runs inside loadData, and every parse and format
     * in this class depends on that order. The patterns use the default locale and time zone.
     */
    SimpleDateFormat dateTimeFormat = null;
    SimpleDateFormat dotDateFormat = null;
    SimpleDateFormat chineseDateFormat = null;
    SimpleDateFormat hourMinuteFormat = null;
    SimpleDateFormat timeFormat = null;
    SimpleDateFormat dateFormat = null;
    SimpleDateFormat shortDateFormat = null;
    /**
     * Read from UserPrefs in handleCurrentActivity. When true, back and the title back button both
     * open MainActivity with type 1.
     */
    private boolean isFirst = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, EarlyPunchCardActivity.class));
    }

    /**
     * Puts isFirst into the intent. The flag this class acts on is loaded from UserPrefs in
     * handleCurrentActivity.
     */
    public static void start(Context context, boolean isFirst) {
        Intent intent = new Intent(context, EarlyPunchCardActivity.class);
        intent.putExtra("isFirst", isFirst);
        context.startActivity(intent);
    }

    /**
     * 当前月日历补充点亮
     */
    private void addCurrentMonthDays() {
        // Every day from 1 to currentMonthMaxDay gets a cell; only the days between the start and
        // end dates are marked containerSign.
        for (int i = 1; i <= currentMonthMaxDay; i++) {
            CalendarEntity entity = new CalendarEntity(String.valueOf(i));
            // A cell belongs to the activity when it falls between startDay and endDate's day of
            // month. In the same-month layout these two days bound the activity.
            entity.setContainerSign(i >= startDay && i <= endDate.getDate());
            entity.setMonth(currentMonth);
            entity.setYear(currentYear);
            entity.setSelected(false);
            // Today's cell maps signStatus to a sign_type: 0 gives 1, 1 gives 4 with lastSignTime
            // attached, 2 gives 5 and 3 gives 6. A signStatus outside 0 to 3 leaves the type
            // unset.
            if ((currentYear == todayYear && currentMonth == todayMonth && i == todayDay)) {
                entity.setSelected(true);
                switch (signStatus) {   //1表示已打卡 0表示未签到 2表示未开始签到 3表示签到时间已过
                    case 0:
                        entity.setSign_type(1);
                        break;
                    case 1:
                        entity.setSign_time(lastSignTime);
                        entity.setSign_type(4);
                        break;
                    case 2:
                        entity.setSign_type(5);
                        break;
                    case 3:
                        entity.setSign_type(6);
                        break;
                }
            } else if ((currentYear == todayYear && currentMonth == todayMonth && i < todayDay) || currentYear < todayYear || (currentYear == todayYear && currentMonth < todayMonth)) {
                if (signs == null || signs.size() <= 0) {
                    entity.setSign_type(8);
                } else {
                    // Each miss writes 8, and a later match overwrites it and breaks, so a cell
                    // ends as 2 or 3 on a day-of-month match and as 8 otherwise. Example: records
                    // for days 3 and 5 leave cell 5 at 8 after the first record and at 2 after the
                    // second.
                    for (int j = 0, size = signs.size(); j < size; j++) {
                        EarlyActivityEntity.UserActivityBean.SignsBean signsBean = signs.get(j);
                        int day = dayOfSignDate(signsBean.getSign_date());
                        if (day != 0 && i == day) {
                            entity.setSign_time(signsBean.getCreated_at());
                            entity.setSign_type(2);//未漏签
                            if (signsBean.getSign_type() == 2) {
                                entity.setSign_type(3);//漏签
                            }
                            break;
                        }
                        entity.setSign_type(8);
                    }
                }
            }
            calendarEntities.add(entity);
        }
    }

    /**
     * 日历补充上月
     */
    private void addLastMonthDays() {
        // 上一个月补充天数
        if (lastMonthLastMonday > lastMonthMaxDay - 7) {
            // The last Monday always falls in the final seven days, so this pads from that Monday
            // to the month's end and fills the row before day 1. Example: a 30-day month ending on
            // a Wednesday has its last Monday on the 28th, giving cells 28, 29 and 30.
            for (int i = lastMonthLastMonday; i <= lastMonthMaxDay; i++) {
                CalendarEntity calendarEntity = new CalendarEntity(String.valueOf(i));
                calendarEntity.setMonth(lastMonthMonth);
                calendarEntity.setYear(lastMonthYear);
                calendarEntity.setSelected(false);   //初始所有日期不选中
                // Today only lands in this block when the activity starts in the month after
                // today. Its cell then gets type 10 instead of a sign state.
                if ((lastMonthYear == todayYear) && (lastMonthMonth == todayMonth) && (i == todayDay)) {
                    calendarEntity.setSign_type(10); //未点亮 但当日日期用黑色日期方块显示
                }
                calendarEntities.add(calendarEntity);
            }
        }
    }

    //日历头部周标题
    private void addWeekTitles() {
        //单独添加头部周数
        CalendarEntity mon = new CalendarEntity(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_week_one));
        // Seven header cells in Monday-to-Sunday order fill the grid's first row, which matches
        // the Monday-first padding in the builders. The weekTitle flag keeps them apart from day
        // cells.
        mon.setWeekTitle(true);
        mon.setSelected(false);
        calendarEntities.add(mon);
        CalendarEntity tue = new CalendarEntity(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_week_two));
        tue.setWeekTitle(true);
        tue.setSelected(false);
        calendarEntities.add(tue);
        CalendarEntity week3 = new CalendarEntity(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_week_three));
        week3.setWeekTitle(true);
        week3.setSelected(false);
        calendarEntities.add(week3);
        CalendarEntity week4 = new CalendarEntity(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_week_four));
        week4.setWeekTitle(true);
        week4.setSelected(false);
        calendarEntities.add(week4);
        CalendarEntity week5 = new CalendarEntity(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_week_five));
        week5.setWeekTitle(true);
        week5.setSelected(false);
        calendarEntities.add(week5);
        CalendarEntity week6 = new CalendarEntity(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_week_six));
        week6.setWeekTitle(true);
        week6.setSelected(false);
        calendarEntities.add(week6);
        CalendarEntity sun = new CalendarEntity(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_week_sun));
        sun.setWeekTitle(true);
        sun.setSelected(false);
        calendarEntities.add(sun);
    }

    /**
     * 构造分享对象
     */
    private UMWeb buildShareWeb() {
        // Always returns a new object, so the null checks in the share callbacks pass every time.
        // The card links to inviteUrl, carries the activity's share title and description, and
        // uses the logo drawable as its thumbnail.
        UMWeb web = new UMWeb(inviteUrl);
        web.setTitle(share_title);//标题
        web.setDescription(share_describe);//描述
        UMImage umImage = new UMImage(this, R.drawable.ic_logo_qr_code);//封面、缩略图
        web.setThumb(umImage);
        return web;
    }


    /**
     * Lays out an activity inside one month: prior-month days from its last Monday, every day of
     * this month, then next-month days up to the first Sunday so the last row is complete. It
     * relies on initCalendar having set the month fields and on signStatus being current.
     */
    private void buildSameMonthCalendar() {
        // 上一个月补充天数
        if (currentMonthFirstMonday != 1) {
            // Skipped when the month opens on a Monday, because the prior month's last Monday
            // would then add a whole extra week of padding.
            addLastMonthDays();
        }
        // 当前月补充天数
        addCurrentMonthDays();
        // 下一个月补充天数
        addNextMonthDays(nextMonthFirstSunday);
    }

    /**
     * Lays out an activity that spans two months as two blocks. The first covers the start month
     * from the Monday of the start week to its last day. The second covers the end month from day
     * 1 to the end day, padded to Sunday, and is labelled with nextMonthMonth and nextMonthYear,
     * so it fits an end date in the month right after the start.
     */
    private void buildCrossMonthCalendar() {
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7; the grid is Monday first, so this steps
        // back to the Monday of the start week. Example: a start on the 10th, a Wednesday (4),
        // gives days = 10 - 2 = 8, so cells 8 and 9 come before the activity days. A result below
        // 1 pads with the previous month's last days and starts the start-month block at day 1.
        int days = startDay - (startWeekday + 5) % 7;
        if (days < 1) {
            addLastMonthDays();
            days = 1;
        }
        // By this point days is at least 1, so the loop runs whenever currentMonthMaxDay has been
        // set.
        if (days != 0 && currentMonthMaxDay != 0) {
            for (int d = days; d <= currentMonthMaxDay; d++) {
                CalendarEntity calendarEntity = new CalendarEntity(String.valueOf(d));
                calendarEntity.setMonth(currentMonth);
                calendarEntity.setYear(currentYear);
                calendarEntity.setSelected(false);   //初始所有日期不选中
                // Only days from startDay onward are activity days. Earlier cells in the start
                // week are padding with containerSign false.
                if (d >= startDay) {
                    calendarEntity.setContainerSign(true);
                    if ((currentYear == todayYear) && (currentMonth == todayMonth) && (d == todayDay)) {
                        calendarEntity.setSelected(true);
                        switch (signStatus) {   //1表示已打卡 0表示未签到
                            case 0:
                                calendarEntity.setSign_type(1);
                                break;
                            case 1:
                                calendarEntity.setSign_time(lastSignTime);
                                calendarEntity.setSign_type(4);
                                break;
                            case 2:
                                calendarEntity.setSign_type(5);
                                break;
                            case 3:
                                calendarEntity.setSign_type(6);
                                break;
                        }
                    } else if ((currentMonth == todayMonth && d < todayDay) || (currentMonth < todayMonth || currentYear < todayYear)) {
                        if (signs == null || signs.size() <= 0) {
                            calendarEntity.setSign_type(8);
                        } else {
                            for (int j = 0, size = signs.size(); j < size; j++) {
                                EarlyActivityEntity.UserActivityBean.SignsBean signsBean = signs.get(j);
                                int day = dayOfSignDate(signsBean.getSign_date());
                                if (day != 0 && d == day) {
                                    calendarEntity.setSign_time(signsBean.getCreated_at());
                                    calendarEntity.setSign_type(2);//未漏签
                                    if (signsBean.getSign_type() == 2) {
                                        calendarEntity.setSign_type(3);//漏签
                                    }
                                    break;
                                }
                                calendarEntity.setSign_type(8);
                            }
                        }
                    }
                } else {
                    // When today falls among the padding days before the start, its cell gets type
                    // 10.
                    if ((currentYear == todayYear) && (currentMonth == todayMonth) && (d == todayDay)) {
                        calendarEntity.setSign_type(10); //当日若未点亮，显示黑色方块
                    }
                    calendarEntity.setContainerSign(false);
                }
                calendarEntities.add(calendarEntity);
            }
        }

        // 下一个月补充天数
        int lastMonthEndDay = 0;
        int nextMonthDays = 0;
        // With endDate null, nextMonthDays stays 0 and no end-month block is added.
        if (endDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(endDate);
            lastMonthEndDay = calendar.get(Calendar.DATE);
            int lastMonthEndWeekday = calendar.get(Calendar.DAY_OF_WEEK);
            // Pads forward to Sunday (DAY_OF_WEEK 1), the grid's last column. Example: an end on the
            // 5th, a Tuesday (3), gives 5 + (8 - 3) % 7 = 10 cells numbered 1 to 10, and 6 to 10 are
            // padding. An end on a Sunday adds no padding.
            nextMonthDays = lastMonthEndDay + (8 - lastMonthEndWeekday) % 7;
        }
        if (nextMonthDays != 0) {
            for (int d = 1; d <= nextMonthDays; d++) {
                CalendarEntity calendarEntity = new CalendarEntity(String.valueOf(d));
                calendarEntity.setMonth(nextMonthMonth);
                calendarEntity.setYear(nextMonthYear);
                calendarEntity.setSelected(false);   //初始所有日期不选中
                // Days up to the end day are activity days. Cells after it only complete the final
                // week.
                if (d <= lastMonthEndDay) {
                    calendarEntity.setContainerSign(true);
                    if ((nextMonthYear == todayYear) && (nextMonthMonth == todayMonth) && (d == todayDay)) {
                        calendarEntity.setSelected(true);
                        switch (signStatus) {   //1表示已打卡 0表示未签到
                            case 0:
                                calendarEntity.setSign_type(1);
                                break;
                            case 1:
                                calendarEntity.setSign_time(lastSignTime);
                                calendarEntity.setSign_type(4);
                                break;
                            case 2:
                                calendarEntity.setSign_type(5);
                                break;
                            case 3:
                                calendarEntity.setSign_type(6);
                                break;
                        }
                    } else if ((nextMonthMonth == todayMonth && d < todayDay)) {
                        if (signs == null || signs.size() <= 0) {
                            calendarEntity.setSign_type(8);
                        } else {
                            for (int j = 0, size = signs.size(); j < size; j++) {
                                EarlyActivityEntity.UserActivityBean.SignsBean signsBean = signs.get(j);
                                int day = dayOfSignDate(signsBean.getSign_date());
                                if (day != 0 && d == day) {
                                    calendarEntity.setSign_time(signsBean.getCreated_at());
                                    calendarEntity.setSign_type(2);//未漏签
                                    if (signsBean.getSign_type() == 2) {
                                        calendarEntity.setSign_type(3);//漏签
                                    }
                                    break;
                                }
                                calendarEntity.setSign_type(8);
                            }
                        }
                    }
                } else {
                    calendarEntity.setContainerSign(false);
                }
                calendarEntities.add(calendarEntity);
            }
        }
    }


    /**
     * Server id of the current activity, set in handleCurrentActivity. It stays 0 until the first
     * reply, and while it does the double-bean and repair dialog helpers return early.
     */
    int activityCode;


    /**
     * Derives signStatus for today, starts the countdown and redraws the bottom panel through
     * updateCalendarBottom. It needs initCurrentTime and the sign-window millis to have run first.
     * It runs on the home reply and again after a current-time reply (57).
     */
    private void handleSignStatus() {
        if (signs == null || signs.size() <= 0) {
            signStatus = 0;
        } else {
            int len = signs.size();
            // The last record's created_at counts as the latest sign. Only its day and month are
            // compared with today; Date.getMonth and Calendar.MONTH are both 0-based.
            lastSignTime = signs.get(len - 1).getCreated_at();
            try {
                Date signDate = dateTimeFormat.parse(lastSignTime);
                int day = signDate.getDate();
                int month = signDate.getMonth();
                if (day == todayDay && month == todayMonth) {  //打卡时间是今天
                    signStatus = 1;
                } else {
                    signStatus = 0;
                }
            } catch (ParseException e) {
                Log.i(TAG, "handleSignStatus: 时间格式转换失败");
            }
        }
        if (signStatus == 0) {
            long millis = 0;
            // Compares time of day only. Example: with a window of 06:00 to 08:00, a time of 08:30
            // gives 3, 05:00 gives 2 and 07:00 stays 0.
            if (nowTimeOfDayMillis > signEndMillis) { //签到时间已过
                signStatus = 3;
            } else {
                if (nowTimeOfDayMillis < signStartMillis) {
                    // Both the waiting case and the open case count down to the window's end, not
                    // to its start.
                    millis = signEndMillis - nowTimeOfDayMillis;
                    signStatus = 2;
                } else {
                    millis = signEndMillis - nowTimeOfDayMillis;
                }
            }
            if (signStatus == 2 || signStatus == 0) {
                // Any running timer is cancelled before the replacement starts, so the field never
                // leaves an earlier countdown ticking.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new PunchCountDownTimer(this, millis, 1000, millis);
                countDownTimer.start();
            }
        }
        updateCalendarBottom(startDateStr, endDateStr);
    }

    DoubleDouFragmentDilog doubleDouDialog;
    RepairDialog repairDialog;
    Dialog redPageDialog;
    LuckeyDialog.Builder redPageBuilder;
    RedPageEntity redPage;

    /**
     * Rebuilds the red-packet dialog on each tap from the last RedPageEntity, which stays null
     * until a what-55 reply. The open button gets an empty label, and the next button gets the
     * next-sign text; their clicks go to PresenterRetryListener and SignPayDialogListener.
     */
    private void showRedPageDialog() {
        if (redPageDialog != null) {
            redPageDialog.dismiss();
        }
        redPageBuilder = new LuckeyDialog.Builder(this, R.style.Dialog, redPage);
        String timeTitle = getStringRes(R.string.ymj_early_redpage_time);
        String endTime;
        try {
            // If formatting endDate fails, the server's raw end_date text is used in the title
            // instead.
            endTime = chineseDateFormat.format(endDate);
        } catch (Exception e) {
            e.printStackTrace();
            endTime = mData.getActivity().getEnd_date();
        }
        timeTitle = endTime + " " + timeTitle;
        redPageBuilder.setTime(timeTitle);

        String opened = "";
        redPageBuilder.setOpenButton(opened
                , new PresenterRetryListener(this));
        redPageBuilder.setNextButton(opened +
                getStringRes(R.string.ymj_early_redpage_nexsign)
                , new SignPayDialogListener(this));
        redPageDialog = redPageBuilder.create();
        Window dialogWindow = redPageDialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // 高宽比 390:286
        p.height = (int) (d.getWidth() * 0.75 * 390 / 286);
        // Example: a display 1080 px wide gives a width of 810 and a height of 810 × 390 / 286 =
        // 1104 after truncation.
        p.width = (int) (d.getWidth() * 0.75);  //宽度设置为屏幕的0.75
        dialogWindow.setAttributes(p);
        redPageDialog.show();
    }

    //补签成功 dialog
    private void showRepairSuccessDialog() {
        // Reuses the apply-success layout and swaps in the repair-success title and text,
        // formatted with the HH:mm window. The confirm button only dismisses the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.view_dialog_apply_success, null, false);
        TextView title = view.findViewById(R.id.apply_success_tv_title);
        title.setText(ResourceUtils.getString(this, R.string.ymj_early_dialog_repair_success_title));
        TextView describe = view.findViewById(R.id.apply_success_tv_describe);
        describe.setText(String.format(ResourceUtils.getString(this, R.string.ymj_early_dialog_repair_success_describe), sign_start_time, sign_end_time));
        TextView comfirm = view.findViewById(R.id.apply_success_tv_know);
        AlertDialog newDialog = new AlertDialog.Builder(this).setView(view).create();
        comfirm.setOnClickListener(v -> {
            if (newDialog != null) {
                newDialog.dismiss();
            }
        });
        newDialog.show();
    }

    /**
     * 解析活动时间
     */
    private void parseActivityDates(String startDateText, String endDateText) {
        // Server dates use yyyy.MM.dd and become midnight Dates plus MM.dd strings. On
        // ParseException the fields keep their earlier values, which are null on a first load, and
        // initCalendar reads startDate right after this.
        try {
            startDate = dotDateFormat.parse(startDateText);
            endDate = dotDateFormat.parse(endDateText);
            startDateStr = shortDateFormat.format(startDate);
            endDateStr = shortDateFormat.format(endDate);
        } catch (ParseException e) {
            Log.i(TAG, "handleCurrentActivity: 时间转换失败");
        }
    }

    /**
     * Sets the challenge-time text and the punch button from status (the activity phase) and
     * signStatus (today's sign state). The arguments are the MM.dd strings, and timeDivider holds
     * lastSignTime split at its space, so index 1 is the time.
     */
    private void updateCalendarBottom(String startText, String endText) {
        String[] timeDivider = null;
        if (!TextHelper.isEmpty(lastSignTime)) {
            timeDivider = lastSignTime.split(" ");
        }
        Log.i(TAG, "updateCalendarBottom: switch：" + status);
        switch (status) {
            case 1:   //1未开始
                mGetUp.setVisibility(View.GONE);
                long milliseconds = startDate.getTime() - nowMillis;    //毫秒转换成天需要满整数天
                // Counts days until the start, rounded up: whole days, plus one for any remainder.
                // Example: 36 hours is 1 whole day with 12 hours left over, giving 2, while
                // exactly 48 hours gives 2.
                long interval = milliseconds % 86400000L;
                Log.i(TAG, "updateCalendarBottom: l:" + interval);
                //总天数
                int totalDays = interval > 0 ? (int) (milliseconds / 1000 / 60 / 60 / 24) + 1 :
                        (int) (milliseconds / 1000 / 60 / 60 / 24);
                mCalendarTime.setText(String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_challenge_time_no_start), totalDays));
                // Before the start, the double-bean button is made unclickable and given the grey
                // background.
                mBtn.setClickable(false);
                mBtn.setBackground(ResourceUtils.getDrawable(EarlyPunchCardActivity.this, R.drawable.bg_early_double_bean_unclickeable));//灰色
                break;
            case 2: //2签到期间
                //正在进行
                String dateStr = String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_challenge_time), startText + "-" + endText);
                mCalendarTime.setText(dateStr);

                // While the activity runs, signStatus 0 and 2 both arm a normal punch (action 1),
                // and 1 hides the button. For 3 the label depends on repairAvailable, but the
                // action is set to 3 either way.
                switch (signStatus) {
                    case 1:  // 1已签到
                        mBtnPunchCard.setVisibility(View.GONE);
                        if (timeDivider != null && timeDivider.length >= 2) {
                            String getUpDate = String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_get_up_time), timeDivider[1]);
                            mGetUpTime.setText(getUpDate);
                        }
                        break;
                    case 0:  //0未签到
                        mGetUp.setVisibility(View.VISIBLE);
                        Log.i(TAG, " 1210 -- onTick: visible");
                        mBtnPunchCard.setVisibility(View.VISIBLE);
                        String dateGetUP = String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_get_up_time_no_signed), sign_start_time, sign_end_time);
                        mGetUpTime.setText(dateGetUP);
                        mBtnPunchCard.setText(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_me_punch_card));
                        punchAction = 1;//打卡
                        break;
                    case 2: //签到时间未开始
                        mGetUp.setVisibility(View.VISIBLE);
                        mBtnPunchCard.setVisibility(View.VISIBLE);
                        String getUp = String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_get_up_time_no_signed), sign_start_time, sign_end_time);
                        mGetUpTime.setText(getUp);
                        mBtnPunchCard.setText(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_me_punch_card));
                        punchAction = 1;//打卡
                        break;
                    case 3: //签到时间已过
                        mGetUp.setVisibility(View.VISIBLE);
                        Log.i(TAG, " 1227 -- onTick: visible");
                        mBtnPunchCard.setVisibility(View.VISIBLE);
                        getUp = String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_get_up_time_no_signed), sign_start_time, sign_end_time);
                        mGetUpTime.setText(getUp);
                        if (repairAvailable) {//可补签
                            mBtnPunchCard.setText(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_repair));
                        } else {
                            mBtnPunchCard.setText(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_repair_get));
                        }
                        punchAction = 3;
                        break;
                }
                break;
            case 3: //3已结束
                mCalendarTime.setText(String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_challenge_time), startText + "-" + endText));
                // After the end, an unsigned today leads to the repair labels with action 3; a
                // signed today only shows its time.
                if (signStatus == 1) {//已签到
                    mBtnPunchCard.setVisibility(View.GONE);
                    if (timeDivider != null && timeDivider.length >= 2) {
                        String getUpData = String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_get_up_time), timeDivider[1]);
                        mGetUpTime.setText(getUpData);
                    }
                } else {//未签到 -> 可进行补卡
                    mGetUp.setVisibility(View.VISIBLE);
                    Log.i(TAG, " 1248 -- onTick: visible");
                    mBtnPunchCard.setVisibility(View.VISIBLE);
                    String getUpData = String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_get_up_time_no_signed), sign_start_time, sign_end_time);
                    mGetUpTime.setText(getUpData);
                    if (repairAvailable) {//可补签
                        mBtnPunchCard.setText(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_repair));
                    } else {
                        mBtnPunchCard.setText(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_repair_get));
                    }
                    punchAction = 3;
                }
                break;
        }
    }

    /**
     * Adds next-month days 1 up to the first Sunday when that Sunday is the 6th or earlier. A
     * Sunday on the 7th means the month starts on a Monday, so the row before it is already full.
     * Example: a next month starting on a Friday gives cells 1, 2 and 3.
     */
    private void addNextMonthDays(int nextMonthFirstSunday) {
        // 下一个月补充天数
        if (nextMonthFirstSunday <= 6) {
            for (int i = 1; i <= nextMonthFirstSunday; i++) {
                CalendarEntity calendarEntity = new CalendarEntity(String.valueOf(i));
                calendarEntity.setContainerSign(false);
                calendarEntity.setMonth(nextMonthMonth);
                calendarEntity.setYear(nextMonthYear);
                calendarEntity.setSelected(false);   //初始所有日期不选中
                calendarEntities.add(calendarEntity);
            }
        }
    }

    /**
     * Parses yyyy-MM-dd text. It returns null for empty text or on a parse failure.
     */
    private Date parseSignDate(String signDate) {
        if (!TextHelper.isEmpty(signDate)) {
            try {
                return dateFormat.parse(signDate);
            } catch (ParseException e) {
                Log.i(TAG, "formatStringToMonth: 时间转换异常：");
            }
        }
        return null;
    }

    /**
     * Returns the day of month of a sign date, or 0 when the date can't be read. Day cells start
     * at 1, so 0 never matches.
     */
    private int dayOfSignDate(String signDate) {
        Date date = parseSignDate(signDate);
        if (date != null) {
            return date.getDate();
        }
        return 0;
    }

    /**
     * Does nothing until an activity id is loaded. Any earlier instance is dismissed first, inside
     * a try, and the listener is attached after show.
     */
    private void showDoubleDouDialog(EarlyActivityEntity entity) {
        if (activityCode <= 0) {
            return;
        }
        if (doubleDouDialog != null) {
            try {
                doubleDouDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        doubleDouDialog = DoubleDouFragmentDilog.newInstance("" + activityCode, entity);
        doubleDouDialog.show(getSupportFragmentManager(), "doubleDouFragment");
        doubleDouDialog.setItemSelectListener(new DoubleDouDialogListener(this));
    }

    /**
     * Callbacks from the share SDK for every ShareAction here. Start only logs; result, error and
     * cancel also show a toast.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        SnsPlatform snsPlatform = share_media.toSnsPlatform();
        Log.i(TAG, "onStart:分享开始：SharePlatform:" + snsPlatform.Kxa);
    }

    @Override
    public void onResult(SHARE_MEDIA platfrom) {
        SnsPlatform snsPlatform = platfrom.toSnsPlatform();
        Log.i(TAG, "onResult: 分享成功：SharePlatform:" + snsPlatform.Kxa);
        ToastUtils2.show(this, getStringRes(R.string.umeng_share_success));


    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        SnsPlatform snsPlatform = platform.toSnsPlatform();
        Log.i(TAG, "onStart:分享失败：SharePlatform:" + snsPlatform.Kxa);
        ToastUtils2.show(this, getStringRes(R.string.umeng_share_failed));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        SnsPlatform snsPlatform = platform.toSnsPlatform();
        Log.i(TAG, "onStart:分享取消：SharePlatform:" + snsPlatform.Kxa);
        ToastUtils2.show(this, getStringRes(R.string.umeng_share_cancel));
    }

    /**
     * ActionListener callbacks are used as share-target choices: onStart2 is WEIXIN_CIRCLE,
     * onFinish is WEIXIN, onSkip is QZONE, onConfirm is QQ, onDismiss is SINA, and onCancel2
     * copies the invite link.
     */
    @Override
    public void onStart2() {
        UMWeb web = buildShareWeb();
        if (web != null) {
            new ShareAction(this)
                    .withMedia(web)
                    .setCallback(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Toasts through the application context.
        ToastUtils2.show(getApplicationContext(), message);
    }

    @Override
    public void onFinish() {
        UMWeb web = buildShareWeb();
        if (web != null) {
            new ShareAction(this).withMedia(web)
                    .setCallback(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .share();
        }
    }

    @Override
    public void onSkip() {
        UMWeb web = buildShareWeb();
        if (web != null) {
            new ShareAction(this).withMedia(web)
                    .setCallback(this)
                    .setPlatform(SHARE_MEDIA.QZONE).share();
        }
    }

    @Override
    public void onCancel2() {
        //邀请好友 复制链接
        ClipboradUtil.getInstance(this).copyText(inviteUrl);

    }

    @Override
    public void onConfirm() {
        UMWeb web = buildShareWeb();
        if (web != null) {
            new ShareAction(this).withMedia(web)
                    .setCallback(this)
                    .setPlatform(SHARE_MEDIA.QQ).share();
        }
    }

    /**
     * 初始化 日历
     */
    public void initCalendar() {
        // Reads the start month from startDate and fills the prior-month and next-month fields the
        // builders use, so it must follow parseActivityDates. The start-month fields are read
        // before findFirstMonday, because that call moves the same Calendar to day 1 and onward.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        // Date.getYear counts from 1900, but start and end are compared pairwise, so the offset
        // cancels out.
        updateSpansMonths(startDate.getYear(), endDate.getYear(), startDate.getMonth(), endDate.getMonth());
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DATE);
        startWeekday = calendar.get(Calendar.DAY_OF_WEEK);
        currentMonthMaxDay = calendar.getActualMaximum(Calendar.DATE); // 当前月最大天数
        currentMonthFirstMonday = findFirstMonday(calendar);  // 本月第一个星期一
        Log.i(TAG, "handleCalendar: 当前月最大天数：" + currentMonthMaxDay);
        // January: the prior month is month 11 of the year before, taken from
        // getActualMaximum(MONTH).
        if (currentMonth == 0) {  // 标识月份为1月
            lastMonthYear = currentYear - 1;
            Calendar last = Calendar.getInstance();
            last.set(Calendar.YEAR, lastMonthYear);
            lastMonthMonth = last.getActualMaximum(Calendar.MONTH); //获取上个月最大月份
            System.out.println(TAG + "lastMaxMonth:" + lastMonthMonth);
            last.set(Calendar.MONTH, lastMonthMonth);
            lastMonthMaxDay = last.getActualMaximum(Calendar.DATE);  //上个月最大天数
            Log.i(TAG, "handleCalendar: 上个月最大天数： " + lastMonthMaxDay);
            lastMonthLastMonday = findLastMonday(last);    //上个月的最后一个星期一
            System.out.println(TAG + "上个月的最后一个星期一：" + lastMonthLastMonday);
            //下一个月
            Calendar next = Calendar.getInstance();
            next.set(Calendar.YEAR, currentYear);
            nextMonthYear = currentYear;//下个月的年份
            next.set(Calendar.MONTH, currentMonth + 1);//下个月月份
            nextMonthMonth = currentMonth + 1;
            System.out.println(TAG + "下个月月份" + nextMonthMonth);
            nextMonthFirstSunday = findNextSunday(next);   //下个月第一个星期日
            Log.i(TAG, "handleCalendar: 下个月的第一个星期日:" + nextMonthFirstSunday);
        } else if (currentMonth == 11) {
            //当前月份为12月
            //上个月的情况
            Calendar last = Calendar.getInstance();
            // December: the next month becomes month 0 of the following year, through
            // getActualMinimum(MONTH).
            last.set(Calendar.YEAR, currentYear);      //当前月年份
            lastMonthYear = currentYear;
            lastMonthMonth = currentMonth - 1;
            last.set(Calendar.MONTH, lastMonthMonth);  // 上个月月份
            // Setting day 1 before reading the month's length keeps the lenient Calendar from
            // rolling into another month when the current date is past that month's length, such
            // as the 31st.
            last.set(Calendar.DATE, 1);
            lastMonthMaxDay = last.getActualMaximum(Calendar.DATE);  // 上个月最大天数
            Log.i(TAG, "handleCalendar: 上个月最大天数： " + lastMonthMaxDay);
            lastMonthLastMonday = findLastMonday(last);   // 上个月的最后一个星期一
            System.out.println(TAG + "上个月的最后一个星期一：" + lastMonthLastMonday);
            //下一个的情况
            Calendar next = Calendar.getInstance();
            nextMonthYear = currentYear + 1;
            //下个月的年份
            next.set(Calendar.YEAR, nextMonthYear);
            nextMonthMonth = next.getActualMinimum(Calendar.MONTH);
            //下个月月份
            System.out.println(TAG + "下个月月份：" + nextMonthMonth + "1");
            next.set(Calendar.MONTH, nextMonthMonth);
            nextMonthFirstSunday = findNextSunday(next);   //下个月第一个星期日
            Log.i(TAG, "handleCalendar: 下个月的第一个星期日:" + nextMonthFirstSunday);
        } else {
            //非1月和非12月的情况
            //上个月的情况
            Calendar last = Calendar.getInstance();
            last.set(Calendar.YEAR, currentYear);      //当前月年份
            lastMonthMonth = currentMonth - 1;
            last.set(Calendar.MONTH, lastMonthMonth);  //设置上个月月份
            last.set(Calendar.DATE, 1);
            String temp = dateTimeFormat.format(last.getTime());
            Log.i(TAG, "initCalendar: format:" + temp);
            lastMonthYear = currentYear;   //上个月年份
            lastMonthMaxDay = last.getActualMaximum(Calendar.DATE);  //获取上个月最大天数

            Log.i(TAG, "handleCalendar: 上个月最大天数： " + lastMonthMaxDay);
            lastMonthLastMonday = findLastMonday(last);   //上个月的最后一个星期一
            System.out.println(TAG + "上个月的最后一个星期一：" + lastMonthLastMonday);
            //下一个月的情况
            Calendar next = Calendar.getInstance();
            next.set(Calendar.YEAR, currentYear);        //当前月年份
            nextMonthMonth = currentMonth + 1;
            next.set(Calendar.MONTH, nextMonthMonth);    //下个月月份
            nextMonthYear = currentYear;
            // Only logged; the grid padding uses the first Sunday computed next.
            int firstMonday = findFirstMonday(next);    //下个月第一个星期一
            System.out.println(TAG + "下个月的第一个星期一：" + firstMonday);
            //找下个月的第一个星期日的数值
            nextMonthFirstSunday = findNextSunday(next);
            Log.i(TAG, "handleCalendar: 下个月的第一个星期日:" + nextMonthFirstSunday);
        }
    }

    /**
     * Seven columns match the seven week titles, so each grid row runs Monday to Sunday. The
     * adapter holds the shared calendarEntities list, and taps come back through accept.
     */
    public void initView() {
        //日历初始化
        mCalendarView.setLayoutManager(new GridLayoutManager(this, 7));
        adapter = new CalenderAdapter(this, calendarEntities);
        mCalendarView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance().dismissDialog();
    }

    @Override
    public void onRetry() {
        // Builds a shareable picture. A QR view for inviteUrl is captured along with the calendar
        // area and the title, the three are stacked vertically, the result is saved under the name
        // early_picture, and the path is offered in the invite-share dialog. An empty inviteUrl
        // only skips setting the QR image; the capture still runs.
        View shareView = LayoutInflater.from(this).inflate(R.layout.view_share_bottom_qr, null, false);
        ImageView ivQrcode = shareView.findViewById(R.id.save_picture_iv_qrcode);
        runOnUiThread(() -> {
            if (TextHelper.isEmpty(inviteUrl)) {
                return;
            }

            Bitmap qrBitmap = createQrBitmap(inviteUrl);
            if (qrBitmap != null) {
                ivQrcode.setImageBitmap(qrBitmap);
            }
        });
        //获取屏幕截图
        new Thread(() -> {
            // The lambda is invoked through run(), which executes it on the calling thread before
            // the log line below; no separate thread is started.
            Bitmap qrBitmap = ImageUtil.captureActivityView(this, shareView);
            Bitmap calendarBM = ImageUtil.captureView(earlyView, 0);
            Bitmap titleBM = ImageUtil.captureViewSimple(earlyTitle, 0);
            Bitmap bitmap = ImageUtil.mergeBitmapsVertically(calendarBM, qrBitmap, titleBM);
            String picture = ImageUtil.saveBitmapToFile(bitmap, "early_picture");
            Log.i(TAG, "savaPicture: earlyPicture:" + picture);
            // The share dialog opens only when saving returned a non-empty path.
            if (!TextHelper.isEmpty(picture)) {
                EarlyShareInviteDialogFragment.getInstance(picture, inviteUrl).showShareDialog(getSupportFragmentManager());
            }
        }).run();
        Log.i(TAG, "savaPicture: ");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so that share flows started here receive
        // their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.early_title_iv_back, R.id.early_title_activity_rule,
            R.id.double_bean_btn, R.id.early_content_calendar_btn_punch_card, R.id.calendar_red_package})
    public void onClick(View v) {

        // Dispatches the bound title, double-bean, red-packet and punch buttons.
        switch (v.getId()) {
            case R.id.early_title_iv_back:
                // With isFirst set, the back button also launches MainActivity with type 1 before
                // closing this screen.
                if (isFirst) {
                    MainActivity.launchWithType(this, 1);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.early_title_activity_rule:
                /**
                 * 活动规则
                 */
                PageWebviewActivity.start(this, ResourceUtils.getString(this, R.string.ymj_early_title_right), "https://app.example/h5/get_up_early_rules.html");
                break;
            case R.id.double_bean_btn:
                /**
                 * 双倍达标豆
                 */
                showDoubleDouDialog(mData);
                break;
            case R.id.calendar_red_package:
                //红包
                showRedPageDialog();
                break;
            case R.id.early_content_calendar_btn_punch_card:
                /**
                 *
                 * case 1:  //正常打卡
                 * case 2: //补签
                 * case 3: //获取补签进度
                 * */
                switch (punchAction) {
                    case 1:
                        // Action 1 asks the presenter to sign today. Unlike the other actions it
                        // has no presenter null check.
                        presenter.getSigned(String.valueOf(activityCode), Message.obtain(this));
                        break;
                    case 2:
                        showLoading();
                        // Action 2 spends a repair card on repairTime, which is today's date or
                        // the date of the last tapped day.
                        useRepairCard(repairTime);
                        break;
                    case 3:
                        if (presenter != null) {
                            showLoading();
                            // Action 3 asks for the repair progress of this activity, with the
                            // loading dialog shown until a reply arrives.
                            presenter.getRepairProcess2(Message.obtain(this), activityCode + "");
                        }
                        break;
                }
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initStatusBar runs before super.onCreate and setStatusBar after it. The base toolbar and
        // its divider are then hidden. Data loading is left to onResume.
        StatusBarUtils.initStatusBar(this);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, false, R.color.ymj_activity_14b269, true);
        layoutNoNetBelowStatusBar();
        if (lineView != null) {
            lineView.setVisibility(View.GONE);
        }
        if (mBaseTitle != null) {
            mBaseTitle.setVisibility(View.GONE);
        }

        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks end with the screen.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With isFirst, back opens MainActivity and consumes the event without finishing this
        // activity. Otherwise the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFirst) {
                MainActivity.launchWithType(this, 1);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Dismisses the apply-success and invite dialogs when the screen leaves the foreground.
        super.onPause();
        if (successDialog != null) {
            successDialog.dismiss();
        }

        if (inviteDialog != null) {
            inviteDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        // Reloads everything on each resume, so coming back from another screen refreshes the
        // activity, the calendar and the stats.
        super.onResume();
        Log.i(TAG, "onResume: ");
        loadData();
    }

    /**
     * 创建二维码bitmap
     */
    public Bitmap createQrBitmap(String url) {
        // Returns null for an empty url. Otherwise it encodes a square QR of the m32 dimension
        // converted by dp2px, as UTF-8 at ErrorCorrectionLevel.H in black on white, and then
        // applies the logo drawable through watermarkBitmap.
        Bitmap qrBitmap = null;
        if (!TextHelper.isEmpty(url)) {
            int size = TextHelper.dp2px(this, ResourceUtils.getDimen(this, R.dimen.m32));
            qrBitmap = QrCodeUtil.encodeQrCode(url, size, size, "UTF-8"
                    , ErrorCorrectionLevel.H, "2", Color.BLACK, Color.WHITE);
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_qr_code);
            qrBitmap = QrCodeUtil.watermarkBitmap(qrBitmap, logo);
        }
        return qrBitmap;
    }

    @Override
    protected void onRetryLoad() {
        // Reloads after the base class handles a retry from its error page.
        super.onRetryLoad();
        loadData();

    }

    /**
     * Expects server time as yyyy-MM-dd HH:mm:ss; text without a space makes divider[1] throw. The
     * date half becomes the default repairTime, the time half becomes the time-of-day millis
     * compared with the sign window, and the whole value gives the today* fields and nowMillis. On
     * a parse failure the earlier values stay.
     */
    void initCurrentTime(String time) {
        curTime = time;
        String[] divider = time.split(" ");
        repairTime = divider[0];
        try {
            Date currentTimeOfDay = timeFormat.parse(divider[1]);  //设置一个当前时间Date
            nowTimeOfDayMillis = currentTimeOfDay.getTime();

            Date currentTime = dateTimeFormat.parse(time);//设置一个当前时间Date
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(currentTime);
            todayDay = currentCalendar.get(Calendar.DAY_OF_MONTH);         //当前天数
            todayMonth = currentCalendar.get(Calendar.MONTH);              //当前月份
            todayYear = currentCalendar.get(Calendar.YEAR);                //当前年份
            nowMillis = currentTime.getTime();                             //当前毫秒
        } catch (ParseException e) {
            Log.i(TAG, "initCurrentTime: 时间格式转换失败");
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.getInstance()
                .show(this, ResourceUtils.getString(this, R.string.ymj_loading));
    }

    //分享
    @Override
    public void onDismiss() {
        UMWeb web = buildShareWeb();
        if (web != null) {
            new ShareAction(this).withMedia(web)
                    .setCallback(this)
                    .setPlatform(SHARE_MEDIA.SINA).share();
        }
    }

    /**
     * 找下个月的第一个星期日的数值
     */
    private int findNextSunday(Calendar calendar) {
        // Moves the Calendar forward from day 1 until it reaches a Sunday and returns that day,
        // which is between 1 and 7. The Calendar is left on that day.
        int nextSunday = 1;
        calendar.set(Calendar.DATE, nextSunday);
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            nextSunday++;
            calendar.set(Calendar.DATE, nextSunday);
        }
        int year = calendar.get(Calendar.YEAR);    //年
        int month = calendar.get(Calendar.MONTH);    //月 从0开始
        Log.i(TAG, "nextSunday: day:" + nextSunday + ";month:" + month + ";year:" + year);
        return calendar.get(Calendar.DATE);
    }

    //申请成功邀请dialog
    AlertDialog successDialog = null;

    /**
     * Shown once after sign-up. Its confirm button dismisses it and opens showInviteDialog with
     * the same texts. Only the latest instance is kept in successDialog.
     */
    private void showApplySuccessDialog(String startDate, String endDate, String count) {
        if (successDialog != null) {
            successDialog.dismiss();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.view_dialog_apply_success, null, false);
        successDialog = new AlertDialog.Builder(this).setView(view).create();
        TextView describe = view.findViewById(R.id.apply_success_tv_describe);
        describe.setText(String.format(ResourceUtils.getString(this, R.string.ymj_early_dialog_apply_success_describe), startDate, endDate));
        TextView comfirm = view.findViewById(R.id.apply_success_tv_know);
        comfirm.setOnClickListener(v -> {
            if (successDialog != null) {
                successDialog.dismiss();
            }
            showInviteDialog(startDate, endDate, count);
        });
        successDialog.show();
    }

    AlertDialog inviteDialog = null;

    //邀请好友dialog
    private void showInviteDialog(String startDate, String endDate, String count) {
        // A full-screen invite dialog. count fills the invited number and also becomes the share
        // title, and shareUrl is the shared link.
        View view = LayoutInflater.from(this).inflate(R.layout.view_dialog_apply_success_invite, null, false);
        inviteDialog = new AlertDialog.Builder(this, R.style.Dialog_FullScreen).setView(view).create();
        TextView bottom = view.findViewById(R.id.invite_bottom_tv);
        bottom.setText(String.format(ResourceUtils.getString(this, R.string.ymj_early_dialog_apply_success_invite_bottom), startDate, endDate));
        TextView inviteCount = view.findViewById(R.id.invite_tv_num);//邀请人数
        inviteCount.setText(count);
        view.findViewById(R.id.invite_iv_cancle).setOnClickListener(v -> {
            if (inviteDialog != null) {
                inviteDialog.dismiss();
            }
        });
        view.findViewById(R.id.invite_btn).setOnClickListener(v -> {
            if (inviteDialog != null) {
                inviteDialog.dismiss();
            }
            //邀请好友
            ShareConfigBean configBean = new ShareConfigBean();
            configBean.setTitle(count);
            configBean.setUrl(shareUrl);
            ApplySuccessShareDialog.newInstance(configBean).showShareDialog(getSupportFragmentManager());
        });
        inviteDialog.show();
    }

    /**
     * Follows the same pattern as showDoubleDouDialog: it does nothing before an activity id
     * exists and dismisses any earlier instance. It also shows under the same fragment tag as the
     * double-bean dialog.
     */
    private void showRepairDialog(RepairProcessEntity entity) {
        if (activityCode <= 0) {
            return;
        }
        if (repairDialog != null) {
            try {
                repairDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        repairDialog = RepairDialog.newInstance(entity, activityCode + "");
        repairDialog.show(getSupportFragmentManager(), "doubleDouFragment");
        repairDialog.setRepairListener(new RepairDialogListener(this));
    }

    /**
     * startTime and endTime fill the first line of the apply-success dialog shown on the first
     * load after sign-up.
     */
    public static void start(Context context, String startTime, String endTime, boolean isFirst) {
        Intent intent = new Intent(context, EarlyPunchCardActivity.class);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("isFirst", isFirst);
        context.startActivity(intent);
    }


    /**
     * 上个月最后一个星期一
     */
    private int findLastMonday(Calendar calendar) {
        // Steps back from the month's last day to its Monday, which is always within the final
        // seven days. The Calendar is left on that day.
        int lastMonday = calendar.getActualMaximum(Calendar.DATE);
        calendar.set(Calendar.DATE, lastMonday);
        String maxDayMonth = dateTimeFormat.format(calendar.getTime());
        Log.i(TAG, "finalMonday: formatTime:" + maxDayMonth);
        while (lastMonday >= 0 && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            lastMonday--;
            calendar.set(Calendar.DATE, lastMonday);
        }
        return calendar.get(Calendar.DATE);
    }


    /**
     * Steps forward from day 1 to the first Monday and returns a day between 1 and 7. The Calendar
     * passed in is moved.
     */
    private int findFirstMonday(Calendar calendar) {
        // 该年的某月的第一个星期一是哪天
        int firstMonday = 1;
        // 先设置第1天
        calendar.set(Calendar.DATE, firstMonday);
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            firstMonday++;
            calendar.set(Calendar.DATE, firstMonday);
        }
        return calendar.get(Calendar.DATE);
    }

    /**
     * 处理当前活动
     *
     * @param data 活动数据
     */
    private void handleCurrentActivity(EarlyActivityEntity data) {
        // Applies the home reply. Users who have not applied are sent to EarlySignActivity, and
        // this screen finishes. Otherwise the steps run in a fixed order: server time, id and
        // links, sign list, repair-progress request, activity dates, calendar fields, title and
        // total, status, sign window, today's sign state and finally the grid. Each step reads
        // fields that the steps before it set.
        if (data == null) {
            return;
        }
        if (!data.isIs_apply()) {
            EarlySignActivity.start(this);
            finish();
            return;
        }
        UserPrefs.setActiveEarly(getApplicationContext(), data.isIs_apply());
        EarlyActivityEntity.ActivityBean activity = data.getActivity();
        if (activity != null) {
            initCurrentTime(data.getTime());//初始化当前时间
            activityCode = activity.getId();
            shareUrl = activity.getShare_url();
            inviteUrl = activity.getInvite_url();
            //分享
            EarlyActivityEntity.ShareInfoBean shareInfoBean = activity.getShare_info();
            share_title = shareInfoBean.getTitle();
            share_describe = shareInfoBean.getDescribe();

            if (data.getUser_activity() != null) {
                signs = data.getUser_activity().getSigns();   //用于日历打卡点亮时间
            }
            Log.i(TAG, "handleCurrentActivity: 获取补签进度条");
            presenter.checkProcessRepairCard2(String.valueOf(activity.getId()), Message.obtain(this));
            parseActivityDates(activity.getStart_date(), activity.getEnd_date());
            initCalendar();
            String formatDay = chineseDateFormat.format(endDate);
            if (!TextHelper.isEmpty(formatDay)) {
                String content_title = String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_title), formatDay);
                mContentTitle.setText(content_title);
            }
            //总的达标豆数量
            showTotalAmount(activity.getAll_amount());
            //1未开始 2签到中 3已结束
            status = Integer.parseInt(activity.getStatus());
            Log.i(TAG, "handleCurrentActivity: status：" + status);
            //根据活动时间和当前时间获取活动状态
            long activityStartMillis = startDate.getTime();
            // The end is inclusive through the end date's last millisecond: midnight plus
            // 86,400,000 minus 1. Example: noon on the end date is below that bound, so status is
            // 2.
            long activityEndMillis = endDate.getTime() + 86400000L - 1;
            if (nowMillis < activityStartMillis) {
                status = 1;
            } else if (nowMillis > activityEndMillis) {
                status = 3;
            } else {
                status = 2;
            }
            String endTime = activity.getSign_end_time();//签到结束小时分钟
            String startTime = activity.getSign_start_time();
            // Drops the last three characters, so 07:30:00 becomes 07:30 for display. The texts
            // must be at least three characters long.
            sign_start_time = startTime.substring(0, startTime.length() - 3);
            sign_end_time = endTime.substring(0, endTime.length() - 3);
            try {
                Log.i(TAG, "handleCurrentActivity: sign_start_time:" + sign_start_time);
                // These locals shadow the startDate and endDate fields; only the two millis values
                // leave this block.
                Date startDate = timeFormat.parse(startTime);
                Date endDate = timeFormat.parse(endTime);
                Log.i(TAG, "handleCurrentActivity: curTime:" + curTime);
                signStartMillis = startDate.getTime();        //签到开始毫秒
                signEndMillis = endDate.getTime();            //签到结束毫秒
                Log.i(TAG, "handleCurrentActivity: startTime:" + signStartMillis + "endtime:" + signEndMillis + ";curTime:" + (nowTimeOfDayMillis));
            } catch (ParseException e) {
                Log.i(TAG, "handleCurrentActivity: 时间转换失败");
            }
            handleSignStatus();
            updateCalendarAfterLoad(data);
            /**
             * 当前活动
             */
            EarlyActivityEntity.UserActivityBean userActivity = data.getUser_activity();
            if (userActivity != null) {
                beans = userActivity.getBeans();        //达标豆数量
                String multiple = userActivity.getMultiple();   // 倍数
                mDoubleBeansTitle.setText(String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_double_beans_title), multiple));
                mNumber.setText(String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_double_beans_num), beans));
                // This local status shadows the activity status field. A value of 2 shows the
                // red-packet icon, and any other value hides it.
                int status = userActivity.getRed_packet_status();// 2表示有红包
                if (status == 2) {
                    mIvRedPackage.setVisibility(View.VISIBLE);
                } else {
                    mIvRedPackage.setVisibility(View.GONE);
                }
            }
            boolean isApply = data.isIs_apply();//true 成功
            String end = getIntent().getStringExtra("endTime");
            String start = getIntent().getStringExtra("startTime");
            // Clearing the pref means the apply-success dialog appears at most once. The intent's
            // startTime and endTime form its date line, and the sign window forms its time line.
            isFirst = UserPrefs.getBooleanValue(this, "isFirst");
            if (isApply && isFirst) {
                UserPrefs.setBooleanValue(this, "isFirst", false);
                String apply_start = start + "-" + end;
                String apply_end = activity.getSign_start_time() + "-" + activity.getSign_end_time();
                showApplySuccessDialog(apply_start, apply_end, String.valueOf(activity.getAll_count()));
            }
        }
    }

    /**
     * 活动是否跨月份
     */
    private void updateSpansMonths(int startYear, int endYear, int startMonth, int endMonth) {
        if (startYear == endYear && startMonth == endMonth) {
            spansMonths = false;
        } else {
            spansMonths = true;   //活动跨月份
        }
    }

    /**
     * 更新双倍达标豆信息
     */
    private void updateDoubleBeans(EarlyActivityEntity data) {
        // Writes the same multiple and bean texts as the home reply's user-activity block, but
        // leaves the red-packet icon as it is.
        EarlyActivityEntity.UserActivityBean userActivity = data.getUser_activity();
        if (userActivity != null) {
            beans = userActivity.getBeans();        //达标豆数量
            String multiple = userActivity.getMultiple();   // 倍数
            mDoubleBeansTitle.setText(String.format(ResourceUtils.getString(this, R.string.ymj_early_content_double_beans_title), multiple));
            mNumber.setText(String.format(ResourceUtils.getString(this, R.string.ymj_early_content_double_beans_num), beans));
        }
    }

    /**
     * 日历条目点击
     */
    @Override
    public void accept(CalendarEntity entity) {
        // Handles a grid tap. It stops the countdown, records the tapped date as repairTime, sets
        // the bottom panel and punchAction from the cell's sign_type, and then marks only the
        // matching cell as selected.
        runOnUiThread(() -> {
            selectedEntity = entity;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            long startTime = System.currentTimeMillis();
            Log.i(TAG, "run: " + startTime);
            //算出补签日期
            StringBuilder repairDate = new StringBuilder();    // 补签的日期
            // Builds yyyy-MM-dd with a zero-padded, 1-based month and a zero-padded day. Example:
            // month index 2 and cell text 7 give the tail -03-07.
            int year = entity.getYear();
            repairDate.append(year);
            repairDate.append("-");
            int month = entity.getMonth();
            int monthShow = month + 1;
            if (monthShow < 10) {
                repairDate.append("0" + monthShow);
            } else {
                repairDate.append(monthShow);
            }
            repairDate.append("-");
            int day = Integer.parseInt(entity.getValue());
            if (day < 10) {
                repairDate.append("0" + entity.getValue());
            } else {
                repairDate.append(entity.getValue());
            }
            repairTime = repairDate.toString();
            Log.i(TAG, "onClick: repairTime:" + repairTime);
            long current1 = System.currentTimeMillis();
            Log.i(TAG, "run:current1:" + current1);
            //判断选中日期的签到状态
            if (entity.isContainerSign()) {
                // Only activity days react; padding cells just hide the get-up panel.
                int signType = entity.getSign_type();
                if (entity.getYear() == todayYear && entity.getMonth() == todayMonth && entity.getValue().equals(String.valueOf(todayDay))) {//点击的日期是当天
                    // Today in an unsigned state (1, 5 or 6) requests the server time again. The
                    // what-57 reply reruns initCurrentTime and handleSignStatus, which restarts
                    // the countdown cancelled above.
                    switch (signType) {
                        case 1:
                        case 6:
                        case 5:
                            /**
                             * 获取当前时间
                             */
                            presenter.getCurrentTime2(Message.obtain(EarlyPunchCardActivity.this));
                            break;
                        default:     //当天已打卡
                            mGetUp.setVisibility(View.VISIBLE);
                            Log.i(TAG, " 1233 -- onTick: visible");
                            mBtnPunchCard.setVisibility(View.GONE);
                            String getUpStr = entity.getSign_time();
                            String[] timeDivider = getUpStr.split(" ");
                            if (timeDivider.length >= 2) {
                                String getUpDate = String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_get_up_time), timeDivider[1]);
                                mGetUpTime.setText(getUpDate);
                            }
                            break;
                    }
                } else {
                    switch (signType) {
                        // An unsigned past day offers a repair (action 2) when a card is ready, or
                        // a repair-card search (action 3) when none is.
                        case 8:
                            mGetUp.setVisibility(View.VISIBLE);
                            Log.i(TAG, " 1244 -- onTick: visible");
                            mBtnPunchCard.setVisibility(View.VISIBLE);
                            String dateGetUP = String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_get_up_time_no_signed), sign_start_time, sign_end_time);
                            mGetUpTime.setText(dateGetUP);
                            if (repairAvailable) {//可补签
                                punchAction = 2;//补签
                                mBtnPunchCard.setText(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_repair));
                            } else {
                                punchAction = 3;//获取补签卡
                                mBtnPunchCard.setText(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_repair_get));
                            }
                            break;
                        case 2:    //点击日期已签到情况操作显示
                            mGetUp.setVisibility(View.VISIBLE);
                            Log.i(TAG, " 1256 -- onTick: visible");
                            mBtnPunchCard.setVisibility(View.GONE);
                            String getUpStr = entity.getSign_time();
                            String[] timeDivider = getUpStr.split(" ");
                            if (timeDivider.length >= 2) {
                                String getUpDate = String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_get_up_time), timeDivider[1]);
                                mGetUpTime.setText(getUpDate);
                            }
                            break;
                        case 3:    //点击日期为补签
                            mGetUp.setVisibility(View.VISIBLE);
                            Log.i(TAG, " 1265 -- onTick: visible");
                            mBtnPunchCard.setVisibility(View.GONE);
                            // Shows the repaired day as MM.dd together with the time part of
                            // sign_time.
                            String repairedDate = entity.getSign_time();
                            if (!TextHelper.isEmpty(repairedDate)) {
                                timeDivider = repairedDate.split(" ");
                                if (timeDivider.length >= 2) {
                                    try {
                                        Date signed = dateFormat.parse(timeDivider[0]);
                                        String format = shortDateFormat.format(signed);
                                        Log.i(TAG, "onClick: format:" + format);
                                        String repairTime = String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_repair_time), format + "\t" + "\t" + timeDivider[1]);
                                        mGetUpTime.setText(repairTime);
                                    } catch (ParseException e) {
                                        Log.i(TAG, "onClick:时间格式转换异常");
                                    }
                                }
                            }
                            break;
                        case 0:    //点击日期未点亮
                            mGetUp.setVisibility(View.GONE);
                            break;
                    }
                }
            } else {
                mGetUp.setVisibility(View.GONE);
            }
            Log.i(TAG, "run: current2:" + System.currentTimeMillis());
            if (adapter != null) {
                List<CalendarEntity> list = adapter.getValues();
                // Selection matches on year, month and cell text, so only cells equal to the
                // tapped one on all three stay selected.
                for (int i = 0, size = list.size(); i < size; i++) {
                    CalendarEntity listItem = list.get(i);
                    if (listItem.getYear() == entity.getYear() && listItem.getMonth() == entity.getMonth() && listItem.getValue().equals(entity.getValue())) {
                        listItem.setSelected(true);
                    } else {
                        listItem.setSelected(false);
                    }
                }
                adapter.setValues(list);
            }
            Log.i(TAG, "run: current3:" + System.currentTimeMillis());
        });
    }


    @Override
    public void handleMessage(@NonNull Message message) {
        // Every reply first hides the loading dialog. A home reply (50) rebuilds the grid from
        // scratch: it clears the list, adds the week titles, runs handleCurrentActivity and then
        // hands the list to the adapter.
        hideLoading();
        switch (message.what) {
            case 50://首页
                long startTime = System.currentTimeMillis();
                // The list is cleared before the titles go in, so the titles always take the
                // grid's first row.
                calendarEntities.clear();
                addWeekTitles();
                mData = (EarlyActivityEntity) message.obj;
                handleCurrentActivity(mData);
                if (adapter != null) {
                    adapter.setValues(calendarEntities);
                }
                if (doubleDouDialog != null) {
                    doubleDouDialog.updateData(mData);
                }
                long endTime = System.currentTimeMillis();
                Log.i(TAG, "handleMessage: startTime:" + startTime + ";endTime:" + endTime);
                break;
            case 51://战况:接口请求更新
                FightStateEntity entity = (FightStateEntity) message.obj;
                updateFightState(entity);
                break;
            case 54://补卡签到成功
                // A repair sign succeeded; onPunchSuccess resets the repair state and updates the
                // grid.
                hideLoading();
                onPunchSuccess((EarlySignEntity) message.obj);
                break;
            case 1000://失败通用
                Log.i(TAG, "handleMessage: failure");
                hideLoading();
                // On failure, arg1 carries the error code and obj carries the message text.
                int errorType = message.arg1;
                String errorMessage = (String) message.obj;
                handleFailureType(errorType, errorMessage);
                break;
            case 57:  //获取当前时间
                CurrentTimeEntity timeEntity = (CurrentTimeEntity) message.obj;
                String currentTime = timeEntity.getTime();
                // A fresh server time recomputes today's sign state and the bottom panel.
                initCurrentTime(currentTime);
                handleSignStatus();
                break;
            case 53:
                ToastUtils2.show(this, ResourceUtils.getString(this, R.string.ymj_early_toast_punch_card_success));
                // A normal sign succeeded. The countdown is stopped before the grid and panel are
                // updated.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                EarlySignEntity signEntity = (EarlySignEntity) message.obj;
                handlePunchCardSuccess(signEntity);
                break;
            case 52: //补签进度
                CheckProcessRepairCardEntity repairEntity = (CheckProcessRepairCardEntity) message.obj;
                // A repair card is ready when the required total is non-zero and fully reached.
                // Example: a total of 3 with a count of 3 gives a repair (action 2), while a count
                // of 2, or a total of 0, gives a search (action 3).
                count = repairEntity.getCount();
                totalRepairCount = repairEntity.getTotal_count();
                // getNumber is parsed with Integer.valueOf, so non-numeric text throws.
                number = Integer.valueOf(repairEntity.getNumber());
                if (signStatus == 3 && status != 1) {    //签到时间已过且活动已开始 显示补签
                    mGetUp.setVisibility(View.VISIBLE);
                    Log.i(TAG, " 967 -- onTick: visible");
                    mBtnPunchCard.setVisibility(View.VISIBLE);

                    if (totalRepairCount != 0 && totalRepairCount == count) {//补签进度已完成
                        repairAvailable = true;
                        punchAction = 2;//补签卡
                        String dateGetUP = String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_get_up_time_no_signed), sign_start_time, sign_end_time);
                        mGetUpTime.setText(dateGetUP);
                        mBtnPunchCard.setText(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_repair));
                    } else {
                        repairAvailable = false;
                        punchAction = 3;//获取补签卡
                        String dateGetUP = String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_get_up_time_no_signed), sign_start_time, sign_end_time);
                        mGetUpTime.setText(dateGetUP);
                        mBtnPunchCard.setText(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_repair_get));
                    }
                }
                break;
            case 55:  //获取红包-成功
                // Binds the received red packet into the builder when one exists, stops its
                // animation and sets MeFragment.pendingRefresh to 1.
                redPage = (RedPageEntity) message.obj;
                if (redPageBuilder != null) {
                    redPageBuilder.bind(redPage);
                }

                if (presenter != null) {
                    redPageBuilder.stopAnimation();
                }
                try {
                    MeFragment.pendingRefresh = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 56://获取红包-失败
                if (presenter != null) {
                    redPageBuilder.stopAnimation();
                }
                showMessage(message.obj + "");
                break;
            case 58://更新双倍达标豆
                // A refreshed activity reply updates the double-bean dialog and texts without
                // rebuilding the calendar.
                mData = (EarlyActivityEntity) message.obj;
                if (doubleDouDialog != null) {
                    doubleDouDialog.updateData(mData);
                }
                updateDoubleBeans(mData);
                break;
            case 59:
                hideLoading();
                // Opens the repair dialog with the progress entity from the reply.
                showRepairDialog((RepairProcessEntity) message.obj);
                break;
            case 60:
                hideLoading();
                showMessage(message.obj + "");
                break;
        }
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_early_punch_card;
    }

    @Nullable
    @Override
    public IPresenter createPresenter() {
        // No presenter is handed to the base class; loadData creates MinePresenter itself.
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    void loadData() {
        Log.i(TAG, "initData: ");
        // The formatters are rebuilt first, because the replies parse with them. A new
        // MinePresenter then sends the home request and the battle-state request, each with its
        // own Message.
        initFormats();
        showLoading();
        presenter = new MinePresenter(ResourceUtils.getMineModel(this), this, new RxPermissions(this));
        presenter.getEarlyActivity2(Message.obtain(this));   //首页
        presenter.getFightState2(Message.obtain(this));      //战况
    }

    void initFormats() {
        // yyyy-MM-dd HH:mm:ss is for server timestamps, yyyy.MM.dd for activity dates, MM月dd日 for
        // titles, HH:mm:ss for the sign window, yyyy-MM-dd for sign dates and MM.dd for short
        // display.
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dotDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        chineseDateFormat = new SimpleDateFormat("MM月dd日");
        hourMinuteFormat = new SimpleDateFormat("HH:mm");
        timeFormat = new SimpleDateFormat("HH:mm:ss");  //计时使用
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        shortDateFormat = new SimpleDateFormat("MM.dd");
    }

    final void useRepairCard(String time) {
        // Sends no request when time is empty or the presenter is not yet created.
        if (!TextHelper.isEmpty(time) && presenter != null) {
            presenter.useRepairCard2(String.valueOf(activityCode), time, Message.obtain(this));
        }
    }

    private void handleFailureType(int errorType, String errorMessage) {
        // Codes 501 to 505 are only logged. Any other code shows the no-network page when the
        // message contains the no-net text, or the not-found page otherwise, and toasts the
        // message.
        switch (errorType) {
            case 505:
                Log.i(TAG, "handleFailureType: 获取当前时间失败：msg：" + errorMessage);
                break;
            case 501:
                Log.i(TAG, "handleFailureType: 获取战况信息失败：msg：" + errorMessage);
                break;
            case 502:
                Log.i(TAG, "handleFailureType: 获取补签卡进度失败：msg：" + errorMessage);
                break;
            case 503:
                Log.i(TAG, "handleFailureType: 正常打卡失败：msg：" + errorMessage);
                break;
            case 504:
                Log.i(TAG, "handleFailureType: 补卡签到失败：msg：" + errorMessage);
                break;
            default:
                Log.i(TAG, "handleFailureType: message:" + errorMessage);
                if (errorMessage.contains(ResourceUtils.getString(this, R.string.ymj_code_nonet))) {
                    showNoNetworkPage();
                } else {
                    showPageNotFound();
                }
                ToastUtils2.show(this, errorMessage);
                break;
        }
    }

    private void showTotalAmount(String total) {
        // Left-pads the amount into five digit boxes. Example: 356 shows as 0 0 3 5 6. Empty text
        // or more than five characters leaves the boxes unchanged.
        if (!TextHelper.isEmpty(total)) {
            char[] allAmount = total.toCharArray();
            int len = allAmount.length;
            switch (len) {
                case 5:
                    mWan.setText(String.valueOf(allAmount[0]));
                    mQian.setText(String.valueOf(allAmount[1]));
                    mBai.setText(String.valueOf(allAmount[2]));
                    mTen.setText(String.valueOf(allAmount[3]));
                    mGe.setText(String.valueOf(allAmount[4]));
                    break;
                case 4:
                    mWan.setText("0");
                    mQian.setText(String.valueOf(allAmount[0]));
                    mBai.setText(String.valueOf(allAmount[1]));
                    mTen.setText(String.valueOf(allAmount[2]));
                    mGe.setText(String.valueOf(allAmount[3]));
                    break;
                case 3:
                    mWan.setText("0");
                    mQian.setText("0");
                    mBai.setText(String.valueOf(allAmount[0]));
                    mTen.setText(String.valueOf(allAmount[1]));
                    mGe.setText(String.valueOf(allAmount[2]));
                    break;
                case 2:
                    mWan.setText("0");
                    mQian.setText("0");
                    mBai.setText("0");
                    mTen.setText(String.valueOf(allAmount[0]));
                    mGe.setText(String.valueOf(allAmount[1]));
                    break;
                case 1:
                    mWan.setText("0");
                    mQian.setText("0");
                    mBai.setText("0");
                    mTen.setText("0");
                    mGe.setText(String.valueOf(allAmount[0]));
                    break;
            }
        }
    }

    private void updateCalendarAfterLoad(EarlyActivityEntity data) {
        // Without user_activity, the grid holds only the week titles.
        if (data.getUser_activity() != null) {
            //非空时进行日历类初始化
            if (spansMonths) {
                buildCrossMonthCalendar();
            } else {
                buildSameMonthCalendar();
            }
        }
    }

    private void onPunchSuccess(EarlySignEntity value) {
        // repairAvailable goes false with action 3, so a further tap searches for a card until a
        // later progress reply reports one ready.
        punchAction = 3;     //补签成功后按钮恢复为获取补签卡
        repairAvailable = false;
        showRepairSuccessDialog();
        //更新日历 显示及打卡状态
        handlePunchCardSuccess(value);
    }

    private void updateFightState(FightStateEntity entity) {
        // Null replies are ignored. successRate drives the progress bar, and both rates get a %
        // suffix in the texts.
        if (entity != null) {
            boolean today = entity.isIs_today();
            if (mTvTitle != null) {
                if (today) {
                    mTvTitle.setText(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_situation_title_today));//今日战况
                } else {
                    mTvTitle.setText(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_situation_title));// 早起战况
                }
            }

            int failCount = entity.getFail_count();
            int successCount = entity.getSuccess_count();
            int failureRate = entity.getFailure_rate();
            int successRate = entity.getSuccess_rate();
            mTvSigning.setText(String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_situation_insisting)
                    , String.valueOf(successCount), String.valueOf(successRate + "%")));// 坚持早起
            mTvFailure.setText(String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_situation_finish)
                    , String.valueOf(failCount), String.valueOf(failureRate + "%")));//未达标
            mSituationPb.setDefaultPercent(successRate);
        }
    }

    private void handlePunchCardSuccess(EarlySignEntity value) {
        // Shows a new sign in the open grid without reloading it. An empty created_at leaves
        // everything unchanged.
        if (TextHelper.isEmpty(value.getCreated_at())) {
            return;
        }
        String[] timeDivider = value.getCreated_at().split(" ");
        //更新日历 显示及打卡状态
        mGetUp.setVisibility(View.VISIBLE);
        Log.i(TAG, " 1238 -- onTick: visible");
        mBtnPunchCard.setVisibility(View.GONE);
        if (timeDivider.length >= 2) {
            String getUpData = String.format(ResourceUtils.getString(EarlyPunchCardActivity.this, R.string.ymj_early_content_get_up_time), timeDivider[1]);
            mGetUpTime.setText(getUpData);
        }
        //显示每日签到状态
        try {
            Date signDate = dateFormat.parse(value.getSign_date());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(signDate);
            int signMonth = calendar.get(Calendar.MONTH);
            int signDay = calendar.get(Calendar.DAY_OF_MONTH);
            int signYear = calendar.get(Calendar.YEAR);
            // A sign on the activity's last day, matched by month and day, walks the whole list.
            // Today's cell becomes type 4 and selected, and every other activity cell still at
            // type 8 turns to 0.
            if (signMonth == endDate.getMonth() && signDay == endDate.getDate()) {
                if (adapter != null) {
                    List<CalendarEntity> baseList = adapter.getValues();
                    for (int i = 0, size = baseList.size(); i < size; i++) {
                        CalendarEntity listItem = baseList.get(i);
                        if (listItem.isContainerSign()) {
                            if (todayMonth == listItem.getMonth() && todayDay == Integer.valueOf(listItem.getValue())) {
                                listItem.setSign_time(value.getCreated_at());
                                listItem.setSign_type(4);
                                listItem.setSelected(true);
                            } else if (listItem.getSign_type() == 8) {
                                listItem.setSign_type(0);
                            }
                        }
                    }
                    adapter.setValues(baseList);
                }
            } else {
                // Any other date builds a detached cell and passes it to
                // adapter.setSelectedEntity. Its type is 3 when the signed date is not today and
                // matches the last tapped cell, and 4 otherwise.
                CalendarEntity calendarEntity = new CalendarEntity();
                int signType = 4;
                boolean isSelected = false;
                if ((signYear != todayYear || signMonth != todayMonth || signDay != todayDay)
                        && (selectedEntity != null) && (signYear == selectedEntity.getYear())
                        && signMonth == selectedEntity.getMonth()
                        && (signDay == Integer.parseInt(selectedEntity.getValue()))) {
                    signType = 3;
                    signYear = selectedEntity.getYear();
                    isSelected = selectedEntity.isSelected();
                }
                calendarEntity.setContainerSign(true);
                calendarEntity.setMonth(signMonth);
                calendarEntity.setYear(signYear);
                calendarEntity.setValue(String.valueOf(signDay));
                calendarEntity.setSign_time(value.getCreated_at());
                calendarEntity.setSign_type(signType);
                calendarEntity.setSelected(isSelected);
                calendarEntity.setWeekTitle(false);
                // This second call overrides the one above, so the cell passed on is always
                // selected.
                calendarEntity.setSelected(true);
                if (adapter != null) {
                    adapter.setSelectedEntity(calendarEntity);
                }
            }
        } catch (ParseException e) {
            Log.i(TAG, "handlePunchCardSuccess: 时间格式转换异常");
        }
    }

    @Override
    protected void onRewardResult(boolean result, String adCode) {
        // A granted double-bean reward raises the dialog's sign count and requests the activity
        // list again. A granted repair-card reward calls repairOnce on the open repair dialog.
        // Results that are not granted do nothing.
        switch (adCode) {
            case "YOUR_DOUBLE_BEAN_AD_CODE":
                if (result) {
                    if (doubleDouDialog != null) {
                        doubleDouDialog.incrementSignCount();
                    }
                    presenter.getEarlyActivityList(Message.obtain(this));
                }
                break;
            case "YOUR_REPAIR_CARD_AD_CODE":
                if (result && repairDialog != null) {
                    repairDialog.repairOnce();
                }
                break;
        }
    }
}
