/*
 * Checks one-click sign-in with the SIM number supplied through the goal.simPhone system property.
 * A known number signs in and opens the main screen. A number the server refuses shows its message
 * and falls back to SMS sign-in, and a denied phone-state permission falls back too. noSim()
 * clears the property after each test so it never leaks into the next.
 */
package cn.garnetor.goal.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.index.Screens;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.login.ui.activity.LoginActivity;
import cn.garnetor.goal.mvp.login.ui.activity.OneClickLoginActivity;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One-click sign-in. */
public class OneClickLoginActivityTest extends AppTestBase {

    /**
     * Extra key of the system permission request intent holding the requested names; the denied
     * answer is sent back under the same key.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    @After
    public void noSim() {
        System.clearProperty("goal.simPhone");
    }

    private static Activity open() {
        return Robolectric.buildActivity(OneClickLoginActivity.class, new Intent(app(), OneClickLoginActivity.class)).setup().get();
    }

    @Test
    public void lineNumberTokenSignsInAndOpensTheMainScreen() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        System.setProperty("goal.simPhone", "13600000001");
        // The static counter is reset so the assertion below counts only this sign-in.
        MeFragment.pendingRefresh = 0;
        Activity screen = open();
        waitFor(() -> !UserPrefs.getToken(app()).isEmpty());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertNotNull(server.userId("13600000001"));
        // One sign-in leaves one pending Me refresh, and the push-login failure counter reads 1.
        assertEquals(1, MeFragment.pendingRefresh);
        assertEquals(1, MainActivity.xingeLoginFailed);
        assertTrue(screen.isFinishing());
        List<Intent> started = Screens.started();
        assertEquals(MainActivity.class.getName(), started.get(started.size() - 1).getComponent().getClassName());
    }

    @Test
    public void serverRefusalShowsItsMessageAndOpensSmsSignIn() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The server refuses this number.
        System.setProperty("goal.simPhone", "10086");
        Activity screen = open();
        waitFor(screen::isFinishing);

        assertEquals("一键登录失败，请使用验证码登录", ShadowToast.getTextOfLatestToast());
        List<Intent> started = Screens.started();
        assertEquals(LoginActivity.class.getName(), started.get(started.size() - 1).getComponent().getClassName());
        assertTrue(UserPrefs.getToken(app()).isEmpty());
    }

    @Test
    public void refusedPermissionAndNoLineNumberFallBackToSmsSignIn() {
        Activity screen = open();
        // Without the permission, the first started intent is the request; answering it with
        // PERMISSION_DENIED leads to an alert, then LoginActivity, with no token stored.
        Intent ask = Screens.started().get(0);
        String[] asked = ask.getStringArrayExtra(NAMES);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, asked);
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(NAMES, asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        waitFor(screen::isFinishing);

        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        List<Intent> started = Screens.started();
        assertEquals(LoginActivity.class.getName(), started.get(started.size() - 1).getComponent().getClassName());
        assertTrue(UserPrefs.getToken(app()).isEmpty());
    }
}
