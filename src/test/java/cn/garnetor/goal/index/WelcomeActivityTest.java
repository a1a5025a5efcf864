/*
 * Launches the splash screen from the manifest's launcher intent and checks where it leads.
 * Without sign-in, it stores the ad settings and goes to one-click sign-in. Once signed in, it
 * shows the splash ad and moves to the main screen after a delay. A launch that is not the task
 * root closes without starting anything. An uncaught exception on another thread is written to a
 * log file on external storage. only() asserts a single started screen and returns its class name.
 */
package cn.garnetor.goal.index;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.R;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.index.activity.WelcomeActivity;
import cn.garnetor.goal.mvp.login.ui.activity.OneClickLoginActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash screen. */
public class WelcomeActivityTest extends AppTestBase {

    private static String only(List<Intent> started) {
        // The list's text is the failure message, so an extra or missing intent is named.
        assertEquals(started.toString(), 1, started.size());
        return started.get(0).getComponent().getClassName();
    }

    @Test
    public void savesTheAdSwitchThenShowsTheSplashAdOnTheNextLaunchAndGoesOnOnce() {
        server.setAd(1, true, 0);
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class, Screens.launcher()).setup().get();
        // The ad switch arrives in the background; the first screen has finished by the time it is
        // saved.
        waitFor(() -> UserPrefs.getAdList(app()) != null && !UserPrefs.getAdList(app()).isEmpty());
        assertTrue(first.isFinishing());
        assertEquals(OneClickLoginActivity.class.getName(), only(Screens.started()));

        signIn("13700000001");
        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class, Screens.launcher()).setup().get();
        shadowOf(getMainLooper()).idle();
        // The container holds one ad view and the screen waits; ten idle seconds later it has
        // finished and started MainActivity once.
        assertEquals(1, ((ViewGroup) second.findViewById(R.id.splash_container)).getChildCount());
        assertFalse(second.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(second.isFinishing());
        assertEquals(MainActivity.class.getName(), only(Screens.started()));
    }

    @Test
    public void secondLaunchFromTheLauncherWhileTheTaskRunsClosesItself() {
        ActivityController<WelcomeActivity> again = Robolectric.buildActivity(WelcomeActivity.class, Screens.launcher());
        // Marked not task root before setup, as when the launcher is tapped while the app already
        // runs.
        shadowOf(again.get()).setIsTaskRoot(false);
        again.setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(again.get().isFinishing());
        assertTrue(Screens.started().isEmpty());
    }

    @Test
    @SuppressWarnings("removal")
    public void anUncaughtExceptionAfterTheStartIsWrittenToTheCrashLog() throws Exception {
        // Mounted storage lets the handler write under the external directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildActivity(WelcomeActivity.class, Screens.launcher()).setup();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker broke");
        });
        // The handler calls System.exit after writing; checkExit turns that into an exception so
        // the test JVM survives, and checkPermission allows everything else. The manager is
        // removed in finally.
        System.setSecurityManager(new SecurityManager() {    // the handler ends the process after writing
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            @Override public void checkPermission(java.security.Permission perm) { }
        });
        try {
            worker.start();
            worker.join();
        } finally {
            System.setSecurityManager(null);
        }
        File[] logs = new File(Environment.getExternalStorageDirectory(), "cn.garnetor.goal/log").listFiles();
        // Exactly one log is written, and its text opens with the exception's class and message.
        assertEquals(1, logs.length);
        assertFalse(logs[0].getName(), logs[0].getName().contains(":"));    // FAT storage takes no colon in a name
        assertTrue(new String(Files.readAllBytes(logs[0].toPath())).startsWith("java.lang.IllegalStateException: worker broke"));
    }
}
