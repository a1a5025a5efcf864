/*
 * Robolectric tests drive the settings screen against the test server: the two switches, the
 * version check, and the rate, about and logout entries. Each test signs in with its own phone
 * number, so what one test saves on the server is not seen by another. Saved state is checked by
 * building a fresh SettingActivity through open() and reading its drawables, or by asking
 * MinePresenter directly. Asynchronous replies are awaited with waitFor on a toast, a dialog or a
 * message before the next step reads them.
 */
package cn.garnetor.goal.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.MineEntity;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.login.ui.activity.OneClickLoginActivity;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;
import cn.garnetor.goal.mvp.mine.ui.activity.AboutActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.SettingActivity;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;
import me.jessyan.art.mvp.Message;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends MineBase {

    /**
     * Builds and fully sets up a new SettingActivity on each call, so the screen shows whatever it
     * loads at creation rather than the state of an earlier instance.
     */
    static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class, new Intent(app(), SettingActivity.class)).setup().get();
    }

    static int image(SettingActivity setting, int id) {
        // Reads the switch state as the drawable resource the ImageView was created from
        // (ic_switch or ic_no_switch), through Robolectric's drawable shadow.
        return shadowOf(((ImageView) setting.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String url(Intent web) {
        // The web page URL travels nested: a bundle extra holds it under a second key, so both
        // keys must match what the about screen puts.
        return web.getBundleExtra("recommendreason_item_id_bundle").getString("webviewactivity_url");
    }

    @Test
    public void switchesAreSavedAndReadBack() {
        // A newly signed-in user starts with both switches off.
        signIn("13900000401");
        SettingActivity setting = open();
        assertEquals(R.drawable.ic_no_switch, image(setting, R.id.setting_msg_notice_switch));
        setting.findViewById(R.id.setting_msg_notice_switch).performClick();
        // Waiting for the update toast makes the first request finish before the second click, so
        // this first round sends them one after the other.
        waitFor(() -> setting.getString(R.string.ymj_setting_update_info).equals(ShadowToast.getTextOfLatestToast()));
        setting.findViewById(R.id.setting_not_distrib).performClick();
        waitFor(() -> setting.getString(R.string.ymj_setting_switch_not_disturb).equals(ShadowToast.getTextOfLatestToast()));

        // A second screen shows both switches on only if the values were stored, not just redrawn.
        SettingActivity again = open();
        assertEquals(R.drawable.ic_switch, image(again, R.id.setting_msg_notice_switch));
        assertEquals(R.drawable.ic_switch, image(again, R.id.setting_not_distrib));
        MessageList view = new MessageList();
        // The presenter's reply goes into the MessageList; its first message carries the
        // MineEntity, which cross-checks the server's copy of both flags.
        new MinePresenter(ResourceUtils.getAppComponent(app()), app(), null).getCurrentUserInfo2(Message.obtain(view));
        waitFor(() -> !view.got.isEmpty());
        MineEntity mine = (MineEntity) view.got.get(0).obj;
        assertTrue(mine.isIs_enable_push() && mine.isIs_not_disturb());

        // The second round turns both switches off, with the second request sent while the first
        // is still unanswered; the third screen then shows whether either change was lost.
        again.findViewById(R.id.setting_msg_notice_switch).performClick();
        shadowOf(getMainLooper()).idle();    // lets the next click through
        again.findViewById(R.id.setting_not_distrib).performClick();    // before the first answer
        // Both pending requests finish before the third screen reads the saved values.
        settle();
        SettingActivity third = open();
        assertEquals(R.drawable.ic_no_switch, image(third, R.id.setting_msg_notice_switch));
        assertEquals(R.drawable.ic_no_switch, image(third, R.id.setting_not_distrib));
    }

    @Test
    public void versionCheckShowsTheUpdate() {
        signIn("13900000402");
        SettingActivity setting = open();
        // the server's version is the app's own: "already the newest"
        setting.findViewById(R.id.setting_rl_check_version).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_checkversion_custom_tv_know) != null);
        // When the server's version equals the app's own, the "newest" flag is stored as true.
        assertTrue(UserPrefs.isAppVersionNew(app()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_checkversion_custom_tv_know).performClick();

        // The server now reports a newer version whose notes hold one "\r\n" line break.
        server.setVersion("1.0.3", false, "修复问题\r\n更快", "http://127.0.0.1/app.apk");
        setting.findViewById(R.id.setting_rl_check_version).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_content) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        // Each line of the notes comes out followed by "\r\n", and the break between them is
        // doubled: "修复问题\r\n更快" becomes "修复问题\r\n\r\n更快\r\n".
        assertEquals("修复问题\r\n\r\n更快\r\n", ((TextView) update.findViewById(R.id.dialog_tv_content)).getText().toString());
        // Accepting the update closes the dialog, clears the "newest" flag, and makes a new
        // settings screen show the version_iv_message marker.
        update.findViewById(R.id.positiveButton).performClick();
        assertFalse(update.isShowing());
        assertFalse(UserPrefs.isAppVersionNew(app()));
        assertEquals(View.VISIBLE, open().findViewById(R.id.version_iv_message).getVisibility());
    }

    @Test
    public void rateAboutAndLogout() {
        signIn("13900000403");
        // MainActivity is built first so the logout at the end can be shown to finish it as well.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity setting = open();
        setting.findViewById(R.id.setting_rl_score).performClick();
        // Rating opens a market: URI for the app's own package.
        assertEquals("market://details?id=cn.garnetor.goal", shadowOf(setting).getNextStartedActivity().getDataString());

        setting.findViewById(R.id.setting_rl_about).performClick();
        // The intent that settings started is used to build the about screen, so the screen
        // receives exactly what settings sent.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        about.findViewById(R.id.yonghu).performClick();
        Intent agreement = shadowOf(about).getNextStartedActivity();
        // As with the switches, the looper is idled between the two link clicks so the second
        // click gets through.
        shadowOf(getMainLooper()).idle();
        about.findViewById(R.id.yingsi).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(PageWebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://www.app-site.example/h5/yonghuxieyi.html https://www.app-site.example/h5/yinsixieyi.html",
                url(agreement) + " " + url(privacy));

        shadowOf(getMainLooper()).idle();
        // Logout asks first; the confirm button is found in the dialog by its text.
        setting.findViewById(R.id.setting_btn_exit_login).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), setting.getString(R.string.logout_tips_true)).performClick();
        // After logout the stored token is the empty string, and the one-click login screen is
        // started.
        assertEquals("", UserPrefs.getToken(app()));
        assertEquals(OneClickLoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing() && setting.isFinishing());
    }
}
