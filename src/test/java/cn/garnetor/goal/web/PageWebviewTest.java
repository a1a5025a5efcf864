/*
 * Robolectric tests of the plain web page screen, opened through `PageWebviewActivity.start` from
 * a bare host activity. The tests call the engine's client and chrome callbacks themselves to act
 * out loading, titles, link navigation, back presses and the page's file input. History is added
 * to the shadow by hand where back navigation needs it. File input answers are collected in a
 * list, so each test can check what the page was handed, including null after a cancel.
 */
package cn.garnetor.goal.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plain web page as other screens open it. */
public class PageWebviewTest extends AppTestBase {

    /**
     * The web view's first child is the platform `WebView` whose shadow records loads and
     * callbacks.
     */
    static WebView engine(Activity page) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.wv_resume_detail)).getChildAt(0);
    }

    /**
     * Starts the page through its public entry point, then builds it from the recorded intent,
     * since Robolectric does not launch it.
     */
    static Activity open(String title, String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageWebviewActivity.start(host, title, url);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(PageWebviewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTitledPageHidesProgressWalksBackThenCloses() {
        Activity page = open("Rules", "https://app.example/h5/rules.html");
        WebView web = engine(page);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://app.example/h5/rules.html", shadow.getLastLoadedUrl());

        WebViewClient client = shadow.getWebViewClient();
        WebChromeClient chrome = shadow.getWebChromeClient();
        client.onPageStarted(web, "https://app.example/h5/rules.html", null);
        chrome.onProgressChanged(web, 100);
        client.onPageFinished(web, "https://app.example/h5/rules.html");
        // With a title given, the toolbar shows it.
        assertEquals("Rules", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        View progress = page.findViewById(R.id.pb_resume_detail);
        // The progress bar is hidden once progress reaches 100.
        waitFor(() -> progress.getVisibility() == View.GONE);

        // the page follows a link (the engine's history gets both pages), back returns to the first page, back
        // again closes
        assertTrue(client.shouldOverrideUrlLoading(web, "https://app.example/h5/more.html"));
        assertEquals("https://app.example/h5/more.html", shadow.getLastLoadedUrl());
        // The shadow's history is filled by hand so the engine can go back one page.
        shadow.pushEntryToHistory("https://app.example/h5/rules.html");
        shadow.pushEntryToHistory("https://app.example/h5/more.html");
        client.onPageStarted(web, "https://app.example/h5/more.html", null);
        page.findViewById(R.id.toolbar_back).performClick();
        // The first back goes back in the engine, not out of the screen.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(getMainLooper()).idle();
        page.findViewById(R.id.toolbar_back).performClick();
        assertTrue(page.isFinishing());
        shadowOf(getMainLooper()).idle(); // butterknife takes clicks again
    }

    /** Opens the page's file input; the answers the page gets are kept. */
    static List<Uri[]> fileInput(Activity page) {
        List<Uri[]> answers = new ArrayList<>();
        WebView web = engine(page);
        // `answers::add` stands in for the page's callback, so each value the screen hands back
        // lands in the list.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        return answers;
    }

    @Test
    public void fileInputPicksFromGalleryAndHandsTheFileToThePage() {
        // With a null title, the toolbar takes the title the engine reports.
        Activity page = open(null, "https://app.example/h5/upload.html");
        WebView web = engine(page);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Upload");
        assertEquals(web.getTitle(), ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());

        // cancelling the dialog answers the input, so the page can ask again
        List<Uri[]> answers = fileInput(page);
        ShadowDialog.getLatestDialog().findViewById(R.id.item_third).performClick();
        assertEquals(1, answers.size());
        // A cancel answers with null, which releases the page's pending callback.
        assertNull(answers.get(0));

        answers = fileInput(page);
        ShadowDialog.getLatestDialog().findViewById(R.id.item_first).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // The gallery option starts a chooser for a result.
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The picked image's content URI is handed to the page as a single-element array.
        assertArrayEquals(new Uri[]{picked}, answers.get(0));
    }

    @Test
    public void cameraPhotoReachesThePageFromTheFileTheCameraWrote() throws Exception {
        // Both permissions are granted beforehand, so the camera option goes straight to the
        // camera intent.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity page = open(null, "https://app.example/h5/upload.html");
        List<Uri[]> answers = fileInput(page);
        ShadowDialog.getLatestDialog().findViewById(R.id.item_second).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());

        // the camera writes the photo to the file it was given and answers without data
        File photo = page.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0];
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The camera result carries no data, so the page gets the file's URI instead.
        shadowOf(page).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{Uri.fromFile(photo)}, answers.get(0));
    }
}
