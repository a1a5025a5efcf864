/*
 * Exercises SMS sign-in against the test server: phone validation, the code request and its
 * countdown, a wrong then a right code, the upward-SMS fallback when no code arrives, and the
 * agreement links. open() stores the controller and activity in fields that every helper reads, so
 * each test calls it first. click() moves the system clock two seconds ahead before each press,
 * then idles the main looper.
 */
package cn.garnetor.goal.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.index.Screens;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.login.ui.activity.LoginActivity;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SMS sign-in, the upward-SMS path and the agreement links. */
public class LoginActivityTest extends AppTestBase {

    private ActivityController<LoginActivity> controller;
    private LoginActivity screen;

    private LoginActivity open() {
        controller = Robolectric.buildActivity(LoginActivity.class, new Intent(app(), LoginActivity.class)).setup();
        return screen = controller.get();
    }

    private void click(int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        screen.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String startedClass() {
        List<Intent> started = Screens.started();
        // The last intent started since the previous drain, or null when none.
        return started.isEmpty() ? null : started.get(started.size() - 1).getComponent().getClassName();
    }

    private String countdown() {
        return ((TextView) screen.findViewById(R.id.register_code_time_btn)).getText().toString();
    }

    /**
     * Returns once the code panel shows, meaning the request was answered.
     */
    private void requestCode(String phone) {
        type(R.id.et_login_phone, phone);
        click(R.id.btn_login_getcode);
        waitFor(() -> shown(R.id.ll_login_code));
    }

    @Test
    public void smsSignIn() {
        open();
        // An empty phone and a ten-digit one each get their own toast and request no code.
        click(R.id.btn_login_getcode);
        assertEquals(app().getString(R.string.ymj_verty_phone_edit), ShadowToast.getTextOfLatestToast());
        type(R.id.et_login_phone, "1350000000");
        click(R.id.btn_login_getcode);
        assertEquals(app().getString(R.string.ymj_verty_phone_err), ShadowToast.getTextOfLatestToast());

        EditText phone = screen.findViewById(R.id.et_login_phone);
        phone.setText("13500000001");
        phone.setSelection(11);
        // Appending a twelfth digit still leaves 13500000001, so the field keeps at most eleven.
        phone.getText().append("2");
        requestCode(((EditText) screen.findViewById(R.id.et_login_phone)).getText().toString());
        assertEquals("13500000001", ((EditText) screen.findViewById(R.id.et_login_phone)).getText().toString());
        assertEquals(app().getString(R.string.ymj_getcode_success), ShadowToast.getTextOfLatestToast());
        assertEquals("59" + app().getString(R.string.ymj_set_phone_code_time), countdown());
        // Back from the code panel returns to the phone panel.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shown(R.id.ll_login_phone) && !shown(R.id.ll_login_code));

        requestCode("13500000001");
        // A new request restarts the countdown at 59; one idle second takes it to 58.
        assertEquals("59" + app().getString(R.string.ymj_set_phone_code_time), countdown());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("58" + app().getString(R.string.ymj_set_phone_code_time), countdown());
        String code = server.lastSmsCode("13500000001");
        // The wrong code differs only in its first digit: 1234 becomes 9234, and 9234 becomes
        // 1234.
        type(R.id.et_login_pwd, code.charAt(0) == '9' ? "1" + code.substring(1) : "9" + code.substring(1));
        click(R.id.btn_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the loading dialog is gone and the code panel stays open.
        assertFalse(LoadingDialog.getInstance().isDialogShowing());
        assertTrue(shown(R.id.ll_login_code) && !screen.isFinishing());
        type(R.id.et_login_pwd, code);
        click(R.id.btn_login);
        waitFor(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass());
        // The right code finishes the screen, starts MainActivity and stores the phone and a
        // non-empty token.
        assertEquals("13500000001", UserPrefs.getLoginPhone(app()));
        assertTrue(!UserPrefs.getToken(app()).isEmpty());
    }

    @Test
    public void noCodeReceivedSignsInByUpwardSmsRetryingUntilTheServerAnswers() throws Exception {
        open();
        requestCode("13500000002");
        // After 61 seconds the countdown has run out and the no-code link appears.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(shown(R.id.tv_no_code));
        click(R.id.tv_no_code);
        // without the server the SMS request fails, and the loading goes again
        String running = System.getProperty("goal.backend");
        // Port 1 refuses connections, so the request made on confirming fails; the loading dialog
        // shows, then hides.
        System.setProperty("goal.backend", "http://127.0.0.1:1/");
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.verty_positive).performClick();
            assertTrue(LoadingDialog.getInstance().isDialogShowing());
            waitFor(() -> !LoadingDialog.getInstance().isDialogShowing());
        } finally {
            System.setProperty("goal.backend", running);
        }
        click(R.id.tv_no_code);
        ShadowDialog.getLatestDialog().findViewById(R.id.verty_positive).performClick();
        Intent[] sms = new Intent[1];
        // With the server reachable, confirming starts an SMS composer to the fixed number with
        // the received code in its body.
        waitFor(() -> (sms[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SENDTO, sms[0].getAction());
        assertEquals("smsto:1069012345678", sms[0].getDataString());
        assertTrue(sms[0].getStringExtra("sms_body").contains(server.lastSmsCode("13500000002")));

        // Resuming, as on return from the composer, shows a dialog whose negative button reads the
        // OK text.
        controller.pause().resume();
        Dialog sent = ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.ymj_verser_dilog_ok), ((TextView) sent.findViewById(R.id.verty_negative)).getText());
        String backend = System.getProperty("goal.backend");
        // Pressing it while the backend refuses and idling about half a second leaves sign-in
        // pending; with the real backend back, the screen finishes at least two seconds after the
        // press and stores a token.
        System.setProperty("goal.backend", "http://127.0.0.1:1/");
        long clicked = System.currentTimeMillis();
        try {
            sent.findViewById(R.id.verty_negative).performClick();
            for (int i = 0; i < 20; i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(25);
            }
        } finally {
            System.setProperty("goal.backend", backend);
        }
        waitFor(screen::isFinishing);
        assertTrue(System.currentTimeMillis() - clicked >= 2000);
        assertEquals(MainActivity.class.getName(), startedClass());
        assertTrue(!UserPrefs.getToken(app()).isEmpty());
    }

    @Test
    public void agreementLinksOpenTheWebPage() {
        open();
        click(R.id.login_agreement_service);
        // The service link passes URL and title in a bundle; the privacy link opens
        // PageWebviewActivity with its own URL.
        Bundle page = shadowOf(app()).getNextStartedActivity().getBundleExtra("recommendreason_item_id_bundle");
        assertEquals("https://app.example/h5/yonghuxieyi.html", page.getString("webviewactivity_url"));
        assertEquals(app().getString(R.string.ymj_login_agree_agreement), page.getString("webviewactivity_title"));
        click(R.id.login_agreement_yinsi);
        Intent privacy = shadowOf(app()).getNextStartedActivity();
        assertEquals(PageWebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://app.example/h5/yinsixieyi.html", privacy.getBundleExtra("recommendreason_item_id_bundle").getString("webviewactivity_url"));
    }
}
