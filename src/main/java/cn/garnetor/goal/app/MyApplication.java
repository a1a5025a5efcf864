package cn.garnetor.goal.app;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.garnetor.goal.app.utils.http.CrashHandler;
import cn.garnetor.goal.mvp.ad.config.AdManagerHolder;
import me.jessyan.art.a.a.a_2;
import me.jessyan.art.base.App;
import me.jessyan.art.base.delegate.AppDelegate;

/**
 * 应用入口: starts the ART framework from GlobalConfiguration and the ad SDK, and registers the app with WeChat.
 */
public class MyApplication extends Application implements App {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /** 微信 API, used for WeChat pay and sign-in. */
    public static IWXAPI wxApi;

    private AppDelegate appDelegate;

    @Override
    public void onCreate() {
        super.onCreate();
        appDelegate = new AppDelegate(this, new GlobalConfiguration());
        appDelegate.onCreate();
        CrashHandler.getInstance().init(this);
        AdManagerHolder.init(this);
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }

    @Override
    public a_2 getAppComponent() {
        return appDelegate.getAppComponent();
    }
}
