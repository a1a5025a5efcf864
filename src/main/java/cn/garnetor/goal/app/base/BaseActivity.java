package cn.garnetor.goal.app.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.garnetor.goal.R;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import me.jessyan.art.c.e_2;
import me.jessyan.art.mvp.c_2;

/**
 * Base screen: sets the layout from {@link #getLayoutId}, binds the views, creates the presenter
 * from {@link #createPresenter}, then calls {@link #initData}. Holds the no-network page.
 */
public abstract class BaseActivity<P extends c_2> extends AppCompatActivity {
    private static final long FAST_CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    public final String TAG = getClass().getSimpleName();
    public P mPresenter;
    boolean destroyed;
    private Unbinder unbinder;
    private View noNetLayout;
    private View progressLayout;

    public abstract int getLayoutId(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Nullable
    public P createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        mPresenter = createPresenter();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (unbinder != null) unbinder.unbind();
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = null;
    }

    /** True when this click follows the last one within a second: the caller drops it. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        if (!fast) lastClickTime = now;
        return fast;
    }

    public String getStringRes(int id) {
        return getResources().getString(id);
    }

    public void showLoading() {
        LoadingDialog.getInstance().show(this, getStringRes(R.string.ymj_loading));
    }

    public void hideLoading() {
        LoadingDialog.getInstance().dismissDialog();
    }

    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) ToastUtils2.showToast(this, message);
    }

    public void showToast(String message) {
        showMessage(message);
    }

    /** Called with the key of a delayed message (see BaseActivityDelayTask). */
    public void onMessage(String key) {
    }

    /** The retry button of the no-network page. */
    protected void onRetryLoad() {
    }

    /** Finds the page's no-network views, adding the shared ones over the content when the layout has none. */
    private void ensureNoNetLayout() {
        if (noNetLayout != null) return;
        noNetLayout = findViewById(R.id.ll_no_net);
        if (noNetLayout == null) {
            ViewGroup content = findViewById(android.R.id.content);
            LayoutInflater.from(this).inflate(R.layout.layout_no_net, content, true);
            noNetLayout = findViewById(R.id.ll_no_net);
        }
        progressLayout = noNetLayout.findViewById(R.id.rl_Progress);
        noNetLayout.findViewById(R.id.btn_qust_net).setOnClickListener(new BaseActivityClickListener(this));
    }

    private void showErrorPage(int textId) {
        ensureNoNetLayout();
        ((TextView) noNetLayout.findViewById(R.id.page_err_title)).setText(textId);
        noNetLayout.findViewById(R.id.btn_qust_net).setVisibility(View.VISIBLE);
        if (progressLayout != null) progressLayout.setVisibility(View.GONE);
        noNetLayout.setVisibility(View.VISIBLE);
    }

    /** The page with only a text, e.g. when a list has nothing to show. */
    public void showEmptyState(String text) {
        ensureNoNetLayout();
        ((TextView) noNetLayout.findViewById(R.id.page_err_title)).setText(text);
        noNetLayout.findViewById(R.id.btn_qust_net).setVisibility(View.GONE);
        if (progressLayout != null) progressLayout.setVisibility(View.GONE);
        noNetLayout.setVisibility(View.VISIBLE);
    }

    public void showNoNetworkPage() {
        showErrorPage(R.string.ymj_basepage_nonet);
    }

    public void showPageNotFound() {
        showErrorPage(R.string.ymj_basepage_nofound);
    }

    /** Shows the page's progress while a first load runs. */
    public void showProgress() {
        ensureNoNetLayout();
        noNetLayout.findViewById(R.id.btn_qust_net).setVisibility(View.GONE);
        ((TextView) noNetLayout.findViewById(R.id.page_err_title)).setText(R.string.ymj_loading);
        if (progressLayout != null) progressLayout.setVisibility(View.VISIBLE);
        noNetLayout.setVisibility(View.VISIBLE);
    }

    public void hideNoNetLayout() {
        if (noNetLayout != null) noNetLayout.setVisibility(View.GONE);
        if (progressLayout != null) progressLayout.setVisibility(View.GONE);
    }

    public void showNetworkAvailable() {
        hideNoNetLayout();
    }

    /** Keeps the no-network page below the status bar on full-screen pages. */
    public void layoutNoNetBelowStatusBar() {
        ensureNoNetLayout();
        noNetLayout.setPadding(0, e_2.ka(this), 0, 0);
        noNetLayout.setVisibility(View.GONE);
    }
}
