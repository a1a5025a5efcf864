package cn.garnetor.goal.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.widget.dilog.share.TargetSuccessShareView;
import cn.garnetor.goal.mvp.find.ui.activity.TargetDetailActivity;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.SettingActivity;
import cn.garnetor.goal.mvp.mine.ui.fragment.CurrentTargetFragment;
import cn.garnetor.goal.mvp.mine.ui.fragment.HistoryTargetFragment;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends MineBase {

    @Test
    public void profileShowsUserWalletAndUnreadState() {
        signIn("13900000101");
        paidGoal("每天跑步", 10);
        server.topUp("13900000101", "12.50");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeFragment me = openMe(main);
        TextView balance = me.getView().findViewById(R.id.me_my_balance_tv_content);
        waitTimed(() -> balance.getText().toString().contains("12.50"));
        assertEquals("用户0101", ((TextView) me.getView().findViewById(R.id.me_name)).getText().toString());
        System.out.println(((TextView) me.getView().findViewById(R.id.me_age_and_position)).getText());
        // the paid goal's notice is unread
        assertEquals(R.drawable.ic_news, shadowOf(((android.widget.ImageView) me.getView().findViewById(R.id.me_iv_message)).getDrawable()).getCreatedFromResId());

        // settings, started from the main screen, hands its refresh back through it
        server.topUp("13900000101", "5");
        me.getView().findViewById(R.id.me_iv_setting).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        setting.finish();
        shadowOf(main).receiveResult(started, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        waitTimed(() -> balance.getText().toString().contains("17.50"));
    }

    @Test
    public void goalTabsListOpenAndShare() {
        signIn("13900000102");
        String done = paidGoal("读完一本书", 1);
        server.shiftClock(Duration.ofDays(2));
        String current = paidGoal("早睡早起", 10);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeFragment me = openMe(main);
        TextView currentTab = me.getView().findViewById(R.id.me_tv_current_target);
        waitTimed(() -> currentTab.getText().toString().endsWith("1"));
        Fragment[] tabs = new Fragment[2];
        for (Fragment f : me.getChildFragmentManager().getFragments())
            tabs[f instanceof CurrentTargetFragment ? 0 : f instanceof HistoryTargetFragment ? 1 : -1] = f;
        waitTimed(() -> row(tabs[1], "读完一本书") != null);
        assertNotNull(row(tabs[0], "早睡早起"));

        row(tabs[0], "早睡早起").performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TargetDetailActivity.class.getName(), detail.getComponent().getClassName());
        System.out.println(detail.getExtras());

        row(tabs[0], "早睡早起").findViewById(R.id.item_current_target_btn_invalid_crowd).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TargetSuccessShareView share = null;
        for (Fragment f : tabs[0].getChildFragmentManager().getFragments()) if (f instanceof TargetSuccessShareView) share = (TargetSuccessShareView) f;
        assertNotNull(share);
    }
}
