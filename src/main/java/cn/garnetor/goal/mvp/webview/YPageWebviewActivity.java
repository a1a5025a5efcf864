/*
 * Hosts a WebView for one URL passed in the launch intent and connects it to the app. initData
 * sets up the view: it configures settings, wipes cookies and cache, and attaches the web clients
 * and a JavaScript object. Through that object the page can ask for the stored token, invite code
 * and source tag, jump to the main screen, or open a share board. When the page opens a file
 * input, showDialog lets the user pick from the gallery or camera. onActivityResult then answers
 * the callback held in uploadMessage or uploadMessageArray, with null when the result is not OK.
 * Cookies are cleared again on destroy.
 */
package cn.garnetor.goal.mvp.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.rx.PermissionHelper;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.util.MediaUtils;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.mvp.common.model.entity.MineEntity;
import cn.garnetor.goal.mvp.common.utils.ClipboradUtil;
import cn.garnetor.goal.mvp.common.utils.share.ShareHelper;
import cn.garnetor.goal.mvp.common.widget.listener.ActionListener;
import cn.garnetor.goal.mvp.common.widget.dilog.SeleteDialog;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

public class YPageWebviewActivity extends BasePageActivity {
    /**
     * onActivityResult branches on 128 and 129; 130 only identifies the permission request, so all
     * three must stay distinct.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 128;//本地相册request
    private static final int REQUEST_CODE_CAMERA = 129;//摄像头request
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 130;//摄像头权限申请
    String webUrl;
    /**
     * Each is set to null right after onReceiveValue, so no callback is answered twice.
     */
    ValueCallback<Uri> uploadMessage;          //单个文件返回地址
    ValueCallback<Uri[]> uploadMessageArray;  //多个文件返回地址
    boolean isLoading = false;
    boolean shouldReload = true;
    String inviteCode = "";
    /**
     * Any message hides both loading views, whatever its what value; the null checks cover
     * messages that arrive after unbind has nulled the views.
     */
    Handler progressHandler = new Handler() {//加载动画消失显示

        @Override
        public void handleMessage(Message msg) {
            if (ll_loading != null) {
                ll_loading.setVisibility(View.GONE);
            }
            if (pbResumeDetail != null) {
                pbResumeDetail.setVisibility(View.GONE);
            }
            Log.i(TAG, "handleMessage: 加载动画消失");
            super.handleMessage(msg);
        }
    };
    SeleteDialog selectDialog = null;
    private String title;
    /**
     * Set by openCamera; onActivityResult falls back to this file when the camera result carries
     * no data Uri.
     */
    private String cameraImagePath;///相机路径
    //URL
    String currentUrl;
    String redirectUrl;

    @Override
    public void initData(Bundle savedInstanceState) {
        // context is the activity itself; JsBridge.jumpApp uses it to build its intent.
        context = this;
        setToolbarRightText(getStringRes(R.string.ymj_webview_right_title_huodong));
        // webUrl is null unless the activity was started with the extra that launch sets.
        webUrl = getIntent().getStringExtra(EXTRA_WEB_URL_TYPE);
        toolbarRight.setVisibility(View.VISIBLE);
        if (wvResumeDetail != null) {
            wvResumeDetail.clearHistory();
        }
        initWebView();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_webview_page;
    }

    @Override
    public me.jessyan.art.mvp.c_2 createPresenter() {
        return null;
    }
    ////////////  toolbar   ////////////
    /**
     * Toolbar标题头部
     */
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    /**
     * Toolbar 左侧返回
     */
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    /**
     * Toolbar 右侧关闭按钮
     */
    @BindView(R.id.toolbar_out)
    RelativeLayout toolbarRight;
    @BindView(R.id.wv_resume_detail)
    WebView wvResumeDetail;
    @BindView(R.id.pb_resume_detail)
    ProgressBar pbResumeDetail;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    private Context context;
    ////////////   permission ////////////
    private com.yanzhenjie.permission.f_2 permissionListener = new YPagePermissionCallback(this);

    /**
     * Intent extra key shared by launch and initData.
     */
    private static final String EXTRA_WEB_URL_TYPE = "WEB_URL_TYPE";

    public static Activity getActivity() {
        return new YPageWebviewActivity();
    }

    /**
     * Callers should pass an Activity context, since no FLAG_ACTIVITY_NEW_TASK is added.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, YPageWebviewActivity.class);
        intent.putExtra(EXTRA_WEB_URL_TYPE, url);
        context.startActivity(intent);
    }

    /**
     * Returns false both for a missing file and for any exception while checking; a null path
     * makes the File constructor throw, so a null cameraImagePath yields false.
     */
    public static boolean fileExists(String path) {
        File file;
        boolean exists;
        try {
            file = new File(path);
            exists = file.exists();
        } catch (Exception e) {
            return false;
        }
        if (!exists) {
            return false;
        }
        return true;
    }

    ////////////   share  ////////////
    public void copyLink(String contentLink) {
        // The toast is shown before the copy; the clipboard is read back through ClipboradUtil
        // only to log what it now holds.
        ToastUtils2.show(this, ResourceUtils.getString(this, R.string.ymj_share_copy));
        Log.i(TAG, "copyLink: contentLink:" + contentLink);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData c = ClipData.newPlainText("url", contentLink);
        clipboard.setPrimaryClip(c);
        String stringContent = ClipboradUtil.getInstance(this).getClipboardText();
        Log.i(TAG, "copyLink: stringContent:" + stringContent);
    }

    ////////////   life call back   ////////////
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Every result goes to UMShareAPI first, whatever the request code, so share flows started
        // from the share board receive their results.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //拍照，给的intent返回是Null，截取cameraimagepath,没有就返回空
        if (uploadMessage == null && uploadMessageArray == null) {//选图回调
            return;
        }
        if (resultCode != RESULT_OK) {//中途取消
            // Answering with null releases the page's pending file input so the page is not left
            // waiting; the callback is then dropped.
            if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(null);
                uploadMessageArray = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            return;
        }
        //intent返回是null时，用imagePath
        if (requestCode == REQUEST_CODE_CAMERA) {

            Uri imageUri = null;
            if (data != null && data.getData() != null) {//照相，正常返回空
                imageUri = data.getData();
            } else {
                if (YPageWebviewActivity.fileExists(cameraImagePath)) {
                    imageUri = Uri.fromFile(new File(cameraImagePath));
                }
            }
            // When both callbacks are set, the multi-file one receives the image and the
            // single-file one is left pending.
            if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(new Uri[]{imageUri});
                uploadMessageArray = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(imageUri);
                uploadMessage = null;
            }
        } else if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            // A null intent gives a null Uri for the single-file callback; parseChooserResult
            // handles the multi-file callback and also accepts a null intent.
            Uri imageUri = data != null ? data.getData() : null;
            if (uploadMessageArray != null) {
                parseChooserResult(data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(imageUri);
                uploadMessage = null;
            }
        }
    }
    @SuppressLint({"JavascriptInterface", "WrongConstant"})
    private void initWebView() {
        WebSettings webSettings = wvResumeDetail.getSettings();
        // JavaScript must be enabled for the JsBridge object added below to be callable.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultTextEncodingName("utf-8");
        wvResumeDetail.setScrollBarStyle(0);
        webSettings.setNeedInitialFocus(false);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // Pages are fetched from the network on each load, and history, form data and cache are
        // wiped before the first load.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvResumeDetail.clearHistory();
        wvResumeDetail.clearFormData();
        wvResumeDetail.clearCache(true);
        //缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes of app cache, stored under the app's cache directory.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = this.getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        // Cookies are synced and then all removed before the page loads, so every visit starts
        // without cookies; onDestroy turns cookie acceptance off, and it is turned back on here.
        CookieSyncManager.createInstance(wvResumeDetail.getContext());
        CookieSyncManager.getInstance().sync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        // The clients are attached before loadUrl so the first load is already reported to them.
        wvResumeDetail.setWebViewClient(new PageWebViewClient2(this));
        wvResumeDetail.setWebChromeClient(new PageChromeClient(this));//h5 alert,与h5交互
        wvResumeDetail.loadUrl(webUrl);
        // Pages call JsBridge's annotated methods through the global window.mu_app_android object.
        wvResumeDetail.addJavascriptInterface(new JsBridge(), "mu_app_android");
    }

    public void injectLocalStorage(WebView webView) {
        // A missing token becomes an empty string, so the script stores '' rather than the text
        // null.
        String str = UserPrefs.getToken(this) == null ? "" : UserPrefs.getToken(this);
        String strImei = UserPrefs.getImei(this);
        String strInvite = inviteCode;
        String jS = "window.localStorage.setItem('__muwebapp__token','" + str + "');" +
                "window.localStorage.setItem('__muwebapp__imei','" + strImei + "');" +
                "window.localStorage.setItem('__muwebapp__invite_code','" + strInvite + "');";

        String localStorage = "javascript:(function(){" +
                " var localStorage = window.localStorage; localStorage.setItem('__muwebapp__token','" + str + "');" +
                "localStorage.setItem('__muwebapp__imei','" + strImei + "');" +
                "localStorage.setItem('__muwebapp__invite_code','" + strInvite + "')" +
                "})()";

        // On KitKat (API 19) and later the script runs directly in the webView passed in; older
        // versions load it as a javascript: URL into wvResumeDetail and then reload.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(jS, null);

        } else {
            wvResumeDetail.loadUrl(localStorage);
            wvResumeDetail.reload();
        }
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_out, R.id.tv_toolbar_right})
    void onClick(View view) {
        // Back steps through the WebView history first and finishes only at its start; close
        // always finishes; the right text opens the activity description page in
        // PageWebviewActivity.
        switch (view.getId()) {
            case R.id.toolbar_back:
                if (wvResumeDetail.canGoBack()) {
                    wvResumeDetail.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.toolbar_out:
                finish();
                break;

            case R.id.tv_toolbar_right:
                PageWebviewActivity.start(this, getStringRes(R.string.ymj_webview_right_title_huodong),
                        "https://app.example/h5/activity_description.html");
                break;
        }
    }

    /**
     * Gallery is the negative button and camera the positive; touching outside cancels the dialog,
     * and the cancel goes to YPageCancelListener.
     */
    final void showDialog() {
        SeleteDialog.Builder builder = new SeleteDialog.Builder(this);
        builder.setTitle(getStringRes(R.string.ymj_dialog_pic_title));
        builder.withNegativeButton(getStringRes(R.string.ymj_dialog_pic), new YPageGalleryClickListener(this));
        builder.withPositiveButton(getStringRes(R.string.ymj_dialog_carmera), new YPageCameraClickListener(this));
        selectDialog = builder.create();
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.setOnCancelListener(new YPageCancelListener(this));
        selectDialog.show();
    }

    /**
     * Answers any pending chooser callback with null and drops it, as the non-OK path of
     * onActivityResult does.
     */
    final void clearUploadCallbacks() {
        if (uploadMessageArray != null) {
            uploadMessageArray.onReceiveValue(null);
            uploadMessageArray = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    /**
     * Asks for camera and storage write together under request code 130; the outcome goes to
     * permissionListener.
     */
    final void requestCameraPermission() {
        PermissionHelper.requestPermissions(this, REQUEST_CODE_CAMERA_PERMISSION
                , permissionListener, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    final void openCamera() {
        // The file returned by captureImage is remembered so onActivityResult can use it when the
        // camera result carries no Uri.
        File imageFile = MediaUtils.captureImage(this, REQUEST_CODE_CAMERA);
        cameraImagePath = imageFile.toString();
    }

    final void openGallery() {
        // ACTION_PICK on the external images collection, wrapped in a chooser; the result comes
        // back under REQUEST_CODE_PICK_IMAGE.
        Intent pictureIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pictureIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        Intent chooserIntent = Intent.createChooser(pictureIntent, "Image Chooser");
        YPageWebviewActivity.this.
                startActivityForResult(chooserIntent, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The keyboard starts hidden and resizes the layout when it is shown; this is set before
        // super.onCreate.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        // The invite code stays empty when no profile is stored; injectLocalStorage,
        // getIdCodeFromApp and the share link all use it.
        MineEntity mineEntity = UserPrefs.getMineInfo(this);
        if (mineEntity != null) {
            inviteCode = mineEntity.getInvite_code();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wvResumeDetail != null) {
            wvResumeDetail.destroy();
        }
        wvResumeDetail = null;
        //清空所有Cookie
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookie acceptance is turned off on the shared CookieManager; initWebView turns it back
        // on for the next instance.
        cookieManager.setAcceptCookie(false);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the toolbar back button and is always
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wvResumeDetail.canGoBack()) {
                wvResumeDetail.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The static MeFragment.pendingRefresh is set on every pause, not only when this screen
        // finishes.
        MeFragment.pendingRefresh = 1;
    }

    ////////////   inner class tools  ////////////
    /**
     * @description 5.0以上回调地址
     */
    @TargetApi(21)
    private void parseChooserResult(Intent intent) {
        // Results stay null for a null intent. A data string overrides the clip items: with three
        // clip items and a data string, a one-element array holding the parsed data string is
        // delivered.
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();

            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        // Callers must ensure uploadMessageArray is set; onActivityResult checks it before calling
        // here.
        uploadMessageArray.onReceiveValue(results);
        uploadMessageArray = null;
    }

    class JsBridge implements ActionListener {
        @JavascriptInterface
        public void jumpApp(String btntype) {
            // Only the exact string jumpSupermarket acts: it opens MainActivity and closes this
            // screen, and any other value is ignored.
            Observable.just(btntype).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(str -> {
                        if (str.equals("jumpSupermarket")) {
                            Intent intent = new Intent(context, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
        }

        @JavascriptInterface
        public void getTokenFromApp() {
            runOnUiThread(() -> {
                        // Only a page on the host the app opened gets the token, not one a link led to.
                        if (!TextUtils.equals(Uri.parse(currentUrl == null ? webUrl : currentUrl).getHost(), Uri.parse(webUrl).getHost())) return;
                        // When currentUrl is null, the check compares webUrl with itself and
                        // always passes. The token is sent to the page's get_token_from_app
                        // function, as an empty string when none is stored.
                        String str = UserPrefs.getToken(YPageWebviewActivity.this) == null ? "" : UserPrefs.getToken(YPageWebviewActivity.this);
                        wvResumeDetail.loadUrl("javascript:get_token_from_app('" + str + "')");
                    }
            );
        }


        @JavascriptInterface
        public void getIdCodeFromApp() {
            // Sends inviteCode to the page's getAndroidChannelSign function; it is empty when no
            // profile was stored.
            runOnUiThread(() -> wvResumeDetail.loadUrl("javascript:getAndroidChannelSign('" + inviteCode + "')"));
        }

        @JavascriptInterface
        public void getSourceFromApp() {
            // The source tag passed to getAndroidSourceSign is the fixed string 2.
            runOnUiThread(() -> wvResumeDetail.loadUrl("javascript:getAndroidSourceSign('" + "2" + "')"));
        }

        @JavascriptInterface
        public void getAppShare() {
            // url and webShareMedia are rebuilt on every call, even when no profile is stored and
            // the method returns before showing the board.
            MineEntity mineEntity = UserPrefs.getMineInfo(getApplicationContext());
            url = "https://app.example/h5/welfare.html?invite_code=" + inviteCode;
            webShareMedia = new com.umeng.socialize.media.j(url);
            if (mineEntity == null) {
                return;
            }
            if (mineEntity.getShare_info() != null) {
                // This assigns JsBridge's own title field, which hides the activity's field of the
                // same name.
                title = "" + mineEntity.getShare_info().getTitle();
                Log.i(TAG, "getAppShare: title:" + title);
                webShareMedia.setTitle(title);
                webShareMedia.setDescription("" + mineEntity.getShare_info().getDescription());
                // An empty icon string falls back to the launcher icon as the thumbnail.
                if (!TextHelper.isEmpty(mineEntity.getShare_info().getIcon()))
                    webShareMedia.b(new UMImage(YPageWebviewActivity.this, "" + mineEntity.getShare_info().getIcon()));
                else
                    webShareMedia.b(new UMImage(YPageWebviewActivity.this, R.mipmap.ic_launcher));
                // The board is shown on the UI thread with this bridge as listener, so the user's
                // choice comes back to the callbacks below; with no share info nothing is shown.
                runOnUiThread(() -> ShareHelper.getInstance().setActivity(YPageWebviewActivity.this).setShowSaveButton(false).showShareBoard(this));

            }
        }

        @Override
        public void onRetry() {

        }

        @Override
        public void onStart2() {
            // These callbacks rely on getAppShare having set webShareMedia; each sends it to one
            // ShareHelper target.
            ShareHelper.getInstance(YPageWebviewActivity.this).shareToWeixinCircle(webShareMedia);
        }

        @Override
        public void onSkip() {
            ShareHelper.getInstance(YPageWebviewActivity.this).shareToQzone(webShareMedia);
        }

        @Override
        public void onCancel2() {
            // Copies the invite link rather than sharing it.
            copyLink(url);
        }

        @Override
        public void onDismiss() {
            ShareHelper.getInstance(YPageWebviewActivity.this).shareToSina(webShareMedia);
        }

        @Override
        public void onConfirm() {
            ShareHelper.getInstance(YPageWebviewActivity.this).shareToQQ(webShareMedia);
        }

        @Override
        public void onFinish() {
            ShareHelper.getInstance(YPageWebviewActivity.this).shareToWeixin(webShareMedia);
        }

        /**
         * Share state written by getAppShare and read by the board callbacks; null until
         * getAppShare first runs.
         */
        private com.umeng.socialize.media.j webShareMedia;
        private String url;
        private String title;
    }
}
