/*
 * Makes the test server advertise a version, opens the main screen signed in, and checks the
 * update dialog: the release notes, the download that updating queues, and a forced update that
 * cannot be dismissed and whose other button closes the app. updateDialog() must run first in each
 * test; it also sets main for the forced case.
 */
package cn.garnetor.goal.index;

import android.Manifest;
import android.app.DownloadManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.index.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The version check on the main screen. */
public class VersionCheckTest extends AppTestBase {

    private MainActivity main;

    private Dialog updateDialog(String version, boolean force) {
        // The download URL points at a refused port; only the queued request is checked.
        server.setVersion(version, force, "更快\r\n更稳", "http://127.0.0.1:1/goal.apk");
        signIn("13300000001");
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().get();
        // The wait ends only on a dialog that has the content view, not on any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_content) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndUpdateDownloads() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Dialog dialog = updateDialog("1.0.3", false);
        // Each line of the notes ends in \r\n with a blank line between lines: "更快\r\n更稳" becomes
        // "更快\r\n\r\n更稳\r\n".
        assertEquals("更快\r\n\r\n更稳\r\n", ((TextView) dialog.findViewById(R.id.dialog_tv_content)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_tv_prompt).getVisibility());

        dialog.findViewById(R.id.negativeButton).performClick();
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        // Updating queues exactly one download for the advertised URL and closes the dialog.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("http://127.0.0.1:1/goal.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        Dialog dialog = updateDialog("1.1.0", true);
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_tv_prompt).getVisibility());
        dialog.findViewById(R.id.positiveButton).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aTwoDigitPartRanksAfterAOneDigitPart() {
        // Parts compare as numbers: 10 > 2 makes 1.0.10 newer than 1.0.2, where comparing text
        // would put "10" first.
        Dialog dialog = updateDialog("1.0.10", true);    // installed 1.0.2
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
