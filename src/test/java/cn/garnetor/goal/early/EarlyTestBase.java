package cn.garnetor.goal.early;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.EarlyPaySignEntity;
import cn.garnetor.goal.mvp.common.utils.sign.SignUtils;
import cn.garnetor.goal.mvp.promotion.early.presenter.EarlyPresenter;
import cn.garnetor.goal.mvp.promotion.early.ui.activity.EarlySignActivity;
import me.jessyan.art.mvp.Message;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Early-rise helpers: server clock inside a week's period (Monday to Sunday), joining, opening the screens. */
abstract class EarlyTestBase extends AppTestBase {
    private static Duration shift;

    @BeforeClass
    public static void freshClock() {
        shift = Duration.ZERO;    // each class has a server of its own
    }

    /** Sets the server clock to the day of the week that many weeks ahead (a period of its own), at the time; gives that day. */
    static LocalDate at(int week, DayOfWeek day, LocalTime time) {
        LocalDate date = LocalDate.now().plusWeeks(week).with(day);
        at(date.atTime(time));
        return date;
    }

    /** Sets the server clock; the sign window is 06:00-08:00, the fee 5.00, a period runs Monday to Sunday. */
    static void at(LocalDateTime when) {
        server.setEarly("5.00", "06:00:00", "08:00:00", 7);
        Duration by = Duration.between(LocalDateTime.now().plus(shift), when);
        server.shiftClock(by);
        shift = shift.plus(by);
    }

    static void later(Duration by) {
        server.shiftClock(by);
        shift = shift.plus(by);
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Signs the phone in and pays the current period's fee from its balance, through the app's presenter; gives the period id. */
    static String join(String phone) {
        signIn(phone);
        server.topUp(phone, "5");
        EarlyPresenter p = new EarlyPresenter(ResourceUtils.getAppComponent(app()), app(), null);
        MessageList v = new MessageList();
        p.loadEarlySignPay(Message.obtain(v), "current");
        waitFor(() -> v.got.size() == 1);
        Map<String, Object> body = new HashMap<>();
        body.put("pay_method", 1);
        String id = ((List<EarlyPaySignEntity>) v.got.get(0).obj).get(0).getId() + "";
        p.payBank(Message.obtain(v), id, SignUtils.toJsonBody(body));
        waitFor(() -> v.got.size() == 2);
        return id;
    }

    /** The sign-up page as the Find banner opens it, loaded. */
    static EarlySignActivity signPage() {
        EarlySignActivity a = Robolectric.buildActivity(EarlySignActivity.class, new Intent(app(), EarlySignActivity.class)).setup().get();
        waitFor(() -> text(a, R.id.early_tv_total_people).length() > 0);
        return a;
    }

    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }
}
