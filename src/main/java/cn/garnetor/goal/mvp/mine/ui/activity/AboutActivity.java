/*
 * Shows a fixed about page. It sets the title, writes the app version into the name label, and
 * opens one of two web pages when their rows are tapped. It has no presenter, and ButterKnife
 * binds its views and click rows.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.app.util.AppVersion;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

import me.jessyan.art.mvp.c_2;

public class AboutActivity extends BasePageActivity {

    @BindView(R.id.about_iv_icon)
    ImageView mAboutIvIcon;
    @BindView(R.id.about_tv_appname)
    TextView mAboutTvAppname;
    @BindView(R.id.about_tv_bottom)
    TextView mAboutTvBottom;
    @BindView(R.id.about_tv_copyright)
    TextView mAboutTvCopyright;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Nullable
    @Override
    public c_2 createPresenter() {
        // Returning null leaves the page without a presenter, and nothing in this class uses one.
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(ResourceUtils.getString(this,R.string.ymj_setting_about));
        // The label is null-checked because it is written here only if binding found it.
        if (mAboutTvAppname != null) {
            try {
                // Any failure in the version lookup is caught and printed, so the label keeps its
                // layout text instead of crashing the page.
                mAboutTvAppname.setText("Version " + AppVersion.getVersionName(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.yonghu, R.id.yingsi})
    void onClick(View v) {
        // Each row opens PageWebviewActivity with a localized title and a fixed page address. Only
        // the two ids listed in @OnClick reach this switch, so the missing default branch never
        // matters.
        switch (v.getId()){
            case R.id.yonghu:
                //用户协议
                String userAgreementUrl = "https://www.app-site.example/h5/yonghuxieyi.html";
                PageWebviewActivity.start(this,ResourceUtils.getString(getApplicationContext(), R.string.ymj_login_agree_agreement),userAgreementUrl);
                break;
            case R.id.yingsi:
                //隐私协议
                String agreementUrl = "https://www.app-site.example/h5/yinsixieyi.html";
                PageWebviewActivity.start(this,ResourceUtils.getString(getApplicationContext(), R.string.ymj_login_agree_secret),agreementUrl);
                break;
        }
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about;
    }
}
