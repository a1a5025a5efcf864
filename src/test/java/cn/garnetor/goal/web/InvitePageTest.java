/*
 * Robolectric test of the invite page: the token and invite code reach the page both by injected
 * script and through the `mu_app_android` bridge, the token is kept from pages on other hosts, and
 * the page drives the share board, the clipboard copy, the rules link and the jump back into the
 * app. The signed-in user's profile is first fetched through `MinePresenter` and saved, so the
 * invite code is available. Engine callbacks and bridge calls are made on their own threads, as
 * the real engine makes them, and the main looper is idled afterwards so work they post to it
 * runs.
 */
package cn.garnetor.goal.web;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.R;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.MineEntity;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;
import cn.garnetor.goal.mvp.webview.YPageWebviewActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import me.jessyan.art.mvp.Message;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invite page as the Me tab opens it, with its JavaScript bridge and share board. */
public class InvitePageTest extends AppTestBase {

    /** Calls the bridge as the page's script does: on the engine's own thread. */
    static void fromPage(Object bridge, String name, String... args) throws Throwable {
        // Holds a failure from the bridge thread so it can be rethrown on the test thread.
        AtomicReference<Throwable> failed = new AtomicReference<>();
        Thread js = new Thread(() -> {
            try {
                // Bridge methods take either no arguments or one String; `setAccessible` lets
                // reflection call them even when the bridge's class is not public.
                Method m = args.length == 0 ? bridge.getClass().getMethod(name) : bridge.getClass().getMethod(name, String.class);
                m.setAccessible(true);
                m.invoke(bridge, (Object[]) args);
            } catch (Throwable t) {
                // Keeps the cause of a reflective `InvocationTargetException`, so the test sees
                // the bridge's own exception.
                failed.set(t.getCause() != null ? t.getCause() : t);
            }
        }, "JavaBridge");
        js.start();
        // Waits for the call to finish, so a failure is seen before the looper is idled.
        js.join();
        if (failed.get() != null) throw failed.get();
        // Runs the work the bridge posted to the main thread, such as a `loadUrl`, so the
        // assertions after it can see it.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void bridgeAnswersThePageSharesToEachPlatformAndJumpsToTheApp() throws Throwable {
        String token = signIn("13800000311");
        MessageList view = new MessageList();
        // `MessageList` collects what the presenter sends back; its first message holds the
        // `MineEntity`.
        new MinePresenter(ResourceUtils.getAppComponent(app()), app(), null).getCurrentUserInfo2(Message.obtain(view));
        waitFor(() -> !view.got.isEmpty());
        MineEntity mine = (MineEntity) view.got.get(0).obj;
        UserPrefs.saveMineInfo(app(), mine);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        YPageWebviewActivity.launch(host, "https://h5host.example/h5/invite.html");
        Activity page = Robolectric.buildActivity(YPageWebviewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The page's web view wraps the platform `WebView` the shadow tracks as its first child.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.wv_resume_detail)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://h5host.example/h5/invite.html", shadow.getLastLoadedUrl());

        // the first request the page makes hands it the token and the invite code
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> null);
        // Interception runs on a non-main thread, as the engine calls it; the injected script
        // appears only after the wait below.
        Thread engine = new Thread(() -> shadow.getWebViewClient().shouldInterceptRequest(web, request));
        engine.start();
        engine.join();
        waitFor(() -> shadow.getLastEvaluatedJavascript() != null);
        String stored = shadow.getLastEvaluatedJavascript();
        assertTrue(stored, stored.contains("'__muwebapp__token','" + token + "'")
                && stored.contains("'__muwebapp__invite_code','" + mine.getInvite_code() + "'"));

        Object bridge = shadow.getJavascriptInterface("mu_app_android");
        fromPage(bridge, "getTokenFromApp");
        assertEquals("javascript:get_token_from_app('" + token + "')", shadow.getLastLoadedUrl());
        fromPage(bridge, "getIdCodeFromApp");
        assertEquals("javascript:getAndroidChannelSign('" + mine.getInvite_code() + "')", shadow.getLastLoadedUrl());
        fromPage(bridge, "getSourceFromApp");
        // Unlike the token and invite code, the source sign is a fixed value.
        assertEquals("javascript:getAndroidSourceSign('2')", shadow.getLastLoadedUrl());
        // a page on another host, reached by a link, is not handed the token
        shadow.getWebViewClient().onPageStarted(web, "https://elsewhere.example/", null);
        fromPage(bridge, "getTokenFromApp");
        // The URL is unchanged from the previous call, meaning nothing was loaded for the other
        // host.
        assertEquals("javascript:getAndroidSourceSign('2')", shadow.getLastLoadedUrl());

        ShareAction before = ShareAction.lastOpened();
        fromPage(bridge, "getAppShare");
        ShareAction board = ShareAction.lastOpened();
        // Each share call opens a new board rather than reusing the last one.
        assertNotSame(before, board);
        for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
            // Resetting first makes the success toast checked below belong to this platform's
            // click.
            ShadowToast.reset();
            board.clickBoard(platform);
            shadowOf(getMainLooper()).idle();
            assertEquals(platform, ShareAction.lastShared());
            assertEquals(page.getString(R.string.umeng_share_success), ShadowToast.getTextOfLatestToast());
        }
        // The copy button puts the welfare link with the user's invite code on the clipboard.
        board.clickBoard(page.getString(R.string.umeng_sharebutton_copy));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://app.example/h5/welfare.html?invite_code=" + mine.getInvite_code(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the toolbar's right text opens the activity's rules
        page.findViewById(R.id.tv_toolbar_right).performClick();
        Intent rules = shadowOf(page).getNextStartedActivity();
        assertEquals(PageWebviewActivity.class.getName(), rules.getComponent().getClassName());

        fromPage(bridge, "jumpApp", "jumpSupermarket");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Jumping into the app starts `MainActivity` and finishes the page.
        assertTrue(page.isFinishing());
    }
}
