/*
 * Robolectric tests of the wallet, opened from the profile page: paging of balance records, the
 * rules that refuse or allow a withdraw, the Alipay binding step, the SMS code check, and a
 * withdraw that completes after a share. The backend is seeded through `server` and `Seed`. Each
 * helper waits for the balance the test expects before returning, and later steps rely on that.
 * Going back to the wallet needs the static `MyWalletActivity.needRefresh` flag set before
 * `pause().resume()`, which is what `reload` does.
 */
package cn.garnetor.goal.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.mvp.common.model.entity.MyWalletRecordEntity;
import cn.garnetor.goal.mvp.find.ui.activity.TargetDetailActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.CashBalanceSuccessActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.MyWalletActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.WithdrawActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends ScreenTestBase {

    /**
     * The records list's adapter; the balance sits in its header layout, not in a record row.
     */
    static BaseQuickAdapter<?, ?> records(MyWalletActivity wallet) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) wallet.findViewById(R.id.my_wallet_recycle)).getAdapter();
    }

    static String balance(MyWalletActivity wallet) {
        return text(records(wallet).getHeaderLayout(), R.id.my_wallet_tv_balance);
    }

    /** The wallet, opened from the profile page, once its withdraw check has shown the balance. */
    static ActivityController<MyWalletActivity> wallet(String balance) {
        // Builds the wallet from the intent the profile tap recorded, then waits until the header
        // shows the expected balance.
        ActivityController<MyWalletActivity> c = Robolectric.buildActivity(MyWalletActivity.class, open(R.id.me_rl_wallet)).setup();
        waitFor(() -> balance.equals(balance(c.get())));
        return c;
    }

    /** Returns to the wallet after a withdraw flagged it for reloading, until it shows the balance. */
    static void reload(ActivityController<MyWalletActivity> c, String balance) {
        // Set before the resume, since resuming alone leaves the wallet as it is.
        MyWalletActivity.needRefresh = 1;
        c.pause().resume();
        waitFor(() -> balance.equals(balance(c.get())));
    }

    static void withdraw(MyWalletActivity wallet) {
        click(wallet.getWindow().getDecorView(), R.id.my_wallet_tv_tixian);
    }

    /**
     * Types one character at a time so the field's input rules act on each keystroke, then returns
     * what the field kept. For example, `"12.345"` keeps `"12.34"`, and `"80"` against a 50.00
     * balance becomes `"50.00"`.
     */
    static String type(EditText field, String text) {
        field.setText("");
        for (char ch : text.toCharArray()) field.append(String.valueOf(ch));
        return field.getText().toString();
    }

    @Test
    public void walletPagesRecordsWithoutRepeatsAndOpensTheGoal() {
        String token = signIn("13900000001");
        // Balance trace: 100 topped up, minus 10 paid, plus 10 refunded after the day passes, plus
        // ten top-ups of 1, gives 110.00. That is 13 records: one top-up, one payment, one refund
        // and ten top-ups.
        server.topUp("13900000001", "100");
        String goal = Seed.goal(server.baseUrl(), token, "读书", "10");
        Seed.post(server.baseUrl(), token, "v1/fe/sign/", "goal_id", goal, "content", "第一天");
        // Moving the backend clock past the one-day goal settles it, which adds the refund record.
        server.shiftClock(Duration.ofDays(2));
        for (int i = 0; i < 10; i++) server.topUp("13900000001", "1");

        ActivityController<MyWalletActivity> c = wallet("110.00");
        BaseQuickAdapter<?, ?> records = records(c.get());
        waitFor(() -> records.getData().size() == 10);
        RecyclerView rv = c.get().findViewById(R.id.my_wallet_recycle);
        // The header takes adapter position 0, so position 1 is the first record.
        assertEquals("挑战成功退还", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.item_my_wallet_balance_tv_title));
        assertEquals("充值", text(rv.findViewHolderForAdapterPosition(2).itemView, R.id.item_my_wallet_balance_tv_title));
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_my_wallet_balance_tv_intimacy).performClick();
        Intent detail = started(c.get(), TargetDetailActivity.class);
        assertEquals(goal, detail.getBundleExtra("TargetDetailActivity_goal_id_bundle").getString("TargetDetailActivity_goal_id"));

        // Holds the old list so the wait below can see that a reload replaced it.
        List<?> first = records.getData();
        MyWalletActivity.needRefresh = 1;
        c.pause().resume();
        waitFor(() -> records.getData() != first);
        // The reload resets to the first page of 10 instead of appending to the rows already
        // loaded.
        assertEquals(10, records.getData().size());
        rv.scrollToPosition(11);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Scrolling to the end loads the remaining three records, 13 in all, with no repeats.
        waitFor(() -> records.getData().size() == 13);
        assertEquals("100.00", ((MyWalletRecordEntity.ResultsBean) records.getData().get(12)).getAmount());
        rv.scrollToPosition(12);
        shadowOf(getMainLooper()).idle();
        // Adapter position 12 is data index 11, the goal payment; data index 12 is the first
        // top-up of 100.
        assertEquals("支付挑战金", text(rv.findViewHolderForAdapterPosition(12).itemView, R.id.item_my_wallet_balance_tv_title));
    }

    @Test
    public void withdrawIsRefusedUnderOneYuanAndWhileClosedAndBindsAlipayFirst() {
        signIn("13900000002");
        server.topUp("13900000002", "0.5");
        ActivityController<MyWalletActivity> c = wallet("0.50");
        withdraw(c.get());
        // A balance of 0.50 is refused with a toast before any dialog opens.
        assertEquals(app().getString(R.string.ymj_tixian_no), ShadowToast.getTextOfLatestToast());

        server.topUp("13900000002", "5");
        server.setWithdrawOpen(false);
        reload(c, "5.50");
        withdraw(c.get());
        // While withdrawals are closed, tapping withdraw shows a notice dialog.
        assertNotNull(latestDialog().findViewById(R.id.dialog_checkversion_custom_tv_know));

        server.setWithdrawOpen(true);
        server.topUp("13900000002", "1");
        reload(c, "6.50");
        withdraw(c.get());
        click(latestDialog(), R.id.tixian_btn_pay);
        // With no Alipay account bound, the withdraw dialog asks to bind one first.
        assertEquals(app().getString(R.string.ymj_bind_zfb_title), text(latestDialog(), R.id.verty_title));
        click(latestDialog(), R.id.verty_negative);
        // Starting the bind fails here and shows the auth-failed toast.
        waitFor(() -> app().getString(R.string.auth_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withdrawChecksTheCodeUnlocksByShareAndUpdatesTheWallet() {
        String phone = "13900000003";
        // Binds Alipay on the backend beforehand, so this flow skips the bind dialog and goes to
        // the SMS check.
        Seed.post(server.baseUrl(), signIn(phone), "v1/fe/account/bind_alipay/", "code", "auth7788");
        server.topUp(phone, "50");
        ActivityController<MyWalletActivity> c = wallet("50.00");
        MyWalletActivity wallet = c.get();
        withdraw(wallet);
        click(latestDialog(), R.id.tixian_btn_pay);
        View sms = latestDialog();
        click(sms, R.id.verty_code_send);
        waitFor(() -> app().getString(R.string.ymj_getcode_success).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sms.findViewById(R.id.verty_code_edit)).setText("000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        click(sms, R.id.verty_negative);
        waitFor(() -> app().getString(R.string.ymj_verty_code_wrong).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sms.findViewById(R.id.verty_code_edit)).setText(server.lastSmsCode(phone));
        click(sms, R.id.verty_negative);
        // `peek` leaves the intent in place for `started` to take and check below.
        waitFor(() -> shadowOf(wallet).peekNextStartedActivity() != null);

        ActivityController<WithdrawActivity> w = Robolectric.buildActivity(WithdrawActivity.class, started(wallet, WithdrawActivity.class)).setup();
        View screen = w.get().getWindow().getDecorView();
        EditText amount = screen.findViewById(R.id.et_withdraw);
        // Excess decimals are cut off and amounts above the balance are capped to the balance.
        assertEquals("12.34", type(amount, "12.345"));
        assertEquals("50.00", type(amount, "80"));
        type(amount, "0.05");
        click(screen, R.id.withdraw_button);
        // An amount of 0.05 is refused with this toast, and no confirm dialog appears.
        assertEquals(app().getString(R.string.ymj_goal_select_challenge_money_zfb), ShadowToast.getTextOfLatestToast());
        amount.setText("");
        click(screen, R.id.withdraw_all);
        assertEquals("50.00", amount.getText().toString());
        type(amount, "20");
        click(screen, R.id.withdraw_button);
        click(latestDialog(), R.id.verty_negative);
        // Sharing to the first platform unlocks the withdraw; the screen continues only after the
        // resume below.
        ShareAction.lastOpened().clickBoard(SHARE_MEDIA.WEIXIN);
        shadowOf(getMainLooper()).idle();
        w.pause().resume();
        waitFor(() -> shadowOf(w.get()).peekNextStartedActivity() != null);

        Intent done = started(w.get(), CashBalanceSuccessActivity.class);
        CashBalanceSuccessActivity success = Robolectric.buildActivity(CashBalanceSuccessActivity.class, done).setup().get();
        assertEquals("20.00", text(success.getWindow().getDecorView(), R.id.balance_cash_success_tv_num));
        // On success, the withdraw screen starts the result screen and finishes itself.
        assertTrue(w.get().isFinishing());
        // 50.00 minus the 20.00 withdrawn leaves 30.00.
        reload(c, "30.00");
        withdraw(wallet);
        // A second withdraw straight after is refused with a different toast.
        assertEquals(app().getString(R.string.ymj_tixian_no_now), ShadowToast.getTextOfLatestToast());
    }
}
