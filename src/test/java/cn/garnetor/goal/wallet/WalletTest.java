package cn.garnetor.goal.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.mvp.common.model.entity.MyWalletRecordEntity;
import cn.garnetor.goal.mvp.find.ui.activity.TargetDetailActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.MyWalletActivity;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTestBase {

    /** The profile page (MeFragment) as MainActivity hosts it; its view once loaded. */
    static View profile() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MeFragment me = MeFragment.newInstance((name, head) -> { });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        waitFor(() -> ((TextView) me.getView().findViewById(R.id.me_my_balance_tv_content)).getText().length() > 0);
        return me.getView();
    }

    /** The activity the view's screen started last. */
    static Intent next(View view) {
        return shadowOf((Activity) view.getContext()).getNextStartedActivity();
    }

    static Intent open(int id) {
        View profile = profile();
        profile.findViewById(id).performClick();
        return next(profile);
    }

    @Test
    public void walletPagesRecordsWithoutRepeatsAndOpensTheGoal() {
        String token = signIn("13900000001");
        server.topUp("13900000001", "100");
        String goal = Seed.goal(server.baseUrl(), token, "读书", "10");
        Seed.post(server.baseUrl(), token, "v1/fe/sign/", "goal_id", goal, "content", "第一天");
        server.shiftClock(Duration.ofDays(2));
        for (int i = 0; i < 10; i++) server.topUp("13900000001", "1");

        ActivityController<MyWalletActivity> c = Robolectric.buildActivity(MyWalletActivity.class, open(R.id.me_rl_wallet)).setup();
        MyWalletActivity wallet = c.get();
        RecyclerView rv = wallet.findViewById(R.id.my_wallet_recycle);
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> a.getData().size() == 10);
        assertEquals("110.00", ((TextView) wallet.findViewById(R.id.my_wallet_tv_balance)).getText().toString());
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_my_wallet_balance_tv_intimacy).performClick();
        Intent detail = shadowOf(wallet).getNextStartedActivity();
        assertEquals(TargetDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(goal, detail.getBundleExtra("TargetDetailActivity_goal_id_bundle").getString("TargetDetailActivity_goal_id"));

        List<?> first = a.getData();
        MyWalletActivity.needRefresh = 1;
        c.pause().resume();
        waitFor(() -> a.getData() != first);
        assertEquals(10, a.getData().size());
        rv.scrollToPosition(11);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> a.getData().size() == 13);
        assertEquals("100.00", ((MyWalletRecordEntity.ResultsBean) a.getData().get(12)).getAmount());
    }

    /** The wallet of the signed-in user, opened from the profile page, once its withdraw check has shown the balance. */
    static ActivityController<MyWalletActivity> wallet(String balance) {
        ActivityController<MyWalletActivity> c = Robolectric.buildActivity(MyWalletActivity.class, open(R.id.me_rl_wallet)).setup();
        waitFor(() -> balance.equals(((TextView) c.get().findViewById(R.id.my_wallet_tv_balance)).getText().toString()));
        return c;
    }

    /** Reloads the wallet as a return to it does after a withdraw, until it shows the balance. */
    static void reload(ActivityController<MyWalletActivity> c, String balance) {
        MyWalletActivity.needRefresh = 1;
        c.pause().resume();
        waitFor(() -> balance.equals(((TextView) ((BaseQuickAdapter<?, ?>) ((RecyclerView) c.get().findViewById(R.id.my_wallet_recycle))
                .getAdapter()).getHeaderLayout().findViewById(R.id.my_wallet_tv_balance)).getText().toString()));
    }

    static void click(View root, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void withdrawIsRefusedUnderOneYuanAndWhileClosedAndBindsAlipayFirst() {
        signIn("13900000002");
        server.topUp("13900000002", "0.5");
        ActivityController<MyWalletActivity> c = wallet("0.50");
        click(c.get().getWindow().getDecorView(), R.id.my_wallet_tv_tixian);
        assertEquals(app().getString(R.string.ymj_tixian_no), ShadowToast.getTextOfLatestToast());

        server.topUp("13900000002", "5");
        server.setWithdrawOpen(false);
        reload(c, "5.50");
        click(c.get().getWindow().getDecorView(), R.id.my_wallet_tv_tixian);
        assertNotNull(latestDialog().findViewById(R.id.dialog_checkversion_custom_tv_know));

        server.setWithdrawOpen(true);
        server.topUp("13900000002", "1");
        reload(c, "6.50");
        click(c.get().getWindow().getDecorView(), R.id.my_wallet_tv_tixian);
        click(latestDialog(), R.id.tixian_btn_pay);
        assertEquals(app().getString(R.string.ymj_bind_zfb_title), ((TextView) latestDialog().findViewById(R.id.verty_title)).getText().toString());
        click(latestDialog(), R.id.verty_negative);
        waitFor(() -> app().getString(R.string.auth_failed).equals(ShadowToast.getTextOfLatestToast()));
    }
}
