/*
 * Runs the early-rise check-in screen against the test backend, with the server clock moved to
 * chosen days and times of a Monday-to-Sunday period. Each test joins a fresh phone, opens the
 * screen through card, then clicks buttons, calendar cells and dialog rows. It checks texts,
 * calendar marks, dialogs and started activities. The calendar helpers read the adapter's cells:
 * the first seven are weekday headings, and later cells carry year, zero-based month and day text.
 * Most tests place their clock a different number of weeks ahead, and later plus idleFor advance
 * server and looper time together to cross the sign window's edges.
 */
package cn.garnetor.goal.early;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.PunchCard.adapter.CalenderAdapter;
import cn.garnetor.goal.mvp.PunchCard.ui.EarlyPunchCardActivity;
import cn.garnetor.goal.mvp.common.model.entity.CalendarEntity;
import cn.garnetor.goal.mvp.common.utils.ClipboradUtil;
import cn.garnetor.goal.mvp.common.widget.dilog.early.EarlyShareInviteDialogFragment;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;
import cn.garnetor.goal.mvp.promotion.early.ui.activity.EarlySignPayActivity;
import me.jessyan.art.mvp.Message;

import static android.os.Looper.getMainLooper;
import static java.time.DayOfWeek.MONDAY;
import static java.time.DayOfWeek.SUNDAY;
import static java.time.DayOfWeek.WEDNESDAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The check-in page, repair cards, double beans, the red packet, share and invite. */
public class EarlyPunchCardTest extends EarlyTestBase {

    /** The check-in page as EarlyPunchCardActivity.start(context) opens it, loaded. */
    private static EarlyPunchCardActivity card() {
        // Opened with a plain intent and set up, then polled until both the title and the signing
        // summary have text, the sign that the screen's data arrived; idle then runs what was
        // posted with it.
        EarlyPunchCardActivity e = open(EarlyPunchCardActivity.class, new Intent(app(), EarlyPunchCardActivity.class)).get();
        waitFor(() -> text(e, R.id.early_content_title).length() > 0 && text(e, R.id.early_situation_tv_signing).length() > 0);
        idle();
        return e;
    }

    private static List<CalendarEntity> cells(EarlyPunchCardActivity e) {
        return ((CalenderAdapter) ((RecyclerView) e.findViewById(R.id.calendar_view)).getAdapter()).getValues();
    }

    /** The position of that day of this period in the calendar. */
    private static int at(EarlyPunchCardActivity e, LocalDate day) {
        // Starts at 7 to skip the headings. A cell matches only if it belongs to the period, its
        // zero-based month plus one equals the day's month and its text is the day number. This
        // tells the same day number apart when a period spans two months.
        List<CalendarEntity> cells = cells(e);
        for (int i = 7; i < cells.size(); i++) {
            CalendarEntity c = cells.get(i);
            if (c.isContainerSign() && c.getMonth() + 1 == day.getMonthValue() && c.getValue().equals("" + day.getDayOfMonth())) return i;
        }
        // Failing loudly here keeps a wrong date from passing silently through later lookups.
        throw new AssertionError("no cell " + day);
    }

    private static View cell(EarlyPunchCardActivity e, LocalDate day) {
        // The cell must be laid out; otherwise findViewHolderForAdapterPosition gives null and
        // reading itemView throws.
        return ((RecyclerView) e.findViewById(R.id.calendar_view)).findViewHolderForAdapterPosition(at(e, day)).itemView;
    }

    private static String mark(EarlyPunchCardActivity e, LocalDate day) {
        return ((TextView) cell(e, day).findViewById(R.id.item_calendar_tv_sign)).getText().toString();
    }

    private static DialogFragment dialog(EarlyPunchCardActivity e, String tag) {
        // Waits until a fragment with the tag is registered, then idles so its dialog exists
        // before the caller reads getDialog.
        waitFor(() -> e.getSupportFragmentManager().findFragmentByTag(tag) != null);
        idle();
        return (DialogFragment) e.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static LocalDate day(EarlyPunchCardActivity e, int i) {
        CalendarEntity c = cells(e).get(i);
        // Rebuilds a date from a cell by adding one to the zero-based month; heading cells hold no
        // number, so callers pass 7 or later.
        return LocalDate.of(c.getYear(), c.getMonth() + 1, Integer.parseInt(c.getValue()));
    }

    @Test
    public void checkInInsideTheWindowMarksToday() {
        // Moving to the 15th and then to that week's Wednesday puts Monday between the 9th and
        // 15th and Sunday between the 15th and 21st, so the period never crosses a month.
        LocalDate today = LocalDate.now().plusMonths(3).withDayOfMonth(15).with(WEDNESDAY);    // a period inside one month
        // 07:00 lies inside the 06:00-08:00 window that at configures.
        at(today.atTime(7, 0));
        join("13900000201");
        EarlyPunchCardActivity e = card();

        // Cells 0 and 6 are the Monday and Sunday headings, cell 7 is the period's Monday, and
        // exactly seven cells belong to the period.
        assertEquals("一", cells(e).get(0).getValue());
        assertEquals("日", cells(e).get(6).getValue());
        assertEquals(MONDAY, day(e, 7).getDayOfWeek());
        assertEquals(7, cells(e).stream().filter(CalendarEntity::isContainerSign).count());
        // The five digit views are joined into one five-character string so a single assertion
        // covers every position.
        assertEquals("00005", text(e, R.id.challenge_wan) + text(e, R.id.challenge_qian) + text(e, R.id.challenge_bai)
                + text(e, R.id.challenge_ten) + text(e, R.id.challenge_ge));
        assertEquals("坚持早起 0人（0%）", text(e, R.id.early_situation_tv_signing));
        assertEquals("打卡时间：06:00-08:00", text(e, R.id.early_content_calendar_get_up_time));
        assertEquals("打卡", text(e, R.id.early_content_calendar_btn_punch_card));

        // After the click the success toast is polled for, then idle lets the calendar redraw
        // before today's cell is read.
        e.findViewById(R.id.early_content_calendar_btn_punch_card).performClick();
        waitFor(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertEquals("今", mark(e, today));
        assertEquals(View.GONE, e.findViewById(R.id.early_content_calendar_btn_punch_card).getVisibility());
        // The shown time starts with 07:00, the time the server clock was set to.
        assertTrue(text(e, R.id.early_content_calendar_get_up_time).startsWith("今日起床时间：07:00"));
    }

    @Test
    public void onThePeriodsLastDayTheWindowStillChecksIn() {
        // Sunday is the period's last day, and at 07:00 the window there still accepts a check-in.
        LocalDate sunday = at(7, SUNDAY, LocalTime.of(7, 0));
        join("13900000208");
        EarlyPunchCardActivity e = card();
        assertEquals("打卡", text(e, R.id.early_content_calendar_btn_punch_card));
        e.findViewById(R.id.early_content_calendar_btn_punch_card).performClick();
        waitFor(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertEquals("今", mark(e, sunday));
    }

    @Test
    public void acrossTheNewYearMissedDaysShowAndTheWindowOpensOnToday() {
        LocalDate newYear = LocalDate.of(LocalDate.now().getYear() + 2, 1, 1);
        while (newYear.getDayOfWeek() == MONDAY) newYear = newYear.plusYears(1);    // its period starts in December
        // With January 1 not a Monday, the Monday of its week lies in December, so this period
        // spans two months and two years.
        LocalDate today = newYear.with(SUNDAY);
        // Joining at 05:00, then moving to 15 seconds before 06:00, leaves today unchecked with
        // the window about to open.
        at(today.atTime(5, 0));
        join("13900000207");
        at(today.atTime(5, 59, 45));
        EarlyPunchCardActivity e = card();
        assertEquals(MONDAY, day(e, 7).getDayOfWeek());    // Monday first in both months
        assertEquals(SUNDAY, day(e, cells(e).size() - 1).getDayOfWeek());
        // The December day before New Year must carry type 8, and today type 5 while the window is
        // still 15 seconds off.
        assertEquals(8, cells(e).get(at(e, newYear.minusDays(1))).getSign_type());
        assertEquals(5, cells(e).get(at(e, today)).getSign_type());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));    // the window opens at 06:00
        // Twenty simulated seconds carry the screen past 06:00, and today's type must then be 1.
        assertEquals(1, cells(e).get(at(e, today)).getSign_type());
    }

    @Test
    public void windowEndTurnsTheButtonToRepairAndACardRepairsToday() {
        LocalDate today = at(2, WEDNESDAY, LocalTime.of(7, 0));
        join("13900000202");
        // Joining at 07:00 first, then opening the screen 15 seconds before 08:00, leaves the
        // button still offering check-in.
        at(today.atTime(7, 59, 45));
        EarlyPunchCardActivity e = card();
        assertEquals("打卡", text(e, R.id.early_content_calendar_btn_punch_card));
        // later moves the server 20 seconds past the window's end, and idleFor runs the screen's
        // countdown over the same span; both are needed for the button text to change.
        later(Duration.ofSeconds(20));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));    // the countdown to 08:00 runs out
        assertEquals("获取补签卡", text(e, R.id.early_content_calendar_btn_punch_card));

        // Three videos recorded with true before the dialog opens fill the repair progress to 3/3.
        for (int i = 0; i < 3; i++) server.videoWatched("13900000202", true);
        e.findViewById(R.id.early_content_calendar_btn_punch_card).performClick();
        // The repair dialog is found under the same tag that the double-bean dialog uses.
        Dialog repair = dialog(e, "doubleDouFragment").getDialog();
        assertEquals("3/3", ((TextView) repair.findViewById(R.id.repair_tv_progress)).getText().toString());
        repair.findViewById(R.id.repair_btn).performClick();
        // Waits until the latest dialog is the success one, recognised by its title view.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.apply_success_tv_title) != null);
        idle();
        assertEquals("补卡成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.apply_success_tv_title)).getText().toString());
        assertEquals("今", mark(e, today));
    }

    @Test
    public void aRewardVideoCompletesTheRepairCardForAMissedDay() {
        // 09:00 is past the window, and with(MONDAY) gives the Monday of that same week, a day
        // already missed.
        LocalDate monday = at(3, WEDNESDAY, LocalTime.of(9, 0)).with(MONDAY);
        join("13900000203");
        // Two videos recorded beforehand make the dialog open at 2/3.
        server.videoWatched("13900000203", true);
        server.videoWatched("13900000203", true);
        EarlyPunchCardActivity e = card();

        // Selecting the missed Monday switches the main button to the repair text.
        cell(e, monday).performClick();
        idle();
        assertEquals("获取补签卡", text(e, R.id.early_content_calendar_btn_punch_card));
        e.findViewById(R.id.early_content_calendar_btn_punch_card).performClick();
        Dialog repair = dialog(e, "doubleDouFragment").getDialog();
        TextView progress = repair.findViewById(R.id.repair_tv_progress);
        TextView button = repair.findViewById(R.id.repair_btn);
        assertEquals("2/3", progress.getText().toString());
        assertEquals("看完3个视频即可获得补签卡", ((TextView) repair.findViewById(R.id.repair_describe)).getText().toString());

        // Errors RxJava cannot deliver are collected instead of crashing, so the last check can
        // prove none came from the progress answer landing after the dialog closed.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        server.videoWatched("13900000203", true);    // the ad network reports the video the user is about to watch
        button.performClick();
        idle();    // the video plays and rewards; the progress answer is still on its way
        // Progress and both buttons must update from the reward alone, ahead of the server's
        // answer.
        assertEquals("3/3", progress.getText().toString());
        assertEquals("查看更多", button.getText().toString());
        assertEquals("立即补卡", text(e, R.id.early_content_calendar_btn_punch_card));
        button.performClick();
        e.getSupportFragmentManager().executePendingTransactions();    // closed before the progress answer lands
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.apply_success_tv_title) != null);
        idle();
        // Reset before asserting, so a failure does not leave this handler installed for other
        // tests.
        RxJavaPlugins.reset();
        assertEquals("[]", crashes.toString());
        assertEquals("补", mark(e, monday));
    }

    @Test
    public void doubleBeanTasksWatchInviteAndChallenge() {
        at(4, WEDNESDAY, LocalTime.of(7, 0));
        join("13900000204");
        // The double-bean test records videos with false, where the repair tests pass true.
        server.videoWatched("13900000204", false);
        server.videoWatched("13900000204", false);
        EarlyPunchCardActivity e = card();
        assertEquals("达标豆已翻1倍", text(e, R.id.double_bean_title));

        e.findViewById(R.id.double_bean_btn).performClick();
        Dialog beans = dialog(e, "doubleDouFragment").getDialog();
        RecyclerView rows = beans.findViewById(R.id.rcy_early_douledou);
        // Polls until all three rows are laid out and the video row shows 2/3, since the rows fill
        // in after the dialog appears.
        waitFor(() -> rows.getChildCount() == 3 && ((TextView) rows.getChildAt(1).findViewById(R.id.early_invite_title)).getText().toString().contains("2/3"));
        // Row order is fixed: invite first, video second, challenge third.
        assertEquals("邀请好友报名（0/1）", ((TextView) rows.getChildAt(0).findViewById(R.id.early_invite_title)).getText().toString());
        assertEquals("连续参加挑战（1/2）", ((TextView) rows.getChildAt(2).findViewById(R.id.early_invite_title)).getText().toString());

        server.videoWatched("13900000204", false);   // the ad network reports the video
        // The third video completes the video task; both the page title and the row's button must
        // change before the count line is read.
        rows.getChildAt(1).findViewById(R.id.early_invite_btn).performClick();
        TextView video = rows.getChildAt(1).findViewById(R.id.early_invite_btn);
        waitFor(() -> text(e, R.id.double_bean_title).equals("达标豆已翻2倍") && video.getText().toString().equals("已完成"));
        idle();
        assertEquals("当前0个达标豆，已翻2倍", ((TextView) beans.findViewById(R.id.tv_double_dou_num)).getText().toString());

        // The challenge row leads to the sign-up payment page.
        rows.getChildAt(2).findViewById(R.id.early_invite_btn).performClick();
        assertEquals(EarlySignPayActivity.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
        // Comparing against the ShareAction opened before shows that the invite row opened a new
        // share board.
        ShareAction before = ShareAction.lastOpened();
        rows.getChildAt(0).findViewById(R.id.early_invite_btn).performClick();
        assertNotSame(before, ShareAction.lastOpened());
    }

    @Test
    public void redPacketOpensAfterThePeriodAndLeadsToTheNext() {
        at(5, WEDNESDAY, LocalTime.of(7, 0));
        String id = join("13900000205");
        MessageList signed = new MessageList();
        // getSigned is called for the period id through the presenter, and its single answer is
        // awaited before the clock moves.
        new MinePresenter(ResourceUtils.getAppComponent(app()), app(), null).getSigned(id, Message.obtain(signed));
        waitFor(() -> signed.got.size() == 1);
        // Five days after Wednesday is the next Monday, past the end of the joined period.
        later(Duration.ofDays(5));
        EarlyPunchCardActivity e = card();
        assertEquals(View.VISIBLE, e.findViewById(R.id.calendar_red_package).getVisibility());

        e.findViewById(R.id.calendar_red_package).performClick();
        idle();
        Dialog packet = ShadowDialog.getLatestDialog();
        packet.findViewById(R.id.iv_redpage_open_btn).performClick();
        TextView money = packet.findViewById(R.id.tv_redpage_money);
        // The amount fills in asynchronously after the open button, hence the poll.
        waitFor(() -> money.getText().length() > 0);
        assertEquals("¥ 5.00", money.getText().toString());
        assertEquals("1", ((TextView) packet.findViewById(R.id.tv_redpage_tiket)).getText().toString());
        idle();
        // The next-period button opens the payment page.
        packet.findViewById(R.id.btn_early_redpage_nex).performClick();
        assertEquals(EarlySignPayActivity.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareBoardSharesCopiesTheInviteLinkAndSavesTheCalendarPicture() {
        at(6, WEDNESDAY, LocalTime.of(7, 0));
        join("13900000206");
        EarlyPunchCardActivity e = card();
        e.findViewById(R.id.double_bean_btn).performClick();
        // The share board is reached through the invite row of the double-bean dialog.
        RecyclerView rows = dialog(e, "doubleDouFragment").getDialog().findViewById(R.id.rcy_early_douledou);
        waitFor(() -> rows.getChildCount() == 3);
        rows.getChildAt(0).findViewById(R.id.early_invite_btn).performClick();
        ShareAction board = ShareAction.lastOpened();

        // Choosing a share target reports success by toast once the looper has run.
        board.clickBoard(SHARE_MEDIA.WEIXIN);
        idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        board.clickBoard("复制链接");
        // The copy entry puts the invite link on the clipboard, read back through the app's
        // clipboard helper.
        String link = ClipboradUtil.getInstance(app()).getClipboardText();
        assertTrue(link, link.contains("invite.html?invite_code="));

        board.clickBoard("保存图片");
        idle();
        // Saving the picture opens a sheet taken as the first fragment in the manager. Its
        // arguments carry a path to a non-empty file and the same link as was copied, and its
        // image view holds a bitmap.
        EarlyShareInviteDialogFragment sheet = (EarlyShareInviteDialogFragment) e.getSupportFragmentManager().getFragments().get(0);
        ImageView shown = sheet.getDialog().findViewById(R.id.early_share_invite_iv);
        assertTrue(new File(sheet.getArguments().getString("path")).length() > 0);
        assertNotNull(((BitmapDrawable) shown.getDrawable()).getBitmap());
        assertEquals(link, sheet.getArguments().getString("link"));
    }
}
