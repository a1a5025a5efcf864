/*
 * Shows one URL in the com.tencent.smtt WebView under a toolbar, with its own back handling, page
 * file uploads and cookies wiped on entry and exit. start() packs the url and title into a Bundle
 * nested under BUNDLE_EXTRA. initData unpacks that Bundle, and initWebView configures the view,
 * clears history, cache and cookies, then loads the url. A pending file callback waits in
 * uploadMessage or uploadMessageArray until onActivityResult or cancelFileCallbacks answers it,
 * after which the field is cleared. The toolbar back button and the hardware back key follow one
 * rule built on currentUrl, homeUrl and historyEnabled.
 */
package cn.garnetor.goal.mvp.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseActivity;
import cn.garnetor.goal.app.rx.PermissionHelper;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.util.MediaUtils;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

public class PageWebviewActivity extends BaseActivity {
    /**
     * Keys of the nested Bundle. start() writes them and initData reads them back, so both sides
     * must use these constants.
     */
    private static final String URL_EXTRA = "webviewactivity_url";
    private static final String TITLE_EXTRA = "webviewactivity_title";
    private static final String BUNDLE_EXTRA = "recommendreason_item_id_bundle";

    /**
     * Distinct request codes let onActivityResult tell a gallery pick from a camera capture; the
     * permission request has a code of its own.
     */
    private static final int REQUEST_PICK_IMAGE = 128;
    private static final int REQUEST_CAPTURE_IMAGE = 129;
    private static final int REQUEST_CAMERA_PERMISSION = 130;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.wv_resume_detail)
    WebView wvResumeDetail;
    /**
     * 进度条
     */
    @BindView(R.id.pb_resume_detail)
    ProgressBar pbResumeDetail;

    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;

    /***
     * 要加载的URL
     */
    String url;
    /***
     * 标题 *
     */
    String pageTitle;
    /***
     * 底部选项 dialog  *
     */
    Dialog mDialog;
    /**
     * currentUrl and homeUrl drive the back rule. While either is null, the toolbar button
     * finishes the screen and the back key falls through to default handling.
     */
    String currentUrl;
    String homeUrl;
    /**
     * Turned off after one back step taken from the home page; after that, both back paths skip
     * history and leave the screen.
     */
    boolean historyEnabled = true;
    Handler handler = new ProgressHideHandler(this);
    /**
     * Set in initData and used to build the JavaScript alert, so showJsAlert needs initData to
     * have run first.
     */
    private Context context;

    /**
     * Pending single-Uri and Uri-array file callbacks. Each is answered once and then nulled, and
     * onActivityResult ignores results while both are null.
     */
    ValueCallback<Uri> uploadMessage;
    ValueCallback<Uri[]> uploadMessageArray;
    /**
     * String form of what MediaUtils.captureImage returned. It is read back as a file path when a
     * capture result carries no data.
     */
    private String cameraImagePath;

    private com.yanzhenjie.permission.f_2 permissionCallback = new PageWebviewPermissionCallback(this);
    /**
     * Configures the view and loads url. JavaScript is on, with a wide viewport in overview mode,
     * single-column layout, zoom support, UTF-8 default encoding and no caching. History, form
     * data, cache and every cookie are cleared first, so each visit starts empty.
     */
    @SuppressLint({"JavascriptInterface", "WrongConstant"})
    private void initWebView() {
        WebSettings esettings = wvResumeDetail.getSettings();

        wvResumeDetail.setWebViewClient(new PageWebViewClient(this));
        wvResumeDetail.setWebChromeClient(new PageWebChromeClient(this));
        wvResumeDetail.getSettings().setJavaScriptEnabled(true);
        //把图片缩放到手机屏幕一样大小显示
        wvResumeDetail.getSettings().setUseWideViewPort(true);
        esettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        esettings.setDefaultTextEncodingName("utf-8");
        esettings.setNeedInitialFocus(false);
        wvResumeDetail.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
//设置缩放
        wvResumeDetail.getSettings().setSupportZoom(true);
        wvResumeDetail.getSettings().setLoadWithOverviewMode(true);
        wvResumeDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 排版适应屏幕
        wvResumeDetail.getSettings().setLoadsImagesAutomatically(true);
        // 不使用缓存，每次都从网络加载
        int cacheModel = WebSettings.LOAD_NO_CACHE;
        // LOAD_NO_CACHE together with clearCache(true) below makes each opening fetch the page
        // again.
        esettings.setCacheMode(cacheModel);
        wvResumeDetail.clearHistory();
        wvResumeDetail.clearFormData();//清除表单数据
            //清除浏览器cache缓存
        wvResumeDetail.clearCache(true);
        // createInstance runs first so that getInstance has an instance to return.
        CookieSyncManager.createInstance(wvResumeDetail.getContext());
        CookieSyncManager.getInstance().sync();
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies stay accepted for this page, but all stored ones, session or persistent, are
        // removed before the load, so the first request carries none.
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        wvResumeDetail.loadUrl(url);
    }

    /**
     * Answers each pending file callback with null and then drops it. This way no request is left
     * waiting, and a later onActivityResult returns at once.
     */
    final void cancelFileCallbacks() {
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
     * Asks for CAMERA and WRITE_EXTERNAL_STORAGE together under REQUEST_CAMERA_PERMISSION, and
     * hands the outcome to permissionCallback.
     */
    final void requestCameraPermission() {
        PermissionHelper.requestPermissions(this, REQUEST_CAMERA_PERMISSION,
                permissionCallback, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Passes REQUEST_CAPTURE_IMAGE to MediaUtils.captureImage and keeps the string form of its
     * return value as the fallback path for onActivityResult.
     */
    final void prepareCameraImagePath() {
        cameraImagePath = MediaUtils.captureImage(this, REQUEST_CAPTURE_IMAGE).toString();
    }

    /**
     * Opens ACTION_PICK over external image storage inside a chooser; the answer comes back under
     * REQUEST_PICK_IMAGE.
     */
    final void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setDataAndType keeps the images URI; setType alone would clear the data that the
        // constructor set.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        Intent chooser = Intent.createChooser(intent, "Image Chooser");
        startActivityForResult(chooser, REQUEST_PICK_IMAGE);
    }

    /**
     * Any exception counts as missing. A null path, for which the File constructor throws
     * NullPointerException, therefore gives false instead of failing.
     */
    public static boolean fileExists(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds a fresh bottom dialog on each call and stores it in mDialog, replacing any earlier
     * reference; it closes on back or on a touch outside.
     */
    final void showDialog() {
        mDialog = new Dialog(this, R.style.dialog_bottom_full_style);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_btm_anim_style);
        View view = View.inflate(this, R.layout.dialog_options_layout, null);
        // Each of the three option items gets its own listener that holds this activity.
        view.findViewById(R.id.item_third).setOnClickListener(new FirstActionClickListener(this));
        view.findViewById(R.id.item_first).setOnClickListener(new SecondActionClickListener(this));
        view.findViewById(R.id.item_second).setOnClickListener(new ThirdActionClickListener(this));
        window.setContentView(view);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, with the height sized to
        // the options.
        window.setLayout(-1, -2);
        mDialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // With no file request waiting, results for any request code are ignored.
        if (uploadMessage == null && uploadMessageArray == null) {
            return;
        }

        // A cancelled pick or capture still answers the page with null, so its pending request is
        // closed.
        if (resultCode != RESULT_OK) {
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

        if (requestCode == REQUEST_CAPTURE_IMAGE) {
            Uri result = null;
            if (intent != null && intent.getData() != null) {
                result = intent.getData();
            }
            // The capture may return no data and only write to the prepared path. Example: no data
            // and the file exists gives Uri.fromFile of cameraImagePath; no data and no file
            // delivers null.
            if (result == null && fileExists(cameraImagePath)) {
                result = Uri.fromFile(new File(cameraImagePath));
            }
            // The array callback takes precedence and receives a one-element array, which holds
            // null when nothing was found.
            if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(new Uri[]{result});
                uploadMessageArray = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }

        else if (requestCode == REQUEST_PICK_IMAGE) {
            Uri result = intent != null ? intent.getData() : null;
            if (uploadMessageArray != null) {
                // Multi-select results go through handleMultipleFileResult, which also clears
                // uploadMessageArray.
                handleMultipleFileResult(intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    /**
     * Toolbar back steps back through history while off the home page. From the home page it steps
     * back once more and turns history off; in every other case it finishes. Example with history
     * X, home, A: pressing on A goes to home, pressing on home goes to X with history off, and the
     * next press closes the screen.
     */
    @OnClick(R.id.toolbar_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                //这是判断在加载显示最终返回主页，再次点击返回直接销毁当前页面
                if (currentUrl != null && historyEnabled
                        && wvResumeDetail != null
                        && wvResumeDetail.canGoBack()
                        && homeUrl != null
                        && !currentUrl.equals(homeUrl)
                        ) {
                    wvResumeDetail.goBack();
                } else {
                    if (currentUrl != null && historyEnabled &&
                            wvResumeDetail != null &&
                            wvResumeDetail.canGoBack()
                            && homeUrl != null
                            && currentUrl.equals(homeUrl)

                            ) {
                        wvResumeDetail.goBack();
                        historyEnabled = false;
                    } else {
                        finish();
                    }

                }
                break;
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ADJUST_RESIZE shrinks the window when the keyboard opens so focused page inputs stay
        // visible, and STATE_HIDDEN keeps the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //实现隐藏网页软键问题
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        // The view stops loading and is destroyed before super.onDestroy, and the field is nulled
        // afterwards.
        if (wvResumeDetail != null) {
            wvResumeDetail.stopLoading();
            wvResumeDetail.destroy();
        }
        super.onDestroy();

        wvResumeDetail = null;
        // On exit, cookie acceptance is switched off and every cookie is removed; initWebView
        // turns acceptance back on for the next visit.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(false);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same rule as the toolbar button: while off the home page, back goes back in history and
        // the key is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && wvResumeDetail != null
                && historyEnabled
                && wvResumeDetail.canGoBack()) {
            if (currentUrl != null && homeUrl != null && !currentUrl.equals(homeUrl)) {
                wvResumeDetail.goBack();
                return true;
            }
        }
        // From the home page, one more step back is allowed and history is then disabled. Any
        // other case, or a later press, goes to the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (historyEnabled &&
                    wvResumeDetail != null &&
                    wvResumeDetail.canGoBack()
                    && currentUrl != null
                    && homeUrl != null
                    && currentUrl.equals(homeUrl)
                    ) {
                wvResumeDetail.goBack();
                historyEnabled = false;
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Entry point for callers: the url and title travel in a Bundle nested under BUNDLE_EXTRA,
     * which is the form initData expects.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, PageWebviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(URL_EXTRA, url);
        bundle.putString(TITLE_EXTRA, title);
        intent.putExtra(BUNDLE_EXTRA, bundle);
        context.startActivity(intent);
    }

    /**
     * Collects the ClipData items of a multi-selection into an array; a null intent delivers null.
     * Example: two clip items and no data string give a two-element array. Callers reach this only
     * while uploadMessageArray is set.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleMultipleFileResult(Intent intent) {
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
            // A data string, when present, replaces any clip items with a single parsed Uri.
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageArray.onReceiveValue(results);
        uploadMessageArray = null;
    }
    /**
     * Expects the Bundle that start() puts under BUNDLE_EXTRA. A null url or title entry leaves
     * the matching field unchanged.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Stored for showJsAlert, which builds its dialog from this context.
        context = this;
        Bundle extra = getIntent().getBundleExtra(BUNDLE_EXTRA);
        if (extra.getString(URL_EXTRA) != null) {
            url = extra.getString(URL_EXTRA);
        }
        if (extra.getString(TITLE_EXTRA) != null) {
            pageTitle = extra.getString(TITLE_EXTRA);
        }
        if (wvResumeDetail != null) {
            wvResumeDetail.clearHistory();
        }
        initWebView();
    }
    /**
     * 更换dialog 提示框弹框样式
     */
    private void showJsAlert(String message, final JsResult result) {
        // Both button listeners receive this activity and the same JsResult; the title and button
        // labels come from string resources.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(ResourceUtils.getString(context,R.string.ymj_point));
        builder.setPositiveButton(ResourceUtils.getString(context, R.string
                        .ymj_true),
                new ConfirmDialogClickListener(this, result));
        builder.setNegativeButton(ResourceUtils.getString(context, R.string
        .ymj_cancel),
                new CancelDialogClickListener(this, result));
        builder.create().show();
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_webview_page;
    }

    /**
     * 只展示webview，没有其他需要执行的事件
     */
    @Override
    public me.jessyan.art.mvp.c_2 createPresenter() {
        return null;
    }
}
