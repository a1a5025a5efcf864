/*
 * Runs one-click phone login: it requests the phone-state permission, starts the SDK auth page,
 * turns a successful auth result into a signed server login through LoginPresenter, and on success
 * stores the token and opens the main screen. Control runs from initData or onNewIntent to
 * requestPhonePermission, then OneClickPermissionCallback, startOneClickAuth,
 * OneClickAuthCallback, onAuthResult, handleAuthResult and requestLoginWithToken, and the
 * presenter answers through a(Message). A non-1000 auth code, a failed server login, or a non-1000
 * code on the failure callback each open LoginActivity and finish this screen. A shared
 * LoadingDialog singleton is shown before each wait and hidden by jb() in the auth callbacks,
 * onStop and onDestroy.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseActivity;
import cn.garnetor.goal.app.rx.PermissionHelper;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.ad.config.AdManagerHolder;
import cn.garnetor.goal.mvp.common.model.entity.LoginEntity;
import cn.garnetor.goal.mvp.common.utils.display.OneClickLoginUiFactory;
import cn.garnetor.goal.mvp.common.utils.display.SignUtil;
import cn.garnetor.goal.mvp.common.utils.sign.SignUtils;
import cn.garnetor.goal.mvp.find.ui.fragment.LookFragment;
import cn.garnetor.goal.mvp.find.ui.fragment.RecommendFragment;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.login.presenter.LoginPresenter;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.Message;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class OneClickLoginActivity extends BaseActivity<LoginPresenter> implements me.jessyan.art.mvp.f_2 {

    /**
     * Request code given to PermissionHelper; 0x82 is 130, the value OneClickPermissionCallback
     * checks before acting.
     */
    private static final int PERMISSION_REQUEST_PHONE_STATE = 0x82;
    @BindView(R.id.ymj_title)
    Toolbar mToolbar;

    /**
     * Window in milliseconds within which a second back press exits the app; see handleBackPress.
     */
    private static final int EXIT_INTERVAL_MS = 2000;
    private long startTime;
    /**
     * Created once with the activity, so every permission request from requestPhonePermission
     * reuses the same callback bound to this instance.
     */
    private com.yanzhenjie.permission.f_2 permissionCallback = new OneClickPermissionCallback(this);

    public static void start(Activity activity) {
        ResourceUtils.startActivity(activity, OneClickLoginActivity.class);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login_oneclick;
    }


    private Context mContext;
    private long time;
    private int code;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint.
     */
    private long lastBackPressTime = 0;
    private String result;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        AdManagerHolder.get().requestPermissionIfNecessary(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
        com.chuanglan.shanyan_sdk.n.getInstance().a(new OneClickEmptyAuthListener(this));

        requestPhonePermission();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is a singleton shown with this activity, so it is dismissed here as
        // well as in onStop.
        this.jb();
        com.chuanglan.shanyan_sdk.n.getInstance().Gi();
        com.chuanglan.shanyan_sdk.n.getInstance().removeAllListener();
    }


    @Override
    protected void onStop() {
        super.onStop();
        this.jb();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
         // Back is consumed here, so it never simply closes this screen; only a quick second press
         // in handleBackPress leaves the app.
         if (KeyEvent.KEYCODE_BACK == keyCode) {
             handleBackPress();
             return true;
         }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats the initData setup so a reused instance runs the permission check and the
        // one-click flow again.
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
        // A new listener object is registered each time a new intent arrives.
        com.chuanglan.shanyan_sdk.n.getInstance().a(new OneClickEmptyAuthListenerTwo(this));
        requestPhonePermission();
    }

    /**
     * A first press, or one more than 2000 ms after the last hint, shows the exit toast and
     * restarts the window; a press within 2000 ms exits. Example: presses at t=0 and t=1500 exit,
     * while t=0 and t=2500 only toast twice; exactly 2000 ms also exits, since the test is
     * strictly greater.
     */
    public void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > EXIT_INTERVAL_MS) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils2.show(getApplicationContext(), ResourceUtils.getString(getApplicationContext(), R.string.ymj_exit_app));
        } else {
            ResourceUtils.exitApp();
        }
    }

    public void requestPhonePermission() {
        // Loading is shown before asking; for request code 130 every branch of the permission
        // callback then starts the auth page, and the auth callbacks hide the loading.
        this.showLoading();
        PermissionHelper.requestPermission(this,PERMISSION_REQUEST_PHONE_STATE, permissionCallback,Manifest.permission.READ_PHONE_STATE);
    }
    /**
     * Stores the server token in UserPrefs, sets static flags on MainActivity, MeFragment,
     * RecommendFragment and LookFragment to 1, launches MainActivity and finishes this screen. The
     * dialog dismissal is wrapped so a failure there cannot stop the token from being saved.
     */
    private void saveTokenAndEnterMain(String token) {
        try {
            this.jb();
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserPrefs.setToken(mContext, token);
        MainActivity.xingeLoginFailed = 1;
        MeFragment.pendingRefresh = 1;
        RecommendFragment.refreshFlag = 1;
        LookFragment.needRefresh = 1;
        // The token is written before MainActivity is launched, so it is already in UserPrefs when
        // the main screen starts.
        MainActivity.launch(this);
        OneClickLoginActivity.this.finish();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(getApplicationContext(), ResourceUtils.obtainAppComponent(this));
    }

    @Override
    public void O(@NonNull String message) {
        ToastUtils2.show(getApplicationContext(), message);
    }

    @Override
    public void a(@NonNull Message m) {
        switch (m.str) {
            case "loginactivity_oneclick_login_sucess":
                // For this str, obj must hold a LoginEntity, or the cast throws
                // ClassCastException.
                LoginEntity loginEntity = (LoginEntity) m.obj;
                String    token         = loginEntity.getToken();
                saveTokenAndEnterMain(token);
                break;
            case "loginactivity_oneclick_login_failed":
                // Concatenating with "" turns a null obj into the text "null" instead of throwing.
                O(m.obj + "");
                LoginActivity.startLogin(this);
                this.finish();
                break;
        }

    }

    @Override
    public void showLoading() {
        try {
            // Only a missing string resource is caught here.
            LoadingDialog.getInstance().show(this, this.getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jb() {
        // Called from callbacks and lifecycle methods alike, so every exception from the dismissal
        // is caught and printed.
        try {
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Code 1000 carries a token, which is signed and sent to the server; any other code falls back to the normal login
    private void handleAuthResult(long startTime, int code, String result) {
        if (code == 1000) {
            showLoading();
            try {
                // result must be JSON; optString gives an empty string when there is no token key,
                // and a parse error lands in the catch below, which hides the loading dialog and
                // leaves this screen open.
                JSONObject jsonObject = new JSONObject(result);
                String token = jsonObject.optString("token");
                // The signature covers exactly two entries, token and appId, signed together with
                // the key passed to SignUtil.sign.
                Map<String,String> params=new HashMap<>();
                params.put("token",token);
                params.put("appId","YOUR_APP_ID");
                String sign = SignUtil.sign(params, "YOUR_APP_KEY");
                requestLoginWithToken("YOUR_APP_ID", token, sign);
            } catch (Exception e) {
                e.printStackTrace();
                this.jb();
            }
        } else {
            // Finishing after the start means back from LoginActivity does not return to this
            // screen.
            LoginActivity.startLogin(this);
            OneClickLoginActivity.this.finish();
        }
    }

    final void onAuthResult(int code, String result) {
        // Stamps startTime just before the result is handled.
        this.startTime = System.currentTimeMillis();
        reportAuthResult(code, result);

    }

    private void reportAuthResult(int code, String result) {
        handleAuthResult(this.startTime, code, result);

        // This SDK call runs only after handleAuthResult returns, whichever branch it took,
        // including after the fallback has finished this activity.
        com.chuanglan.shanyan_sdk.n.getInstance().Di();
    }

    private void requestLoginWithToken(String appId, String token, String sign) {
        // The JSON body carries only the token, under sdk_token; the presenter replies to
        // a(Message) through the Message obtained for this view.
        Map<String, Object> params = new HashMap<>();
        params.put("sdk_token", token);
        RequestBody body = SignUtils.toJsonBody(params);
        mPresenter.oneclickLogin(body, Message.obtain(this));
    }

    final void startOneClickAuth() {
        // The auth page UI config is applied before the start call, which passes
        // OneClickAuthFailureCallback and OneClickAuthCallback together.
        com.chuanglan.shanyan_sdk.n.getInstance().a(OneClickLoginUiFactory.buildAuthPageConfig(getApplicationContext()));
        com.chuanglan.shanyan_sdk.n.getInstance().a(false,new OneClickAuthFailureCallback(this),new OneClickAuthCallback(this));
    }

}
