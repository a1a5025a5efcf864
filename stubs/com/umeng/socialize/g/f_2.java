// Stand-in for the share SDK's web share dialog base (com.umeng.socialize.g.f_2): a title, a status view and a WebView.
package com.umeng.socialize.g;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class f_2 extends Dialog {
    public Activity mActivity;
    public SHARE_MEDIA ha;
    public WebView ca;
    public View da;
    public TextView ga;

    public f_2(Activity activity, SHARE_MEDIA platform) {
        super(activity);
        mActivity = activity;
        ha = platform;
    }

    /** Builds the views, then sets up the WebView through Qb(). */
    public void Ob() {
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        ga = new TextView(mActivity);
        da = new View(mActivity);
        ca = new WebView(mActivity);
        root.addView(ga);
        root.addView(da);
        root.addView(ca, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
        Qb();
    }

    /** Releases the WebView. */
    public void Pb() {
        if (ca != null) {
            ca.destroy();
            ca = null;
        }
    }

    public boolean Qb() {
        ca.getSettings().setJavaScriptEnabled(true);
        f(ca);
        return true;
    }

    public abstract void e(WebView webView);

    public abstract void f(WebView webView);
}
