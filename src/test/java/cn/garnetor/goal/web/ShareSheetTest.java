/*
 * Robolectric tests of the share picture sheets. The first test opens a sheet through the
 * release-goal success screen's share button and checks its texts and the QR code it drew. It then
 * taps each platform icon on both pages of the pager through tap, expecting that platform as the
 * last share with a success toast. Tapping save must then give a toast, a media-scan broadcast and
 * a written file. The second test builds MyTargetShareFragment straight from a ShareConfigBean and
 * checks which counts it shows or hides.
 */
package cn.garnetor.goal.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.widget.dilog.share.MyTargetShareFragment;
import cn.garnetor.goal.mvp.common.widget.dilog.share.ShareConfigBean;
import cn.garnetor.goal.mvp.target.ui.activity.ReleaseGoalSuccessActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share picture sheets; the QR code is read back, so the pixels are drawn (native graphics, a phone's density). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class ShareSheetTest extends AppTestBase {

    /** Taps the icon at a position of a page of the platform pager. */
    static void tap(DialogFragment sheet, int page, int position) {
        // Each child fragment's arguments are read without a null check. Bundle.getInt gives 0
        // when the key is absent, so a fragment without a "page" key counts as page 0.
        for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("page") == page) {
                RecyclerView list = f.getView().findViewById(R.id.share_recycle_view);
                // findViewHolderForAdapterPosition only finds items already laid out, so the
                // position must be visible in that page's list.
                list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.share_iv).performClick();
            }
        }
        // One idle after the clicks lets the share and its toast run before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void pictureFromTheConfigSharedToTheChosenPlatformOrSaved() throws Exception {
        // Storage is marked mounted so that the save icon, tapped near the end, can write the
        // picture file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReleaseGoalSuccessActivity.launchWithExtras(host, "https://app.example/h5/detail.html?goal_id=5", "100", "Run 5 km");
        // The success screen is built from the intent that launchWithExtras actually started, so
        // the url, "100" and the title reach it as real extras.
        FragmentActivity screen = Robolectric.buildActivity(ReleaseGoalSuccessActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.release_goal_success_share).performClick();
        shadowOf(getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Alert");

        assertEquals("Run 5 km", ((TextView) sheet.getView().findViewById(R.id.share_describe)).getText().toString());
        assertEquals(String.format(screen.getString(R.string.ymj_share_challenge), "100"),
                ((TextView) sheet.getView().findViewById(R.id.share_challenge)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) sheet.getView().findViewById(R.id.share_bottom_QRcode)).getDrawable()).getBitmap();
        // The drawn bitmap's ARGB pixels go through ZXing's luminance source, binarizer and QR
        // reader. The decoded text must equal the url given at launch, query included.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("https://app.example/h5/detail.html?goal_id=5", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        // page 0: WeChat, Moments, Weibo, save, link; page 1: QQ, Qzone
        SHARE_MEDIA[][] icons = {{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA}, {SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE}};
        // Position i on page p must share icons[p][i]. Save at page 0, position 3, and the link
        // after it are not part of this loop.
        for (int page = 0; page < 2; page++) {
            for (int i = 0; i < icons[page].length; i++) {
                // Clearing toasts first means a tap that shows no toast fails here, instead of
                // reading the previous tap's success toast.
                ShadowToast.reset();
                tap(sheet, page, i);
                assertEquals(icons[page][i], ShareAction.lastShared());
                assertEquals(screen.getString(R.string.umeng_share_success), ShadowToast.getTextOfLatestToast());
            }
        }
        tap(sheet, 0, 3);
        assertEquals(screen.getString(R.string.ymj_share_save_picture), ShadowToast.getTextOfLatestToast());
        // The newest broadcast on the application must be the media-scanner intent, and the file
        // its data URI names must be non-empty.
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(new File(scan.getData().getPath()).length() > 0);
    }

    /**
     * Counts are set directly as days 2, progress 5 and level 7, with no onlookers value. So the
     * onlookers text and icon are expected gone, while praise keeps its icon visible.
     */
    @Test
    public void targetPictureShowsItsCountsAndHidesTheEmptyOnes() {
        ShareConfigBean config = new ShareConfigBean();
        config.setTitle("Read daily");
        config.setUrl("https://app.example/h5/detail.html?goal_id=6");
        ShareConfigBean.MakeTargetBean counts = new ShareConfigBean.MakeTargetBean();
        counts.setDays(2);
        counts.setProgress(5);
        counts.setLevel(7);
        config.setMakeTarget(counts);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyTargetShareFragment sheet = MyTargetShareFragment.newInstance(config);
        sheet.showShareDialog(screen.getSupportFragmentManager());
        shadowOf(getMainLooper()).idle();

        View picture = sheet.getView();
        assertEquals("Read daily", ((TextView) picture.findViewById(R.id.share_describe)).getText().toString());
        // Days shows in the sign count and progress in the praise count, as the asserts here pair
        // them.
        assertEquals("2", ((TextView) picture.findViewById(R.id.share_my_target_sign_tv_num)).getText().toString());
        assertEquals("7", ((TextView) picture.findViewById(R.id.share_my_target_level_tv)).getText().toString());
        assertEquals("5", ((TextView) picture.findViewById(R.id.share_my_target_praise_tv)).getText().toString());
        assertEquals(View.VISIBLE, picture.findViewById(R.id.share_my_target_praise_iv).getVisibility());
        assertEquals(View.GONE, picture.findViewById(R.id.share_my_target_onlookers_tv).getVisibility());
        assertEquals(View.GONE, picture.findViewById(R.id.share_my_target_onlookers_iv).getVisibility());
    }
}
