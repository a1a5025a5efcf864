/*
 * Drives the app's HTTP setup through real presenters against the local test backend. A signed SMS
 * request answers the view. Query signing keeps a repeated and an encoded parameter apart. An
 * unauthorized answer clears the token and opens LoginActivity. A failed request is shown as a
 * toast instead of a message to the view.
 */
package cn.garnetor.goal.app;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.BuildConfig;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.utils.sign.SignUtils;
import cn.garnetor.goal.mvp.login.presenter.LoginPresenter;
import cn.garnetor.goal.mvp.login.ui.activity.LoginActivity;
import cn.garnetor.goal.mvp.login.ui.activity.OneClickLoginActivity;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;
import me.jessyan.art.mvp.Message;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The HTTP layer as GlobalConfiguration sets it up, through the app's presenters. */
public class HttpLayerTest extends AppTestBase {

    /**
     * Sends the same SMS sign-in body as AppTestBase.signIn, using a fresh presenter; the answer
     * arrives on message.
     */
    private static void sendCode(String phone, Message message) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile_number", phone);
        params.put("sms_type", "login");
        new LoginPresenter(app(), ResourceUtils.getAppComponent(app())).sendLoginCode(SignUtils.toJsonBody(params), message);
    }

    @Test
    public void requestIsSignedCarriesHeadersAndAnswersTheView() {
        // Clears any token left by an earlier test, so this request goes out without one.
        UserPrefs.setToken(app(), "");
        MessageList view = new MessageList();
        sendCode("13800000001", Message.obtain(view));
        waitFor(() -> !view.got.isEmpty());

        assertEquals("loginactivity_getcode_sucess", view.got.get(0).str);
        assertNotNull(server.lastSmsCode("13800000001"));
        String query = server.lastUri().getQuery();
        // The query text is the failure message, so a missing parameter shows what was sent.
        assertTrue(query, query.contains("access_key=") && query.contains("timestamp=") && query.contains("sign="));
        assertEquals("android", server.lastHeader("platform"));

        // a repeated name and an encoded ampersand keep every parameter apart in the signed query
        Request plain = new Request.Builder().url(BuildConfig.BASE_URL + "goals/?page=1&page=2&q=a%26b&page_size=3").build();
        // A dynamic proxy answers every Chain method with plain, so this check needs no server.
        Interceptor.Chain chain = (Interceptor.Chain) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Interceptor.Chain.class}, (proxy, method, args) -> plain);
        HttpUrl signed = new GlobalHttpHandlerImpl(app()).a(chain, plain).url();
        // Example: page_size=3 must stay 3 and q=a%26b must decode to a&b, so neither the second
        // page nor %26 merged or split parameters.
        assertEquals("3", signed.queryParameter("page_size"));
        assertEquals("a&b", signed.queryParameter("q"));
    }

    @Test
    public void unauthorizedAnswerClearsTheUserAndOpensLogin() {
        Activity screen = Robolectric.buildActivity(OneClickLoginActivity.class).setup().get();
        // A token the backend rejects makes the user-info request come back unauthorized.
        UserPrefs.setToken(app(), "stale-token");
        MessageList view = new MessageList();
        new MinePresenter(ResourceUtils.getAppComponent(app()), app(), null).getCurrentUserInfo2(Message.obtain(view));
        waitFor(() -> UserPrefs.getToken(app()).isEmpty());
        waitFor(() -> {
            // Drains started intents, skipping those with no component or another class, until one
            // for LoginActivity appears; waitFor repeats this between looper runs.
            Intent next = shadowOf(app()).getNextStartedActivity();
            while (next != null && (next.getComponent() == null
                    || !LoginActivity.class.getName().equals(next.getComponent().getClassName()))) {
                next = shadowOf(app()).getNextStartedActivity();
            }
            return next != null;
        });
        screen.finish();
    }

    @Test
    public void failureWithoutOverrideReachesHttpErrorHandler() {
        MessageList view = new MessageList();
        // A three-digit phone makes the request fail, and with no failure override in this call
        // the error goes to the global handler, which shows a toast.
        sendCode("123", Message.obtain(view));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // An empty list proves the view got no message from the failed call.
        assertTrue(view.got.isEmpty());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }
}
