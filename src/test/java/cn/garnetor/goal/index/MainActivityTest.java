/*
 * Checks the main screen against the test server: the tab bar and its goal-creation button, the
 * double back press to leave, the push token upload with its retry on resume, and the first-run
 * guide followed by the nickname and avatar dialog. open() builds MainActivity through setup and
 * keeps its controller, so tests can pause and resume the same instance. click() idles the main
 * looper after each press, so posted work runs before the next assertion.
 */
package cn.garnetor.goal.index;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.R;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.MineEntity;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;
import cn.garnetor.goal.mvp.target.ui.activity.TargetCreateActivity;
import me.jessyan.art.mvp.Message;
import me.nereo.multi_image_selector.bean.SelectBean;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, push registration, the first-run guide and nickname dialog. */
public class MainActivityTest extends AppTestBase {

    private ActivityController<MainActivity> controller;

    private MainActivity open() {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void tabsPlusOpensGoalCreationBackTwiceExits() {
        signIn("13400000001");
        MainActivity main = open();
        ViewGroup tabs = main.findViewById(R.id.easy_navigation_tabs);
        // Only the Find and Me labels are visible text; the child at index 1 between them adds
        // none, yet it starts goal creation.
        assertEquals(Arrays.asList(main.getString(R.string.ymj_fragmnet_find), main.getString(R.string.ymj_fragmnet_me)), Screens.texts(tabs));
        // Drains intents started during opening, so the next started activity comes from the tab
        // click.
        Screens.started();
        tabs.getChildAt(1).performClick();
        assertEquals(TargetCreateActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // The first back press only shows the exit toast; the second finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.ymj_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushTokenIsSavedAndSentAFailedUploadIsRetriedOnTheNextResume() {
        // The static counter outlives activity instances, so it is cleared before the screen
        // opens.
        MainActivity.xingeLoginFailed = 0;
        signIn("13400000002");
        String backend = System.getProperty("goal.backend");
        // Port 1 on localhost refuses connections, so the first upload fails and the counter
        // reaches 1; finally puts the real backend back.
        System.setProperty("goal.backend", "http://127.0.0.1:1/");
        try {
            open();
            waitFor(() -> MainActivity.xingeLoginFailed == 1);
        } finally {
            System.setProperty("goal.backend", backend);
        }
        String token = UserPrefs.getXgToken(app());
        // The token is stored locally, 32 characters long, though the server never got it.
        assertEquals(32, token.length());
        assertNull(server.pushToken("13400000002"));

        // Resuming retries the upload against the real server: the counter returns to 0 and the
        // server holds the same token.
        controller.pause().resume();
        waitFor(() -> MainActivity.xingeLoginFailed == 0);
        assertEquals(token, server.pushToken("13400000002"));
    }

    @Test
    public void firstRunGuideShownOnceThenNicknameAndAvatarAreSaved() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        signIn("13400000003");
        MainActivity main = open();
        click(main, R.id.next_to_target);
        // The guide's button starts goal creation and removes itself from the layout.
        assertEquals(TargetCreateActivity.class.getName(), Screens.started().get(0).getComponent().getClassName());
        assertNull(main.findViewById(R.id.next_to_target));

        // back from creating the goal, the guide goes on over the tab bar; the Me tab has loaded the user meanwhile
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        click(main, R.id.idown);
        settle();
        click(main, R.id.guide_six_zhdao);
        controller.pause().resume();
        // After the last guide step and another resume, the skip control is gone.
        assertNull(main.findViewById(R.id.skipTV));

        Dialog nick = ShadowDialog.getLatestDialog();
        assertTrue(nick.isShowing());
        // The suggested nickname is 用户 plus the phone's last four digits, so 13400000003 gives
        // 用户0003.
        assertEquals("用户0003", ((EditText) nick.findViewById(R.id.nickname)).getText().toString());
        nick.findViewById(R.id.negativeButton).performClick();
        // Pressing the avatar button starts the image picker, the first intent since the last
        // drain.
        Intent pick = Screens.started().get(0);
        File picture = new File(app().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 4×4 PNG written to the cache directory is handed back as the picker's result.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<SelectBean> picked = new ArrayList<>(Arrays.asList(new SelectBean(picture.getPath(), 0)));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SELECT_RESULTS", picked));
        // The same id names an ImageView showing the avatar; the wait ends once its drawable comes
        // from something other than the default head resource.
        ImageView avatar = nick.findViewById(R.id.negativeButton); // the upload's answer shows the picture
        waitFor(() -> avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.head_default);
        ((EditText) nick.findViewById(R.id.nickname)).setText("早起的鸟");
        nick.findViewById(R.id.positiveButton).performClick();
        waitFor(() -> !nick.isShowing());
        ((ViewGroup) main.findViewById(R.id.easy_navigation_tabs)).getChildAt(2).performClick();
        settle();
        assertTrue(Screens.texts(main).contains("早起的鸟"));

        MessageList view = new MessageList();
        // Reading the user through the presenter confirms the server stored the nickname and an
        // avatar URL.
        new MinePresenter(ResourceUtils.getAppComponent(app()), app(), null).getCurrentUserInfo2(Message.obtain(view));
        waitFor(() -> !view.got.isEmpty());
        MineEntity me = (MineEntity) view.got.get(0).obj;
        assertEquals("早起的鸟", me.getNickname());
        assertNotNull(me.getAvatar_url());
    }
}
