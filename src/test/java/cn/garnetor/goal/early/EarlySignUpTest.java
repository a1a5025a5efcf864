/*
 * Covers the early-rise sign-up page, its payment page, and the forwarding between the sign-up and
 * check-in screens, with the server clock in a different week per test. payPage clicks the fee
 * button and opens the activity that click started. tap clicks and then idles, so toasts and
 * posted work settle before assertions. Outcomes are read from the latest toast and from the next
 * started activity. For an outside payment result the test sets EarlyPayFragment's static
 * payResultState and cycles the activity through pause and resume so the page acts on it.
 */
package cn.garnetor.goal.early;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.PunchCard.ui.EarlyPunchCardActivity;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;
import cn.garnetor.goal.mvp.promotion.early.ui.activity.EarlySignActivity;
import cn.garnetor.goal.mvp.promotion.early.ui.activity.EarlySignPayActivity;
import cn.garnetor.goal.mvp.promotion.early.ui.fragment.EarlyPayFragment;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;
import me.jessyan.art.mvp.Message;

import static java.time.DayOfWeek.WEDNESDAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-up page and paying the fee. */
public class EarlySignUpTest extends EarlyTestBase {

    /**
     * The pay page is built from the very intent the fee button started, so any extras the sign-up
     * page adds come along.
     */
    private static ActivityController<EarlySignPayActivity> payPage(EarlySignActivity sign) {
        sign.findViewById(R.id.tv_early_pay).performClick();
        ActivityController<EarlySignPayActivity> c = open(EarlySignPayActivity.class, shadowOf(sign).getNextStartedActivity());
        // Polling until the pay button exists marks the pay page as ready for taps.
        waitFor(() -> c.get().findViewById(R.id.btn_early_pay) != null);
        idle();
        return c;
    }

    private static void tap(EarlySignPayActivity p, int id) {
        p.findViewById(id).performClick();
        idle();
    }

    @Test
    public void signUpPageShowsThePeriodItsFightAndLeadsOn() {
        at(1, WEDNESDAY, LocalTime.of(7, 0));
        // One phone joins and getSigned runs for its period; a second phone then signs in, so the
        // page is viewed by someone not yet in.
        String id = join("13900000101");
        MessageList signed = new MessageList();
        new MinePresenter(ResourceUtils.getAppComponent(app()), app(), null).getSigned(id, Message.obtain(signed));
        waitFor(() -> signed.got.size() == 1);
        signIn("13900000102");

        EarlySignActivity a = signPage();
        waitFor(() -> text(a, R.id.early_pb_activing).length() > 0);
        // One participant at the 5.00 fee gives a total of 5, and that one signed participant
        // makes 1 of 1, or 100%.
        assertEquals("共1人参与", text(a, R.id.early_tv_total_people));
        assertEquals("5", text(a, R.id.early_tv_total_money));
        assertEquals("报名费5.00元", text(a, R.id.tv_early_pay));
        assertEquals("今日战况", text(a, R.id.early_tv_fight_day));
        assertEquals("坚持早起 1人（100%）", text(a, R.id.early_pb_activing));

        a.findViewById(R.id.early_toolbar_right).performClick();
        idle();
        // The rules page URL travels inside a bundle extra, and only its ending is compared.
        Intent rules = shadowOf(a).getNextStartedActivity();
        assertEquals(PageWebviewActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getBundleExtra("recommendreason_item_id_bundle").getString("webviewactivity_url").endsWith("get_up_early_rules.html"));
        a.findViewById(R.id.tv_early_pay).performClick();
        assertEquals(EarlySignPayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void balanceThatCoversTheFeePaysAndOpensCheckIn() {
        at(2, WEDNESDAY, LocalTime.of(7, 0));
        signIn("13900000103");
        // A balance exactly equal to the 5.00 fee makes the balance option visible.
        server.topUp("13900000103", "5.00");
        EarlySignPayActivity p = payPage(signPage()).get();
        assertEquals("报名金额：5.00元", text(p, R.id.early_pay_money));
        assertEquals(View.VISIBLE, p.findViewById(R.id.early_bank).getVisibility());

        tap(p, R.id.early_bank);
        tap(p, R.id.btn_early_pay);
        // peek leaves the started activity in place for the get in the final assertion.
        waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(EarlyPunchCardActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidOrdersStayWithTheirMessage() {
        at(3, WEDNESDAY, LocalTime.of(7, 0));
        signIn("13900000104");
        ActivityController<EarlySignPayActivity> c = payPage(signPage());
        EarlySignPayActivity p = c.get();
        // With no balance topped up, the balance option stays hidden.
        assertEquals(View.GONE, p.findViewById(R.id.early_bank).getVisibility());

        // The agreement box starts checked: one tap unchecks it so paying is refused, and the
        // second tap re-checks it.
        tap(p, R.id.early_checkAgreement);
        tap(p, R.id.btn_early_pay);
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        tap(p, R.id.early_checkAgreement);

        tap(p, R.id.btn_early_pay);    // Alipay, the default
        // In this setup both outside methods fail, each with its own toast.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        tap(p, R.id.early_wxchat);
        tap(p, R.id.btn_early_pay);
        waitFor(() -> "当前微信版本不支持支付".equals(ShadowToast.getTextOfLatestToast()));

        EarlyPayFragment.payResultState = 1;    // WeChat says paid, the backend has no payment yet
        // Pausing and resuming makes the page act on payResultState; with no payment on the server
        // it reports failure and starts nothing.
        c.pause().resume();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(p).getNextStartedActivity());

        // Once the last order is marked paid, the same pause and resume path opens check-in; the
        // state is set to 1 again before resuming.
        server.markPaid(server.lastOrderNo());
        EarlyPayFragment.payResultState = 1;
        c.pause().resume();
        waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
        assertEquals(EarlyPunchCardActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entryPagesForwardByWhetherTheUserIsIn() {
        at(4, WEDNESDAY, LocalTime.of(7, 0));
        signIn("13900000105");
        // A non-member opening check-in is sent to sign-up, and the screen finishes itself.
        EarlyPunchCardActivity out = open(EarlyPunchCardActivity.class, new Intent(app(), EarlyPunchCardActivity.class)).get();
        waitFor(out::isFinishing);
        assertEquals(EarlySignActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        join("13900000105");
        // After joining, opening sign-up forwards to check-in the same way.
        EarlySignActivity in = open(EarlySignActivity.class, new Intent(app(), EarlySignActivity.class)).get();
        waitFor(in::isFinishing);
        assertEquals(EarlyPunchCardActivity.class.getName(), shadowOf(in).getNextStartedActivity().getComponent().getClassName());
    }
}
