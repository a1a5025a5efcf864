package cn.garnetor.goal;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import org.junit.Test;

import java.time.Duration;

import org.robolectric.shadows.ShadowSystemClock;

import cn.garnetor.goal.index.Screens;
import cn.garnetor.goal.mvp.login.ui.activity.LoginActivity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: the manifest's launcher activity under Robolectric, against the backend stand-in on a free
 * local port, printing each screen it reaches and the texts it shows. First launch: splash, sign-in (signed in
 * there with the code the backend sent); second launch, with the token saved: splash, main screen. With
 * -Dgoal.simPhone=<11 digits> one-click sign-in succeeds with that line number.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartApp extends AppTestBase {

    /** Follows the screens from the given one until none opens another; returns the last. */
    private static Activity follow(Activity screen) throws Exception {
        while (true) {
            for (int i = 0; i < 40; i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(25);
            }
            System.out.println("[" + screen.getClass().getSimpleName() + "] " + String.join(" | ", Screens.texts(screen)));
            Activity next = null;
            for (Intent intent : Screens.started()) {
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    String[] asked = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                    System.out.println("  asks " + String.join(", ", asked) + ": allowed");
                    for (String p : asked) shadowOf(app()).grantPermissions(p);
                    int[] granted = new int[asked.length];
                    shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, new Intent()
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted));
                    next = screen;
                } else if (intent.getComponent() != null) {
                    System.out.println("  -> " + intent.getComponent().getShortClassName());
                    next = Screens.open(intent);
                }
            }
            if (next == null) return screen;
            screen = next;
        }
    }

    @Test
    public void start() throws Exception {
        System.out.println("== first launch (backend stand-in at " + server.baseUrl() + ")");
        Activity login = follow(Screens.open(Screens.launcher()));
        if (login instanceof LoginActivity) signIn(login, "13800138000");

        System.out.println("== second launch (token saved)");
        follow(Screens.open(Screens.launcher()));
    }

    /** Signs in on the SMS sign-in screen with the code the backend sent. */
    private static void signIn(Activity login, String phone) throws Exception {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        login.findViewById(R.id.btn_login_getcode).performClick();
        waitFor(() -> server.lastSmsCode(phone) != null);
        System.out.println("  phone " + phone + ", code sent by SMS: " + server.lastSmsCode(phone));
        follow(login);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(server.lastSmsCode(phone));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        login.findViewById(R.id.btn_login).performClick();
        follow(login);
    }
}
