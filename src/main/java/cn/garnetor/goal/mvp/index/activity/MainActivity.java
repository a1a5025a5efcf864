/*
 * Hosts the main screen: a three-tab navigation bar fed with two fragments, find and me, plus
 * background chores that run again on each resume. onCreate registers a push broadcast receiver,
 * and initData wires the fragments into the navigation bar. Each onResume then starts push
 * registration, a version check and a push-token upload, as the flags allow. Requests go through
 * the presenter, and their results come back through handleMessage. handleMessage maps each result
 * string to a rule number and updates the flags that decide what the next resume repeats. Picked
 * images and the me page's refresh results arrive through onActivityResult.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseActivity;
import cn.garnetor.goal.app.easynavigation.view.EasyNavigationBar;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.rx.FragmentUtils;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.util.AppVersion;
import cn.garnetor.goal.app.util.NetworkUtils;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.CheckVersionEntity;
import cn.garnetor.goal.mvp.common.model.entity.UploadPictureEntity;
import cn.garnetor.goal.mvp.common.widget.dilog.HeadNIckDialog;
import cn.garnetor.goal.mvp.find.ui.fragment.FindFragment;
import cn.garnetor.goal.mvp.index.presenter.MainPresenter;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;
import cn.garnetor.goal.mvp.xinge.MessageReceiver;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.android.tpush.XGPushConfig;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.nereo.multi_image_selector.bean.SelectBean;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @desc 主界面
 */

public class MainActivity
        extends BaseActivity<MainPresenter>
        implements IView, MeFragment.UserInfoListener{

    /**
     * Two back presses closer together than this many milliseconds leave the app; see
     * handleBackPress.
     */
    private static final int EXIT_INTERVAL_MS = 2 * 1000;
    /**
     * Request code matched in onActivityResult to recognise the image picker's result.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    @BindView(R.id.title_line) View lineView;
    @BindView(R.id.ymj_title) Toolbar mTitle;
    @BindView(R.id.navigationBar) EasyNavigationBar navigationBar;
    @BindView(R.id.rl_mian) RelativeLayout mMianView;

    private String[] tabTitles;
    /**
     * Normal and selected icons run parallel to tabTitles, one per tab; the middle tab uses the
     * same icon in both states.
     */
    private int[] normalTabIcons = {
            R.mipmap.ic_found_normal,
            R.mipmap.ic_home,
            R.mipmap.ic_my_normal};
    private int[] selectedTabIcons = {
            R.mipmap.ic_found,
            R.mipmap.ic_home,
            R.mipmap.ic_my};
    FindFragment findFragment;
    MeFragment meFragment;
    /**
     * Built once in initData, with the find fragment at index 0 and the me fragment at index 1,
     * and handed to the navigation bar.
     */
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    /**
     * Saved in onSaveInstanceState and read back in initData under the same key,
     * "activity_fragment_replace".
     */
    int currentFragmentIndex = 0;

    // 启动主界面
    public static void launch(Activity activity) {
        ResourceUtils.startActivity(activity, MainActivity.class);
    }

    /**
     * Puts the type under "fragmnet_type". selectTabFromIntent reads this key only when an intent
     * reaches an existing instance through onNewIntent, and switches tabs only when the value is 0
     * or absent.
     */
    public static void launchWithType(Context context, int type){
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("fragmnet_type", type);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    public MainPresenter createPresenter() {
        // Assigns rxPermissions in the same expression, so the presenter and this activity hold
        // one RxPermissions instance, which onDestroy later drops.
        return new MainPresenter(getApplicationContext(), ResourceUtils.getAppComponent(this),
                rxPermissions = new RxPermissions(this));
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    /**
     * 点击两次彻底退出
     */
    private long lastBackPressTime = 0;
    String uuid = "";
    /**
     * 1 means the next onResume asks the server for the latest version; handleMessage clears it on
     * a successful answer and sets it again on a failure or a forced upgrade.
     */
    private int versionCheckPending = 1;

    String pendingMessage = "";
    /**
     * Holds the activity only through a weak reference, so a queued message cannot keep a
     * destroyed activity alive.
     */
    private static class MessageHandler extends Handler {

        WeakReference<MainActivity> mActivity;

        MessageHandler(MainActivity mainActivity){
            mActivity = new WeakReference<>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity mainActivity = mActivity.get();
            if (mainActivity == null){
                mainActivity = new MainActivity();
            }

        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (null != lineView)
            lineView.setVisibility(View.GONE);
        if (null != mTitle)
            mTitle.setVisibility(View.GONE);
        // 初始化 Fragments
        if (null == savedInstanceState) {
            // Fresh start: both fragments are new, and the me fragment reports user info back
            // through onUserInfoChanged.
            findFragment = FindFragment.newInstance();
            meFragment = MeFragment.newInstance(this);
            meFragment.setListener(this);
        } else {
            currentFragmentIndex = savedInstanceState.getInt("activity_fragment_replace");
            // After recreation the fragment manager may already hold restored fragments; reusing
            // them avoids adding a second copy of each page.
            fragmentManager = getSupportFragmentManager();
            if(FragmentUtils.findFragment(fragmentManager, FindFragment.class) == null) {
                findFragment =  FindFragment.newInstance();
            }else{
                findFragment = (FindFragment) FragmentUtils.findFragment(fragmentManager, FindFragment.class);
            }
            if(FragmentUtils.findFragment(fragmentManager, MeFragment.class) == null){
                meFragment = MeFragment.newInstance(this);
                meFragment.setListener(this);
            }else{
                meFragment = (MeFragment) FragmentUtils.findFragment(fragmentManager, MeFragment.class);
                meFragment.setListener(this);
            }
        }
        // meFragment 设置监听者
        meFragment.setListener(this);

        // Guarded so that a repeated call keeps the first list instead of building another.
        if(fragments == null){
            fragments = new ArrayList<>();
            fragments.add(findFragment);
            fragments.add(meFragment);
        }

        if (navigationBar != null){
            // Three titles for three tabs, with the middle one blank; both icon arrays hold three
            // entries to match.
            if(tabTitles == null)
                tabTitles = new String[]{getString(R.string.ymj_fragmnet_find),"" ,getString(R.string.ymj_fragmnet_me)};
            // setDefaultTab (defaultTab is 1) and setSelectPosition both point at index 1, the
            // middle tab, at startup.
            navigationBar
                    .setTabTexts(tabTitles)
                    .setNormalIcons(normalTabIcons)
                    .setSelectedIcons(selectedTabIcons)
                    .setFragments(fragments)
                    .setFragmentManager(getSupportFragmentManager())
                    .setDefaultTab(defaultTab)
                    .setIconSize(70)
                    .setOnTabClickListener(new NavigationTabListener(this))
                    .setSelectPosition(1)
                    .build();
        }

    }

    @Override
    public void onUserInfoChanged(String dialogTitle, String dialogContent) {
        // Only stored here; showPendingNotice later uses the title as the nickname and the content
        // as the avatar path.
        this.dialogTitle = dialogTitle;
        this.dialogContent = dialogContent;
    }

    public EasyNavigationBar getNavigationBar(){
        return this.navigationBar;
    }

    private final int retryLimit = 2;
    private int tabNum = 3;

    com.yanzhenjie.permission.f_2 permissionCallback = new StoragePermissionCallback(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The me page started settings and the wallet from this activity: their refresh comes back here.
        if (resultCode == MeFragment.refreshResultCode) {
            // Each MeFragment held by the manager receives the same call, so its own
            // onActivityResult performs the refresh.
            for (Fragment fragment : getSupportFragmentManager().getFragments())
                if (fragment instanceof MeFragment) fragment.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // Only the first selected image is used; an empty list uploads nothing.
            ArrayList<SelectBean> path = data.getParcelableArrayListExtra("SELECT_RESULTS");
            if(path.size() > 0){
                String encodeimage = "";
                String filename = "";
                SelectBean selectBean = path.get(0);
                File file = new File(selectBean.getPath());
                // A path that no longer exists on disk is dropped silently, with no loading dialog
                // and no request.
                if(file.exists()){
                    try {
                        // Both the full path and the file name are URL-encoded as UTF-8; for
                        // "/sdcard/a b.jpg" the name part becomes "a+b.jpg" and the path
                        // "%2Fsdcard%2Fa+b.jpg".
                        encodeimage = URLEncoder.encode(selectBean.getPath(), "UTF-8");
                        filename = URLEncoder.encode(file.getName(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The loading dialog shown here is hidden in handleMessage by rule 0 or 1.
                    showLoading();
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    // The form carries two parts: "image", holding the file bytes under the
                    // encoded file name, and "name", holding the encoded full path.
                    builder.addFormDataPart("image", filename, RequestBody.create(MediaType.parse("multipart/form-data"), file));
                    builder.addFormDataPart("name", encodeimage);
                    List<MultipartBody.Part> parts = builder.build().parts();
                    mPresenter.uploadPicture2(parts, me.jessyan.art.mvp.Message.obtain(this));

                }

            }
        }
    }

    private RxPermissions rxPermissions;

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Static, so the value is shared by every instance; onResume starts push registration only
        // while it is 1 and a login token is saved.
        launchState = 1;
        super.onCreate(savedInstanceState);
        errorHandler = ResourceUtils.getAppComponent(this).rxErrorHandler();
        // The receiver registered here is unregistered in onDestroy.
        initPushReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 点击返回键彻底退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, so the default finish never runs; handleBackPress
        // decides between a toast and exiting.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so selectTabFromIntent reads the new extras rather than
        // those of the launch intent.
        setIntent(intent);
        // 打开特定页面
        selectTabFromIntent();
    }

    private final int minVersion = 22;
    private HeadNIckDialog.Builder nickDialogBuilder;
    Dialog updateDialog;
    String dialogTitle;
    String dialogContent;
    private File imageFile;

    private int previousTab = 0;
    private int defaultTab = 1;

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        if(NetworkUtils.isConnected(this))
            showNetworkAvailable();
        // Push registration needs a saved login token as well as launchState 1, which onCreate
        // sets.
        if(!TextUtils.isEmpty(UserPrefs.getToken(this)) && launchState == 1) {
            startPushRegistration();
        }
        // Retried on each resume until a version check succeeds without a forced upgrade.
        if(versionCheckPending != 0)
            checkVersion();
        // Re-uploads the saved push token only after an earlier upload failed (rule 5), and only
        // while both the push token and the login token exist.
        if(xingeLoginFailed != 0 &&
                !TextUtils.isEmpty(UserPrefs.getXgToken(this))
                && !TextUtils.isEmpty(UserPrefs.getToken(this)))
            uploadPushToken(UserPrefs.getXgToken(this));

        if(UserPrefs.isFirstIntoGuide(getApplicationContext()))
            showGuide();


    }

    final int tabCount = 3;
    Message workerMessage = null;

    private void startPushRegistration(){
        try {
            workerMessage = new MessageHandler(this).obtainMessage();
            // Registration runs on its own thread, so onResume returns without waiting for it; a
            // failure to create or start the thread is only printed.
            Thread thread = new Thread(new PushRegisterTask(this));
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectTabFromIntent(){
        Intent intent = getIntent();
        int fragmnetType = intent.getIntExtra("fragmnet_type", 0);
        if(fragmnetType == 0) {
            // With tabCount 3 this selects index 2, the last tab; any nonzero type leaves the
            // current tab as it is.
            navigationBar.selectTab(tabCount - 1);
        }
    }

    /**
     * 上传推送 token
     */
    final void uploadPushToken(String push_token){
        // Returns silently when no one is logged in or the presenter has not been created yet.
        if(TextUtils.isEmpty(UserPrefs.getToken(this))) return;
        if(mPresenter == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("push_token", push_token);
        // Sends a JSON object: for example, token "abc" becomes {"push_token":"abc"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        mPresenter.setXgToken2(me.jessyan.art.mvp.Message.obtain(this), body);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("activity_fragment_replace", currentFragmentIndex);
    }


    public void handleBackPress() {
        // lastBackPressTime starts at 0, so the first press shows the toast. Example: a press at t
        // and another at t+1500 ms differ by 1500, which is not above 2000, so the app exits. A
        // second press at t+2500 ms would toast again and restart the window instead.
        if (System.currentTimeMillis() - lastBackPressTime > EXIT_INTERVAL_MS) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils2.showToast(getApplicationContext() //
                    , ResourceUtils.getString(getApplicationContext() //
                            , R.string.ymj_exit_app));
        } else {
            ResourceUtils.exitApp();
        }
    }

    /**
     * 更新信息
     */
    private MessageReceiver messageReceiver;
    private void initPushReceiver() {
        try {
            // A failure here is printed and ignored, so the receiver below is still registered.
            XGPushConfig.enableDebug(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        messageReceiver = new MessageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.garnetor.goal.activity.UPDATE_LISTVIEW");
        // Registered here and unregistered in onDestroy; this pairing keeps the receiver from
        // outliving the activity.
        registerReceiver(messageReceiver, intentFilter);

        messageReceiver.setListener(new MessageReceiverListener(this));
    }

    @Override
    protected void onDestroy() {

        //避免 InputMethodManager 引起的泄露
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A failure to find or invoke the method is printed and ignored, so super.onDestroy and
        // the receiver cleanup below still run.
        try {
            //反射获取系统InputMethodManager方法 windowDismissed
            Method windowDismissed = InputMethodManager.class.getDeclaredMethod("windowDismissed", IBinder.class);
            //释放操作
            windowDismissed.invoke(imm, getWindow().getDecorView().getWindowToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
        this.rxPermissions = null;
        this.tabTitles  = null;
        this.fragments = null;
        this.normalTabIcons = null;
        this.selectedTabIcons = null;
        this.errorHandler = null;
        // The receiver is null only if onCreate never reached initPushReceiver.
        if (messageReceiver != null)
            unregisterReceiver(messageReceiver);
    }

    private RxErrorHandler errorHandler;

    public void showPendingNotice(){
        // Shown only on the first entry into the app, and only after onUserInfoChanged has
        // supplied a title; a null content becomes an empty avatar path.
        if(UserPrefs.isFirstIntoApp(getApplicationContext())) {
            if(dialogTitle != null) {
                showNickDialog(dialogTitle, dialogContent == null ? "":dialogContent);
            }
        }
    }

    /**
     * 头像昵称对话框
     */
    private HeadNIckDialog mDialog;
    private void showNickDialog(String nickName, String avatar){
        // Dismisses any earlier dialog, so at most one is on screen.
        if(mDialog != null)
            mDialog.dismiss();
        // Cleared before showing, so showPendingNotice will not open the dialog again even if this
        // one is closed without an answer.
        UserPrefs.setFirstIntoApp(getApplicationContext(), false);
        nickDialogBuilder = new HeadNIckDialog.Builder(this);
        nickDialogBuilder.setNickname(nickName);
        nickDialogBuilder.setAvatarPath(avatar);
        nickDialogBuilder.setPositiveListener(new DialogCancelListener(this));
        nickDialogBuilder.setNegativeListener(new StorageDialogClickListener(this));
        nickDialogBuilder.setCallback(new NicknameCallback(this));
        mDialog = nickDialogBuilder.create();
        mDialog.show();
    }

    @Override
    public void handleMessage(@android.support.annotation.NonNull me.jessyan.art.mvp.Message message) {
        // 请求结果做消息分发
        int ruleId = -1;
        // Two-step dispatch: the result string picks a rule number, then the second switch runs
        // that rule; unknown strings keep -1 and do nothing.
        switch (message.str){
            case "main_setting_checkversion":
                ruleId = 2;
                break;
            case "main_setting_checkversion_FAILED":
                ruleId = 3;
                break;
            case "xinge_login_sucess":
                ruleId = 4;
                break;
            case "xinge_login_failed":
                ruleId = 5;
                break;
            case "mine_uploadpicture_diolog":
                ruleId = 0;
                break;
            case "mine_update_diolog":
                ruleId = 1;
                break;
            default:
                break;
        }
        switch (ruleId){
            case 0:
                hideLoading();
                // Keeps the entity's uuid, URL-decodes its name as UTF-8 and loads it as the
                // dialog avatar, so nickDialogBuilder must already exist from showNickDialog.
                UploadPictureEntity picture = (UploadPictureEntity) message.obj;
                String upName = picture.getName();
                uuid = picture.getUuid();
                try {
                    upName = URLDecoder.decode(upName, "UTF-8");
                    nickDialogBuilder.loadAvatar(upName);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                hideLoading();
                if(mDialog != null)
                    mDialog.dismiss();
                break;
            case 2:
                // Cleared before the null check, so even an empty answer stops further checks
                // until a failure or a forced upgrade sets the flag again.
                versionCheckPending = 0;
                CheckVersionEntity checkVersionEntity = (CheckVersionEntity) message.obj;
                if(checkVersionEntity == null) return;
                // Versions compare part by part, numeric parts by value. For example, server "1.2.1"
                // against installed "1.2.0" is greater and shows the dialog.
                if(AppVersion.compareVersions(checkVersionEntity.getVersion(), AppVersion.getVersionName(this)) > 0){
                    showUpdateDialog(checkVersionEntity);
                    // Stores false when the server reports a newer version, and true otherwise.
                    UserPrefs.setAppVersionNew(getApplicationContext(), false);
                }else{
                    UserPrefs.setAppVersionNew(getApplicationContext(), true);
                }
                break;
            case 3:
                // A failed check is retried on the next onResume.
                versionCheckPending = 1;
                break;
            case 4:
                // Uploaded: later resumes no longer retry.
                xingeLoginFailed = 0;
                break;
            case 5:
                // Makes onResume retry the upload; the flag is static, so it survives this
                // activity being recreated.
                xingeLoginFailed = 1;
                break;
            default:
                break;
        }
    }

    CheckVersionEntity versionEntity;
    boolean forceUpgrade;
    public static int launchState;
    public static int xingeLoginFailed = 0;//信鸽登录是否失败

    private void checkVersion() {
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
           String versionName = info.versionName;
            Map<String, String> params = new HashMap<>();
            params.put("version", versionName);
            // Sends the installed versionName under "version"; if the package is not found, only
            // the stack trace is printed and no request is sent.
            mPresenter.checkVersion2(params, me.jessyan.art.mvp.Message.obtain(this));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    private void showUpdateDialog(CheckVersionEntity versionEntity){
       try{
           // Dismisses any earlier update dialog, so a repeated check shows a single dialog.
           if(updateDialog != null)
               updateDialog.dismiss();
           this.versionEntity = versionEntity;
           forceUpgrade = versionEntity.getIs_force_upgrade();
           updateDialog = new Dialog(this, R.style.Dialog);
           updateDialog.setCanceledOnTouchOutside(false);
           // The dialog cannot be dismissed by back or by an outside touch, only by its buttons.
           updateDialog.setCancelable(false);
           updateDialog.setContentView(R.layout.dialog_app_update);
           TextView content = (TextView) updateDialog.findViewById(R.id.dialog_tv_content);
           TextView dialogPrompt = (TextView) updateDialog.findViewById(R.id.dialog_tv_prompt);
           Button positiveButton = (Button) updateDialog.findViewById(R.id.positiveButton);
           Button negativeButton = (Button) updateDialog.findViewById(R.id.negativeButton);
           // Each description line is followed by a blank line, then the last two characters are
           // cut: "A\r\nB" becomes "A\r\n\r\nB\r\n".
           String[] descripte = versionEntity.getDescription().split("\r\n");
           StringBuilder stringBuilder = new StringBuilder();
           for (int i = 0; i < descripte.length; i++) {
               stringBuilder.append(descripte[i]);
               stringBuilder.append("\r\n");
               stringBuilder.append("\r\n");
           }
           content.setText(stringBuilder.toString().substring(0, stringBuilder.length() - 2));
           if (forceUpgrade) {
               // Runs after handleMessage has cleared the flag, so a forced upgrade makes every
               // later resume check again and show the dialog anew.
               versionCheckPending = 1;
               dialogPrompt.setVisibility(View.VISIBLE);
           } else {
               dialogPrompt.setVisibility(View.GONE);
           }
           negativeButton.setOnClickListener(new StorageClickListener(this));
           positiveButton.setOnClickListener(new VersionDialogCancelListener(this));
           updateDialog.show();
       }catch (Exception e){
           e.printStackTrace();
       }

    }

    @Override
    public void showLoading() {
        try {
            // The loading text comes from resources; a missing string is printed instead of
            // crashing.
            LoadingDialog.getInstance().show(this, getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        me.jessyan.art.c.k.checkNotNull(message);
        // Empty text shows no toast.
        if(TextUtils.isEmpty(message)) return;
        ToastUtils2.showToast(getApplicationContext(), message);
    }

    private void showGuide(){
        Log.i(TAG, "initguide: ");
        try {
            // The saved flag picks the guide: false shows the one-page "guide_one" guide, true
            // shows the two-page "guide_Two" sequence.
            boolean isShowGuideFive = UserPrefs.getBooleanValue(this, "guide_is_show_five");
            Log.i(TAG, "initguide: isShowGuideFive:" + isShowGuideFive);
            com.app.hubert.guide.core.g_2 guideController = d.b.a.a.b_2.with(this)
                    .setLabel("guide_one")
                    .a(new GuideStateLogger(this))
                    .a(new GuidePageChangeListener(this))
                    .ha(false)
                    .a(com.app.hubert.guide.model.a_2.newInstance()
                            .ia(false)
                            .a(R.layout.layout_one_yindao, new int[]{R.id.skip, R.id.update})
                            .a(new TargetCreateGuideBinder(this))) //第1页
                    .build();
            if(!isShowGuideFive){
                guideController.show();
            }else {

                d.b.a.a.b_2.with(this)
                        .setLabel("guide_Two")
                        .ha(false)
                        .a(com.app.hubert.guide.model.a_2.newInstance().ia(false).a(R.layout.layout_five_yindao, new int[0]).a(new TargetGuideBinder(this))) //第5页
                        .a(com.app.hubert.guide.model.a_2.newInstance().ia(false).a(R.layout.layout_six_yindao, new int[]{R.id.skip, R.id.update}).a(new MainGuideBinder(this)))
                        .show();
            }
        }catch (Exception e){
            // Any error while building or showing a guide is only logged with its message.
            Log.i(TAG, "initguide: e:" + e.getMessage());
        }

    }

}
