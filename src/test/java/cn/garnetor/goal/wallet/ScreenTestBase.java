package cn.garnetor.goal.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reaching and working the screens of the wallet and messages as the user does. */
abstract class ScreenTestBase extends AppTestBase {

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

    /** Taps a view of the profile page; the activity it starts. */
    static Intent open(int id) {
        View profile = profile();
        profile.findViewById(id).performClick();
        return next(profile);
    }

    static void click(View root, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The class the screen started last, checked, and its intent. */
    static Intent started(Activity screen, Class<?> expected) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
