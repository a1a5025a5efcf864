/*
 * Splash screen that decides whether to show an opening ad and then sends the user on. onCreate
 * sets showAd from the type 1 entry in the saved ad list. startSplash then asks the presenter for
 * a fresh list, closes early on a repeat launcher start, and either loads the ad with a 3000 ms
 * timeout or goes straight on. finishSplash is the way out: navigateNext opens one-click login
 * when no token is saved and MainActivity otherwise, and a guard lets it run only once. The
 * activity then finishes.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.mvp.common.model.entity.AdEntity;
import cn.garnetor.goal.mvp.index.presenter.MainPresenter;
import cn.garnetor.goal.mvp.login.ui.activity.OneClickLoginActivity;
import cn.garnetor.goal.mvp.ad.config.AdManagerHolder;
import cn.garnetor.goal.mvp.handler.WeakHandler;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 启动页，按配置展示开屏广告后跳转
 */
public class WelcomeActivity extends Activity implements WeakHandler.MessageCallback, me.jessyan.art.mvp.f_2 {
    private static final String TAG = "SplashActivity";

    /**
     * What the timeout message means and how long it waits; loadSplashAd also uses SPLASH_DELAY_MS
     * as the ad request's own timeout.
     */
    private static final int   MSG_SPLASH_TIMEOUT = 1;
    private static final int   SPLASH_DELAY_MS   = 3000;

    /**
     * Receives the delayed timeout message in onMessage.
     */
    final WeakHandler mHandler = new WeakHandler(this);
    private RxErrorHandler rxErrorHandler;
   private RxPermissions rxPermissions;
    private View view;
    private boolean showAd = false;
    /**
     * Set to 1 by the first navigateNext, so later finishSplash calls only call finish.
     */
    private int navigating; // 0 idle | 1 navigated

    private TTAdNative ttAdNative;

    FrameLayout splashContainer;

    /**
     * Checked by onMessage: while it is false, a timeout ends the splash.
     */
    boolean timeoutHandled;
    private boolean pendingFlag = false;

    /**
     * Set in onStop so that onResume can tell the activity came back from the background.
     */
    private boolean wasStopped;

    @Override
    public void onMessage(android.os.Message msg) {
        // 开屏广告超时，直接跳转
        if (msg.what == MSG_SPLASH_TIMEOUT && !timeoutHandled){
            finishSplash();
        }
    }

    @Override
    public void a(@NonNull Message msg) {
        // Only the main_ad_checkbox result is handled. The saved list is what the next onCreate
        // reads, so it does not change showAd for this launch.
        switch (msg.str) {
            case "main_ad_checkbox":
                UserPrefs.saveAdList(this, (List<AdEntity>) msg.obj);
                break;
        }
    }

    @Override
    public void O(@NonNull String message) {
        // 无 Toast 提示
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips Activity's own key handling, so back does
        // not leave the splash.
        return false;
    }

    @Override
    public void showLoading() {
        me.jessyan.art.mvp.e_2.c(this);
    }


    @Override
    public void jb() {
        me.jessyan.art.mvp.e_2.b(this);
    }

    public void startSplash(){
        MainPresenter mPresenter = new MainPresenter(this.getApplicationContext(), ResourceUtils.getAppComponent(this),
                rxPermissions);
        // The message passes this activity, so any reply comes back through a.
        mPresenter.checkAd2(Message.obtain(this));

        splashContainer = (FrameLayout) findViewById(R.id.splash_container);

        // 非任务栈根时，从桌面图标再次启动则直接关闭
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    // Returns before the timeout is posted and before navigating, so this instance
                    // only closes.
                    finish();
                    return;
                }
            }
        }
        navigating = 0;

        // showAd is true only when onCreate found a type 1 entry whose value is true.
        if (showAd){
            ttAdNative = AdManagerHolder.get().createAdNative(this);
            // Posted before the ad load, so the splash ends after 3000 ms even if the ad request
            // never answers.
            mHandler.sendEmptyMessageDelayed(MSG_SPLASH_TIMEOUT, SPLASH_DELAY_MS);
            loadSplashAd();
        } else {
            finishSplash();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        List<AdEntity>  entityList = UserPrefs.getAdList(this);
        // A null or empty list means no ad for this launch.
        if (entityList == null || entityList.size() == 0){
            showAd = false;
        } else {
            for (int i = 0; i < entityList.size(); i++) {
                // If several entries have type 1, the last one wins.
                if (entityList.get(i).getType() == 1) {
                    showAd = entityList.get(i).isValue();
                }
            }
        }
        startSplash();
    }





    final void finishSplash() {
        // The next screen is started from this activity before it closes. A repeat call skips
        // navigation and only calls finish again.
        navigateNext();
        finish();
    }

    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求开屏广告，超时3s
        final int splashTimeoutMs = SPLASH_DELAY_MS;
        // The listener is given this activity; the timeout posted in startSplash runs on its own,
        // apart from this request.
        ttAdNative.loadSplashAd(adSlot, new SplashLoadListener(this), splashTimeoutMs);
    }

    private void navigateNext() {
        // Stops the timeout and onResume paths from opening the next screen twice.
        if (navigating != 0) return;
        navigating = 1;
        String token = UserPrefs.getToken(this);
        // hasToken is true when no token is saved, and that case leads to login.
        boolean hasToken = TextUtils.isEmpty(token);
        if (hasToken) {
            // A PreFetchNumberCallback that holds this activity is passed to getInstance().a
            // before OneClickLoginActivity starts.
            com.chuanglan.shanyan_sdk.n.getInstance().a(new PreFetchNumberCallback(this));
            OneClickLoginActivity.start(this);
        } else {
            // The intent is built with the application context, but startActivity is still called
            // on this activity.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }
    }




     @Override
     protected void onDestroy() {
         super.onDestroy();
         rxPermissions = null;
         rxErrorHandler = null;
         if (splashContainer != null) {
             // removeAllViews drops any ad view left in the container before the reference is
             // cleared.
             splashContainer.removeAllViews();
             splashContainer = null;
         }
     }


      @Override
      protected void onResume() {
        // 从后台返回时不再等待广告，直接跳转
        if (wasStopped) {
            // Clears the pending timeout so that it cannot call finishSplash again after this.
            mHandler.removeCallbacksAndMessages(null);
            finishSplash();
        }
         super.onResume();
      }

      @Override
      protected void onStop() {
          super.onStop();
          // Never reset to false, so every resume after the first stop ends the splash.
          wasStopped = true;
      }


}
