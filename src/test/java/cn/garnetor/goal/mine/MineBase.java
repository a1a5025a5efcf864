package cn.garnetor.goal.mine;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.utils.sign.SignUtils;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;
import cn.garnetor.goal.mvp.target.ui.activity.model.GoalService;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the "me" tab tests. */
abstract class MineBase extends AppTestBase {

    /** As waitFor, letting the main looper's clock run too (for posted delays). */
    static void waitTimed(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** A paid goal of the signed-in user, made through the app's own Retrofit service. */
    static String paidGoal(String title, int days) {
        GoalService goals = ResourceUtils.getAppComponent(app()).Kb().b(GoalService.class);
        Map<String, Object> goal = new HashMap<>();
        goal.put("title", title);
        goal.put("days", days);
        String id = goals.getGoalId(SignUtils.toJsonBody(goal)).blockingFirst().body().getGoal_id();
        Map<String, Object> pay = new HashMap<>();
        pay.put("pay_method", "2");
        pay.put("amount", "10");
        goals.payMent(id, SignUtils.toJsonBody(pay)).blockingFirst();
        server.markPaid(id);
        return id;
    }

    /** The view under root showing this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = withText(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) return hit;
            }
        return null;
    }

    /** Taps the main screen's "me" tab, as the user does, and waits for the profile. */
    static MeFragment openMe(MainActivity activity) {
        ((View) withText(activity.getNavigationBar(), activity.getString(R.string.ymj_fragmnet_me)).getParent()).performClick();
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof MeFragment) return (MeFragment) f;
        return null;
    }
}
