package cn.garnetor.goal.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.api.service.FindService;
import cn.garnetor.goal.mvp.common.model.entity.TargetPushCardEntity;
import cn.garnetor.goal.mvp.common.utils.sign.SignUtils;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;
import cn.garnetor.goal.mvp.target.ui.activity.model.GoalService;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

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

    /** A loading dialog was shown, and the answer it waited for has closed it. */
    static boolean loaded() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.findViewById(R.id.dialog_loading_text) != null && !dialog.isShowing();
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

    /** The goal's check-ins as the server has them, newest first. */
    static List<TargetPushCardEntity.ResultsBean> signs(String goalId) {
        return ResourceUtils.getAppComponent(app()).Kb().b(FindService.class)
                .getTargetPushCardList(goalId, new HashMap<>()).blockingFirst().body().getResults();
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

    /** The page of this kind on the me page's pager. */
    static Fragment tab(MeFragment me, Class<?> kind) {
        for (Fragment f : me.getChildFragmentManager().getFragments()) if (kind.isInstance(f)) return f;
        return null;
    }

    /** The row of the list showing this text. */
    static View row(Fragment tab, String text) {
        View v = withText(tab.getView(), text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The user lets the app at the camera and the pictures. */
    static void allowPictures() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** A picture of some 700 KB on the device, as a camera leaves it. */
    static File photo() throws IOException {
        BufferedImage image = new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int x = 0; x < 500; x++) for (int y = 0; y < 500; y++) image.setRGB(x, y, random.nextInt());
        File file = new File(app().getCacheDir(), "photo" + System.nanoTime() + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Plays the image picker the screen started: the stand-in asks the system picker, which hands back the photos. */
    static Intent pick(Activity screen, File... photos) {
        Intent start = shadowOf(screen).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, start).setup().get();
        Intent picked = new Intent().setData(Uri.fromFile(photos[0]));
        if (photos.length > 1) {
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(photos[0]));
            for (int i = 1; i < photos.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(photos[i])));
            picked.setClipData(clip);
        }
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, picked);
        shadowOf(screen).receiveResult(start, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return start;
    }

    /** Taps the main screen's "me" tab, as the user does, and waits for the profile. */
    static MeFragment openMe(MainActivity activity) {
        ((View) withText(activity.findViewById(R.id.easy_navigation_tabs), activity.getString(R.string.ymj_fragmnet_me)).getParent()).performClick();
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof MeFragment) return (MeFragment) f;
        return null;
    }
}
