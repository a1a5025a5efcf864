/*
 * Shared base for the goal tests. It turns the first-visit guides off before each test, clicks
 * views with the clock moved forward and the main looper idled, and reads goals back from the test
 * server as JSON. createGoal makes a goal through TargetPresenter without opening any screen and
 * returns its id.
 */
package cn.garnetor.goal.target;

import android.view.View;

import org.junit.Before;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.utils.sign.SignUtils;
import cn.garnetor.goal.mvp.target.ui.activity.presenter.TargetPresenter;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.CreatGoal;
import me.jessyan.art.mvp.Message;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Clicks as a user makes them, and the goal as the backend holds it. */
abstract class TargetTestBase extends AppTestBase {
    @Before
    public void freshClock() throws Exception {
        // Runs before each subclass's @Before and test, so only a test that sets the flag again
        // sees the guides.
        UserPrefs.setFirstIntoGuide(app(), false);
    }

    static void click(View view) {
        // Moving the clock two seconds before each click keeps consecutive clicks well apart in
        // time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        // Idling runs work the click posted, so callers can assert on it straight away.
        shadowOf(getMainLooper()).idle();
    }

    static String goal(String id) throws Exception {
        // A plain GET of the goal from the test server, decoded as UTF-8.
        return new String(new URL(server.baseUrl() + "v1/fe/goal/" + id + "/").openStream().readAllBytes(), "UTF-8");
    }

    /** Creates a goal of the signed-in user as TargetCreateActivity does, and returns its id. */
    static String createGoal(String title) {
        // A 21-day plan with 5 holidays, the same kind of body the creation screen sends.
        Map<String, Object> goal = new HashMap<>();
        goal.put("title", title);
        goal.put("days", 21);
        goal.put("holidays", 5);
        MessageList view = new MessageList();
        new TargetPresenter(ResourceUtils.getAppComponent(app()), app(), null).createGoal(Message.obtain(view), SignUtils.toJsonBody(goal));
        // The reply arrives asynchronously; its first message holds the CreatGoal with the new id.
        waitFor(() -> !view.got.isEmpty());
        return ((CreatGoal) view.got.get(0).obj).getGoal_id();
    }
}
