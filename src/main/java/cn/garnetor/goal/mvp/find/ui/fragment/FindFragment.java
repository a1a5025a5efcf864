/*
 * Builds the two-tab find screen. initData first sizes the status-bar spacer and then builds the
 * tab titles and the two page fragments, filled in the same order (recommend, then look), before
 * handing both lists to the ViewPager adapter and the indicator. The presenter is created with an
 * RxPermissions instance made from the host activity. Loading and toast requests go through a
 * shared LoadingDialog singleton and ToastUtils2.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseFragment;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.find.presenter.FindPresenter;
import cn.garnetor.goal.mvp.find.ui.adapter.FindViewPageAdapter;

import com.chaek.android.widget.CaterpillarIndicator;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.c.e_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.f_2;

public class FindFragment extends BaseFragment<FindPresenter> implements f_2 {
    private CaterpillarIndicator titleIndicator;
    private ViewPager viewPager;
    private List<CaterpillarIndicator.a_2> tabTitles;
    private List<Fragment> fragments;
    /**
     * Package-visible reference to the first page, which is also the first element of fragments;
     * it is null until initFragments runs.
     */
    RecommendFragment recommendFragment;
    /**
     * Status-bar spacer view bound by ButterKnife in createView; adjustTitleHeight sets its
     * height.
     */
    @BindView(R.id.tv_state_title) TextView mTitle;
    /**
     * Created in createPresenter; the same instance is passed to the presenter.
     */
    private RxPermissions rxPermissions;

    /**
     * 初始化View
     */
    private void initViews() {
        // Both lists must be filled before the adapter and indicator below receive them.
        initTitles();
        initFragments();

        titleIndicator = (CaterpillarIndicator) findViewById(R.id.find_title_bar);
        viewPager = (ViewPager) findViewById(R.id.find_view_pager);

        // getChildFragmentManager() is used, so the pages belong to this fragment's child manager,
        // not the parent manager.
        FindViewPageAdapter adapter = new FindViewPageAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOnClickListener(new FindFragmentClickListener(this));
        titleIndicator.a(0, tabTitles, viewPager);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        recommendFragment = RecommendFragment.newInstance();
        LookFragment lookFragment = LookFragment.newInstance();
        fragments.add(recommendFragment);
        fragments.add(lookFragment);
    }

    private void initTitles() {
        tabTitles = new ArrayList<>();
        tabTitles.add(new CaterpillarIndicator.a_2(ResourceUtils.getString(mContext, R.string.ymj_fragmnet_find_recommend)));
        tabTitles.add(new CaterpillarIndicator.a_2(ResourceUtils.getString(mContext, R.string.ymj_fragmnet_find_look)));
    }

    /**
     * sdk版本大于19的时候会预留出状态栏的位置
     */
    private void adjustTitleHeight() {
        if (mTitle != null) {
            // Only above API 19 is the spacer given the status-bar height and made visible; on 19
            // or lower it keeps its layout state.
            if (Build.VERSION.SDK_INT > 19) {
                // getActivity() is null while the fragment is detached, so the sizing is skipped
                // then.
                if (getActivity() != null) {
                    int statusHeight = e_2.ka(getActivity());
                    this.mTitle.setHeight(statusHeight);
                    if (mTitle != null) {
                        mTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 提供给外部的初始化方法
     *
     * @return FindFragment
     */
    public static FindFragment newInstance() {
        FindFragment recommendFragment = new FindFragment();
        // An empty arguments bundle is set so getArguments() returns a bundle rather than null.
        Bundle bundle = new Bundle();
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    /**
     * 处理 Message
     *
     * @param message message
     */
    @Override
    public void a(@NonNull Message message) {
        switch (message.str) {
            default:
                break;
        }
    }

    @Override
    public void setData(Object message) {

    }

    /**
     * 展示 Toast 消息
     *
     * @param message message
     */
    @Override
    public void O(@NonNull String message) {
        me.jessyan.art.c.k.checkNotNull(message);
        // A null context or null or empty text shows nothing; the toast is given the application
        // context, not the fragment's context.
        if (mContext != null) {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils2.showToast(mContext.getApplicationContext(), message);
            }
        }
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is not attached to the parent here because the fragment framework attaches the
        // returned view itself; binding right after inflation fills mTitle.
        view = layoutInflater.inflate(R.layout.fragment_find, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int initView() {
        // Same layout that createView inflates.
        return R.layout.fragment_find;
    }

    @Override
    public void onPageCreate(Bundle bundle) {
    }

    @Override
    public void initData(Bundle bundle) {
        // adjustTitleHeight relies on mTitle bound in createView and does nothing if it is still
        // null.
        adjustTitleHeight();
        initViews();
    }

    /**
     * 隐藏 Loading View
     */
    @Override
    public void jb() {
        // Any exception from dismissing is caught and printed, so hiding the loading view never
        // throws to the caller.
        try {
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示 Loading View
     */
    @Override
    public void showLoading() {
        // Only a missing loading string resource is caught here; other exceptions propagate.
        try {
            LoadingDialog.getInstance().show(mContext, getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public FindPresenter createPresenter() {
        rxPermissions = new RxPermissions(getActivity());
        return new FindPresenter(ResourceUtils.obtainAppComponent(mContext), mContext, rxPermissions);
    }
}
