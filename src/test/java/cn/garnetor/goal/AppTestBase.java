package cn.garnetor.goal;

import android.app.Application;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.garnetor.goal.app.base.BaseActivity;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.LoginEntity;
import cn.garnetor.goal.mvp.common.utils.sign.SignUtils;
import cn.garnetor.goal.mvp.login.presenter.LoginPresenter;
import cn.garnetor.goal.mvp.login.ui.activity.LoginActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend stand-in on a free local port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        System.setProperty("goal.backend", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The screens keep their last click time in statics, which outlive a test while the clock starts again. */
    @Before
    public void forgetClicks() throws ReflectiveOperationException {
        for (Class<?> c : new Class<?>[]{BaseActivity.class, LoginActivity.class}) {
            Field last = c.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -100_000);
        }
    }

    /** Runs what the last clicks posted (ButterKnife re-enables its clicks that way) before the next test. */
    @After
    public void settleMainLooper() {
        shadowOf(getMainLooper()).idle();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A view that keeps the messages its presenter hands it. */
    public static class MessageList implements IView {
        public final List<Message> got = new ArrayList<>();

        @Override
        public void handleMessage(Message message) {
            got.add(message);
        }

        @Override
        public void showMessage(String message) {
        }
    }

    /** Signs the phone in through the app's own SMS sign-in requests and saves its token, as LoginActivity does. */
    protected static String signIn(String phone) {
        LoginPresenter presenter = new LoginPresenter(app(), ResourceUtils.getAppComponent(app()));
        Map<String, Object> params = new HashMap<>();
        params.put("mobile_number", phone);
        params.put("sms_type", "login");
        MessageList view = new MessageList();
        presenter.sendLoginCode(SignUtils.toJsonBody(params), Message.obtain(view));
        waitFor(() -> view.got.size() == 1);
        params.remove("sms_type");
        params.put("sms_code", server.lastSmsCode(phone));
        presenter.login(SignUtils.toJsonBody(params), Message.obtain(view));
        waitFor(() -> view.got.size() == 2);
        String token = ((LoginEntity) view.got.get(1).obj).getToken();
        UserPrefs.setToken(app(), token);
        return token;
    }

    /** Lets the requests in flight answer: runs the main looper until the backend has had no new request for half a second and answered all. */
    protected static void settle() {
        Object[] seen = {lastRequest()};
        long[] quiet = {System.currentTimeMillis()};
        waitFor(() -> {
            Object now = lastRequest();
            if (now != seen[0] || server.busy() > 0) {
                seen[0] = now;
                quiet[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quiet[0] > 500;
        });
    }

    private static Object lastRequest() {
        try {
            return server.lastUri();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /** Runs the main looper until the condition holds: answers arrive from the network threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
