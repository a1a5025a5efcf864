/*
 * Hosts three tabs of the follow page: two LookCurrentFragment lists and one LookerMoneyFragment,
 * swapped by hiding and showing them in the activity's fragment container. A count request through
 * FindPresenter fills numTexts with one label per tab; until it succeeds each label is "...".
 * refreshTabs rebuilds the child fragments, the indicator and the visible tab in that order. The
 * static needRefresh flag makes onResume repeat the count load and the rebuild.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseFragment;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.FindLookNumEntity;
import cn.garnetor.goal.mvp.find.presenter.FindPresenter;

import com.chaek.android.widget.CaterpillarIndicator;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.Preconditions;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class LookFragment extends BaseFragment<FindPresenter> implements IView {

    /**
     * Static, so every LookFragment instance shares it. Any nonzero value triggers a reload in
     * onResume, and initData or a successful count load set it back to 0.
     */
    public static int needRefresh = 0;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private CaterpillarIndicator caterpillarIndicator;
    private ViewPager viewPager;
    /**
     * tabTitles holds the three fixed tab names from string resources, and numTexts holds the
     * matching count labels, index for index.
     */
    CommonNavigator navigator;
    List<String> tabTitles;
    List<String> numTexts;
    private List<Fragment> fragments;
    private RxPermissions rxPermissions;
    /**
     * Keeps the indicator's selected page; refreshTabs resets it to page 0 without animation after
     * each rebuild.
     */
    FindLookNumEntity mResultData;
    FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();


    /**
     * Stores the labels and rebuilds the names, which never depend on titles. A getString failure,
     * as when the fragment is detached, is printed and leaves tabTitles partly filled.
     */
    private void updateTitles(List<String> titles) {
        numTexts = titles;
        try{
            tabTitles = new ArrayList<>();
            tabTitles.add(getString(R.string.ymj_find_look_current));
            tabTitles.add(getString(R.string.ymj_find_look_dis));
            tabTitles.add(getString(R.string.ymj_find_look_money));
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * The order matters: labels first, then new fragments, then the navigator, then selecting and
     * showing tab 0, so the indicator and the container both start on the first tab.
     */
    private void refreshTabs() {

        if (numTexts == null || numTexts.size() == 0) {
            numTexts = new ArrayList<>();
            numTexts.add("...");
            numTexts.add("...");
            numTexts.add("...");
        }
        updateTitles(numTexts);
        initFragments();
        initNavigator();
        indicatorHelper.handlePageSelected(0, false);
        switchFragment(0);
    }

    /**
     * Old children are removed from the activity's fragment manager before new ones are made,
     * since switchFragment adds children there; without this, each rebuild would leave earlier
     * instances in the container. The first list reports to LookOngoingCountUpdater and the second
     * to LookHistoryCountUpdater.
     */
    private void initFragments() {
        if (fragments != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            for (Fragment old : fragments) {
                if (old.isAdded()) {
                    transaction.remove(old);
                }
            }
            transaction.commitAllowingStateLoss();
        }
        fragments = new ArrayList<>();
        LookCurrentFragment currentFragment = LookCurrentFragment.newInstance(LookCurrentFragment.TYPE_NORMAL);
        currentFragment.setCountListener(new LookOngoingCountUpdater(this));
        LookCurrentFragment disFragment = LookCurrentFragment.newInstance(LookCurrentFragment.TYPE_DISTANCE);
        disFragment.setCountListener(new LookHistoryCountUpdater(this));
        LookerMoneyFragment lookerMoneyFragment = LookerMoneyFragment.newInstance();
        fragments.add(currentFragment);
        fragments.add(disFragment);
        fragments.add(lookerMoneyFragment);
    }

    private void initNavigator() {
        navigator = new CommonNavigator(getActivity());
        navigator.setAdapter(new TabNavigatorAdapter(this));
        magicIndicator.setNavigator(navigator);
        indicatorHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * previous_position is the index to show. Every other added child is hidden, and this one is
     * shown if already added, or added to fragment_container otherwise. Example: with index 1,
     * children 0 and 2 are hidden if added and 1 is shown; an index outside 0 to 2 throws from
     * fragments.get.
     */
    final void switchFragment(int previous_position) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment_pre;
        int fragments_size = fragments.size();
        for (int i = 0; i < fragments_size; i++) {
            if (i != previous_position) {
                fragment_pre = fragments.get(i);
                if (fragment_pre.isAdded()) {
                    try {
                        transaction.hide(fragment_pre);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        Fragment fragment = fragments.get(previous_position);
        if (fragment.isAdded()) {
            try {
                transaction.show(fragment);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            try {
                transaction.add(R.id.fragment_container, fragment);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public static LookFragment newInstance() {
        LookFragment fragment = new LookFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The result arrives in handleMessage as find_currentlook_num_success or
     * find_currentlook_num_failed.
     */
    private void loadLookNum(){
        mPresenter.loadLookDataNum(Message.obtain(this));
    }

    @Override
    public int initView() {
        return R.layout.fragment_find_look;
    }


    /**
     * A null message throws from checkNotNull; an empty message or a missing context shows
     * nothing.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        if (mContext != null && !TextUtils.isEmpty(message)) {
            ToastUtils2.showToast(mContext.getApplicationContext(), message);
        }

    }


    @Override
    public void hideLoading() {
        try {
            LoadingDialog.getInstance().dismissDialog();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void setData(Object data) {

    }


    /**
     * Reloads counts and rebuilds all tabs only when needRefresh was raised. The rebuild recreates
     * both lists, so they load again from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh != 0) {
            loadLookNum();
            refreshTabs();
        }
    }


    @Override
    public void showLoading() {
        try{
            LoadingDialog.getInstance()
                    .show(mContext, getResources().getString(R.string.ymj_quest_loading));
        }catch (Resources.NotFoundException e){
            e.printStackTrace();
        }
    }

    /**
     * Counts are requested only when none have arrived yet, but the tabs are always rebuilt.
     */
    @Override
    public void onPageCreate(Bundle savedInstanceState) {
        if(numTexts==null){
            loadLookNum();
        }
        refreshTabs();
    }

    @Override
    public FindPresenter createPresenter() {
        rxPermissions = new RxPermissions(getActivity());
        return new FindPresenter(ResourceUtils.getRxManager(mContext), mContext, rxPermissions);
    }

    /**
     * Clears the shared flag, then requests counts and builds the tabs with placeholder labels
     * until the counts return.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        needRefresh = 0;
        loadLookNum();
        refreshTabs();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_find_look, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * On success the three labels become ongoing/limit, the history count and the total amount
     * with a yuan sign; for example, 3 ongoing of a limit of 10, 7 in history and 12.5 give
     * "3/10", "7" and "¥12.5". Only the navigator is rebuilt, so child fragments keep their state.
     * A failure keeps the current labels.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        int code = -1;
        switch (message.str) {
            case "find_currentlook_num_success":
                code = 0;
                break;
            case "find_currentlook_num_failed":
                code = 1;
                break;
        }
        switch (code) {
            case 0:
                mResultData = (FindLookNumEntity) message.obj;
                numTexts = new ArrayList<>();
                numTexts.add(mResultData.getOngoing_num()+"/"+mResultData.getAttention_limit());
                numTexts.add(""+mResultData.getHistory_num());
                numTexts.add("¥"+mResultData.getTotal_amount());
                updateTitles(numTexts);
                initNavigator();
                needRefresh = 0;
                break;
            case 1:
                break;
            default:
                break;
        }
    }

}
