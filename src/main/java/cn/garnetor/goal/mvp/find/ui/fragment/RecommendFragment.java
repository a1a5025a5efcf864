/*
 * Shows a recommended feed in a pull-to-refresh list, with two banner carousels in a header, and
 * splices native express ads into the feed. initData creates the ad loader, builds the list and
 * starts loadRecommendList, which asks FindPresenter for both the list and the banner data.
 * Replies come back as Messages in a(), keyed by their str, and update bannerEntity, the adapter
 * data and the paging fields before more ads are requested. insertAdsIntoList places ads once per
 * page number, tracked in freeAdPosition. A status layout over the list shows progress, empty,
 * not-found or no-network states, and its retry button reloads. onActivityResult applies changes
 * made on other screens, and a nonzero static refreshFlag makes onResume reload.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseFragment;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.refresh.headerview.JDHeaderView;
import cn.garnetor.goal.app.refresh.pulltorefresh.PtrFrameLayout;
import cn.garnetor.goal.app.refresh.pulltorefresh.PtrHandler;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.ad.config.AdManagerHolder;
import cn.garnetor.goal.mvp.ad.view.LoadMoreRecyclerView;
import cn.garnetor.goal.mvp.ad.view.MyAdapter;
import cn.garnetor.goal.mvp.common.model.entity.AdEntity;
import cn.garnetor.goal.mvp.common.model.entity.BannerEntity;
import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;
import cn.garnetor.goal.mvp.common.model.entity.ZanLevelEntity;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.widget.dilog.LookSuccessDialog;
import cn.garnetor.goal.mvp.find.presenter.FindPresenter;
import cn.garnetor.goal.mvp.find.ui.adapter.banner.FocusBannerHolder;
import cn.garnetor.goal.mvp.find.ui.adapter.banner.GoalBannerHolder;
import cn.garnetor.goal.mvp.mine.ui.activity.PunchCardActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.d.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.f_2;

public class RecommendFragment extends BaseFragment<FindPresenter> implements f_2, PtrHandler {

    private View view;
    @BindView(R.id.find_pull_refresh_header)
    JDHeaderView findPullRefreshHeader;

    @BindView(R.id.find_recyclerview)
    LoadMoreRecyclerView findRecyclerview;

    @BindView(R.id.ll_no_net)
    RelativeLayout mNoNetLayout;
    @BindView(R.id.btn_qust_net)
    Button mPageButton;
    @BindView(R.id.page_err_icon)
    ImageView mpage_err_icon;
    @BindView(R.id.page_err_title)
    TextView mpage_err_title;
    @BindView(R.id.rl_Progress)
    RelativeLayout mProgress;

    /**
     * Latest header payload. It stays null until the first head success. Its goals list is edited
     * in place by onActivityResult.
     */
    BannerEntity bannerEntity;
    private RxPermissions rxPermissions;

    /**
     * Returns a fresh empty list when there is no payload, so callers can test size() without null
     * checks. Otherwise it returns the entity's own list, not a copy.
     */
    private List<BannerEntity.FocusBean> getFocusList() {
        List<BannerEntity.FocusBean> focusBeans = new ArrayList<>();
        if (bannerEntity == null || bannerEntity.getFocus() == null) {
            return focusBeans;
        } else {
            return bannerEntity.getFocus();
        }
    }

    /**
     * Same fallback as getFocusList, for the goals banner.
     */
    private List<BannerEntity.GoalsBean> getGoalsList() {
        List<BannerEntity.GoalsBean> goalsBeans = new ArrayList<>();
        if (bannerEntity == null || bannerEntity.getGoals() == null) {
            return goalsBeans;
        } else {
            return bannerEntity.getGoals();
        }
    }

    private BannerViewPager<BannerEntity.FocusBean, FocusBannerHolder> focusBanner;
    private BannerViewPager<BannerEntity.GoalsBean, GoalBannerHolder> goalsBanner;
    /**
     * The feed items and the ad placeholder items share one data list in this adapter, so
     * positions count ads too.
     */
    MyAdapter recommendAdapter;

    /**
     * The adapter starts with an empty list so that a() can call getData().size() before any reply
     * arrives. Both banners are configured on the header view before it is added.
     */
    private void setupRecyclerView() {
        findPullRefreshHeader.setPtrHandler(this);
        findRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recommendAdapter = new MyAdapter(mContext, new ArrayList<>());
        View headView = View.inflate(mContext, R.layout.recommond_banner_header, null);
        setupFocusBanner(headView);
        setupGoalsBanner(headView);
        //banner页布局
        recommendAdapter.addHeaderView(headView);
        findRecyclerview.setAdapter(recommendAdapter);
        findRecyclerview.setLoadMoreListener(new LoadMoreCallback(this));
        recommendAdapter.setAdActionListener(new RecommendItemClickListener(this));
    }

    /**
     * 设置顶部轮播banner控件
     */
    private void setupFocusBanner(View headView) {
        focusBanner = headView.findViewById(R.id.banner_view);
        focusBanner.setIndicatorGap(a_2.e(6))
            .a(() -> new FocusBannerHolder(5));
        int width = ResourceUtils.getScreenWidth(mContext);
        ViewGroup.LayoutParams layoutParams = focusBanner.getLayoutParams();
        layoutParams.width = width;
        // Keeps a 351:130 width-to-height ratio. For example, a 1080 px screen gives 1080*130/351
        // = 400 px.
        layoutParams.height = (layoutParams.width * 130) / 351;
        focusBanner.setLayoutParams(layoutParams);
    }


    /**
     * The goals banner hands back its one holder as it is: nothing to set up per call.
     */
    static void prepareBannerHolder(GoalBannerHolder holder) {
    }

    private void setupGoalsBanner(View headView) {
        // One holder instance is created here with the activity and a tab listener. The factory
        // lambda below returns that same instance every time.
        GoalBannerHolder goalBannerHolder =
            new GoalBannerHolder(5, getActivity());
        goalBannerHolder.setListener(new RecommendTabClickListener(this));
        goalsBanner = headView.findViewById(R.id.banner_view2);
        goalsBanner.setIndicatorGap(a_2.e(6)).a(() -> goalBannerHolder);
    }

    private static final int defaultPageSize = 30;
    /**
     * Created in initData before the first list load. loadNativeAds makes no request while this is
     * null.
     */
    private TTAdNative adNative;
    /**
     * 动态请求广告
     */
    private void loadNativeAds() {
        // If several entries have type 2, the loop keeps the last one. Type 1 entries are skipped.
        List<AdEntity> adlist = UserPrefs.getAdList(mContext);
        if (adlist == null || adlist.size() == 0) return;
        AdEntity adEntity = null;
        for (int i = 0; i < adlist.size(); i++) {
            if (adlist.get(i).getType() == 1) {
                //闪屏广告

            } else if (adlist.get(i).getType() == 2) {
                adEntity = adlist.get(i);
                //请求广告
            }
        }
        // A configured entry whose isValue is false turns off feed ads. Without any entry, one ad
        // per 20 items is assumed.
        if (adEntity != null) {
            if (!adEntity.isValue()) return;
        } else {
            adEntity = new AdEntity();//没有广告配置，默认每20条插入1条
            adEntity.setFeed_count(20);
        }
        int counts = 1;//广告请求数

        // counts is per_page divided by feed_count, rounded up, or 1 when a page is no larger than
        // the spacing. With per_page 20 and feed_count 8: 20/8 = 2 and 2*8 = 16 < 20, so counts =
        // 3. With feed_count 5 the division is exact, so counts = 4.
        if (per_page > adEntity.getFeed_count()) {//每页请求多
            if (per_page > (per_page / adEntity.getFeed_count()) * adEntity.getFeed_count()) {
                counts = per_page / adEntity.getFeed_count() + 1;
            } else {
                counts = per_page / adEntity.getFeed_count();
            }
        } else {
            counts = 1;
        }
        float screenWidth = ResourceUtils.getScreenWidth(mContext);
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId("YOUR_NATIVE_AD_CODE_ID")
            .setSupportDeepLink(true)
            .setImageAcceptedSize(640, 320)
            .setExpressViewAcceptedSize(screenWidth, 0)
            .setAdCount(counts)
            .build();
        try {
            if (adNative == null) return;
            // The listener gets adEntity so the loaded ads can be spaced by its feed_count.
            // Exceptions thrown by the request are printed, not rethrown.
            adNative.loadNativeExpressAd(adSlot, new RecommendAdLoadListener(this, adEntity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pageNumber stays 0 until a list reply sets it, and 0 makes loadRecommendList show the
     * full-page progress. per_page sizes the ad request and is the spacing used when no ad entry
     * is given.
     */
    int pageNumber = 0;
    int totalPages = 1000;
    int per_page = 20;
    /**
     * -1 means no goal index. onActivityResult then refetches the banner data instead of removing
     * a goal locally.
     */
    int goalPosition = -1;
    /**
     * 显示轮播图
     */
    private void refreshFocusBanner() {
        // An empty or missing focus list hides the carousel. Otherwise create() rebuilds it from
        // the current list.
        if (getFocusList().size() == 0) {
            focusBanner.setVisibility(View.GONE);
        } else {
            focusBanner.setVisibility(View.VISIBLE);
            focusBanner.setIndicatorStyle(1).mb(a_2.e(5)).setIndicatorGravity(0).ob(0)
                .setIndicatorGap(a_2.e(5)).setPageMargin(0).k(a_2.e(5), a_2.e(10))
                .o(Color.parseColor("#66ffffff"), Color.parseColor("#ffffffff")).create(getFocusList());
        }
    }

    LookSuccessDialog mDialog;
    //显示学习提示的弹窗
    private void showSuccessDialog() {
        // Both buttons get listeners that receive this fragment. The dialog is kept in mDialog
        // after it is shown.
        LookSuccessDialog.Builder builder = new LookSuccessDialog.Builder(mContext);
        builder.setPositiveListener(new RuleDialogOkListener(this));
        builder.setNegativeListener(new DismissDialogListener(this));
        mDialog = builder.create();
        mDialog.show();
    }

    private void refreshGoalsBanner() {
        // Same rule as the focus banner: no goals hides the carousel. Otherwise it is rebuilt from
        // getGoalsList().
        if (getGoalsList().size() == 0) {
            goalsBanner.setVisibility(View.GONE);
        } else {
            goalsBanner.setVisibility(View.VISIBLE);
            goalsBanner.setIndicatorStyle(1).mb(a_2.e(5)).b(0, 0, 0, a_2.e(15))
                .setIndicatorGravity(0).ob(0).J(false)
                .setIndicatorGap(a_2.e(5)).setPageMargin(0).k(a_2.e(5), a_2.e(10))
                .o(Color.parseColor("#37414141"), Color.parseColor("#660091FF")).create(getGoalsList());
        }
    }

    private void requestBannerData() {
        // The reply arrives in a() as find_commend_head_success or find_commend_head_failed.
        mPresenter.loadFindHead(Message.obtain(this));
    }

    public static RecommendFragment newInstance() {
        // Arguments are an empty Bundle, so nothing is read back from them in this fragment.
        RecommendFragment fragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadRecommendList() {
        // The full-page progress appears only before the first list reply. Later reloads rely on
        // the pull header instead.
        if (pageNumber == 0) {
            showProgress();
        }
        Map<String,String> map = new HashMap<>();
        // Page and page size are sent as the fixed strings "1" and "20". The banner data is
        // requested alongside on every call.
        map.put("page","1");
        map.put("page_size","20");
        mPresenter.loadFindCommendList(Message.obtain(this), map);
        requestBannerData();
        // Once a page has loaded, the status layout is hidden right away instead of waiting for
        // the reply.
        if (pageNumber != 0) {
            hideStatusView();
        }
    }

    /**
     * The null checks cover calls made before ButterKnife has bound the views or after they are
     * gone.
     */
    protected void showProgress() {
        if (mNoNetLayout != null && mProgress != null) {
            mNoNetLayout.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    protected void showNoData() {
        // The empty state hides the retry button and swaps in its own icon. The not-found and
        // no-network states show the button but leave the icon as it was.
        if (mNoNetLayout != null && mProgress != null) {
            if (mPageButton != null) {
                mPageButton.setVisibility(View.GONE);
            }
            if (mpage_err_title != null) {
                mpage_err_title.setText(ResourceUtils.getString(mContext, R.string.ymj_basepage_nodata));
            }
            if (mpage_err_icon != null) {
                mpage_err_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_target));
            }
            mNoNetLayout.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void jb() {
        try {
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void hideStatusView() {
        if (mNoNetLayout != null ) {
            mNoNetLayout.setVisibility(View.GONE);
        }
    }

    protected void showNotFound() {
        if (mNoNetLayout != null && mProgress != null) {
            if (mPageButton != null) {
                mPageButton.setVisibility(View.VISIBLE);
            }
            if (mpage_err_title != null) {
                mpage_err_title.setText(ResourceUtils.getString(mContext, R.string.ymj_basepage_nofound));
            }
            mNoNetLayout.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
        }
    }


    protected void showNoNetwork() {
        if (mNoNetLayout != null && mProgress != null) {
            if (mPageButton != null) {
                mPageButton.setVisibility(View.VISIBLE);
            }
            if (mpage_err_title != null) {
                mpage_err_title.setText(ResourceUtils.getString(mContext, R.string.ymj_basepage_nonet));
            }
            mNoNetLayout.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The punch-card request code must match the result code too. An empty or missing goalid
        // ends handling.
        if (requestCode == PunchCardActivity.RESULT_PUNCH_CARD && resultCode == PunchCardActivity.RESULT_PUNCH_CARD) {//我的打卡页tab
            if (data == null || TextHelper.isEmpty(data.getStringExtra("goalid"))) return;
            // If goalPosition indexes a current goal, that goal is removed from the entity's own
            // list and the banner is rebuilt from it. Otherwise the loading dialog is shown and
            // the head data is fetched again.
            if (goalPosition != -1 && bannerEntity != null && bannerEntity.getGoals() != null && bannerEntity.getGoals().size() > goalPosition) {
                try {//删除list中已经打卡的身份信息
                    bannerEntity.getGoals().remove(goalPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refreshGoalsBanner();//刷新打卡栏
            } else {
                showLoading();
                requestBannerData();
            }
        }else if (resultCode == Activity.RESULT_OK && requestCode == 10234) {
            int position = data.getIntExtra("position", -1);
            int isFoucus = data.getIntExtra("is_attention", 0);//是否关注 0 ：不变 1：关注 2：取消关注
            int isZan = data.getIntExtra("isPraise", 0);//是否 点赞 0:不变 1:点赞
            int goal_level = data.getIntExtra("qinmidu", -1);//亲密度
            try {
                // position -1 passes the size check, so the like and level edits depend on the
                // catch below if the index is bad.
                if (recommendAdapter != null && recommendAdapter.getData() != null && recommendAdapter.getData().size() > position) {
                    if (isZan == 1) recommendAdapter.getData().get(position).setIs_like(true);
                    // A level of 0 or -1 leaves the level unchanged.
                    if (goal_level != -1 && goal_level != 0 && recommendAdapter.getData().get(position).getGoal() != null) {
                        recommendAdapter.getData().get(position).getGoal().setLevel(goal_level);
                    }
                    // An attention value of 1 sets attention on, and any other nonzero value sets
                    // it off. Only this branch calls notifyDataSetChanged; the like and level
                    // edits above only change the data.
                    if (position != -1 && isFoucus != 0) {
                        recommendAdapter.getData().get(position).getGoal().setIs_attention(isFoucus == 1);
                        recommendAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.btn_qust_net})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_qust_net:
                loadRecommendList();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Static, so the value is shared by every instance. A nonzero value makes the next onResume
     * reload, and initData and a head success set it back to 0.
     */
    public static int refreshFlag = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (focusBanner != null) {
            focusBanner.Se();
        }
        // Passing null removes every pending callback and message posted to this handler.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when some code has set refreshFlag since the last head success.
        if (refreshFlag != 0) {
            loadRecommendList();
        }
        if (focusBanner != null) {
            focusBanner.Re();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (focusBanner != null) {
            focusBanner.Se();
        }
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        try {
            // Only a missing string resource is caught here. The loading dialog is the shared
            // LoadingDialog instance that jb() dismisses.
            LoadingDialog.getInstance().show(mContext, getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void O(@NonNull String message) {

    }

    @Override
    public void onPageCreate(Bundle savedInstanceState) {
    }

    @Override
    public FindPresenter createPresenter() {
        // The permissions helper is created here from the activity and handed to the presenter.
        rxPermissions = new RxPermissions(getActivity());
        return new FindPresenter(
            ResourceUtils.getAppComponent(getActivity()),
            getActivity(),
            rxPermissions);
    }

    /**
     * 初始化
     *
     * @param savedInstanceState 状态
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // The ad loader is built before the list and the first load. That way loadNativeAds, which
        // runs after a list reply, finds adNative already set.
        refreshFlag = 0;
        // 通过TTAdManager 获取 TTAdNative对象, 提供广告请求
        TTAdManager adNativeLoader = AdManagerHolder.get();
        String s = adNativeLoader.getSDKVersion();
        Log.i(TAG, "initData: sdkVersion:" + s);
        adNative = adNativeLoader.createAdNative(mContext);
        setupRecyclerView();
        loadRecommendList();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @BindView fields are null until ButterKnife.bind runs on this inflated view.
        view = inflater.inflate(R.layout.fragment_find_recommend, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Bound to the main looper. onDestroy clears everything posted to it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());//主线程
    @Override
    public void a(@NonNull Message message) {
        // Dispatches on message.str, and strings with no case are ignored. For the look and praise
        // replies, message.what carries the adapter index.
        switch (message.str) {
            case "find_commend_head_success"://首页头部请求成功
                // A head success clears refreshFlag, stores the payload and rebuilds both banners
                // from it.
                refreshFlag = 0;
                jb();
                bannerEntity = (BannerEntity) message.obj;
                refreshFocusBanner();
                refreshGoalsBanner();
                break;
            case "find_commend_head_failed"://首页头部请求失败
                jb();
                O(message.obj + "");
                break;
            case "find_commend_list_success"://首页推荐列表请求成功
                // The list is replaced with data, including an empty list, and the paging fields
                // are updated. freeAdPosition is reset before loadNativeAds so every page number
                // can take ads again.
                findPullRefreshHeader.refreshComplete();
                findRecyclerview.stopLoading();
                recommendAdapter.startLoading();
                FindRecommondLisEntity findRecommondLisEntity = (FindRecommondLisEntity) message.obj;
                final List<FindRecommondLisEntity.ResultsBean> data = findRecommondLisEntity.getResults();
                if (data == null || data.size() == 0) {
                    showNoData();
                } else {
                    hideStatusView();
                }
                //为信息流添加广告 并刷新adapter
                recommendAdapter.setData(data);
                pageNumber = findRecommondLisEntity.getNumber();
                totalPages = findRecommondLisEntity.getNum_pages();
                freeAdPosition = new SparseBooleanArray();
                loadNativeAds();//请求广告
                break;
            case "find_commend_list_failed"://首页推荐列表请求失败
                // A full-page error state appears only when the list is still empty; otherwise
                // only the toast shows. Whether the error text contains the no-network string
                // picks between the no-network and not-found states.
                if (recommendAdapter.getData().size() == 0) {
                    String err = message.obj + "";
                    if (err.contains(ResourceUtils.getString(mContext, R.string.ymj_code_nonet))) {
                        showNoNetwork();
                    } else {
                        showNotFound();
                    }
                }
                findPullRefreshHeader.refreshComplete();
                findRecyclerview.stopLoading();
                ToastUtils2.showToast(getActivity(), message.obj + "");
                break;
            case "find_commend_list_more_success"://首页推荐列表更多
                findPullRefreshHeader.refreshComplete();
                findRecyclerview.stopLoading();
                FindRecommondLisEntity findRecommondLisEntity1 = (FindRecommondLisEntity) message.obj;
                final List<FindRecommondLisEntity.ResultsBean> data1 = findRecommondLisEntity1.getResults();
                // An empty "more" page keeps the current paging values and requests no ads.
                if (data1 != null && data1.size() != 0) {
                    recommendAdapter.addData(data1);
                    pageNumber = findRecommondLisEntity1.getNumber();
                    totalPages = findRecommondLisEntity1.getNum_pages();
                    //加载其他信息流广告
                    loadNativeAds();
                }
                break;
            case "find_commend_list_more_failed"://首页推荐列表更多
                if (recommendAdapter.getData().size() == 0) {
                    String err = message.obj + "";
                    if (err.contains(ResourceUtils.getString(mContext, R.string.ymj_code_nonet))) {
                        showNoNetwork();
                    } else {
                        showNotFound();
                    }
                }
                findPullRefreshHeader.refreshComplete();
                findRecyclerview.stopLoading();
                ToastUtils2.showToast(getActivity(), message.obj + "");
                break;
            case "find_commend_list_look_success"://学习请求返回
                jb();
                // message.what is the index of the item whose goal is now marked as attended.
                recommendAdapter.getData().get(message.what).getGoal().setIs_attention(true);
                recommendAdapter.notifyDataSetChanged();
                showSuccessDialog();
                break;
            case "find_commend_nointrest_zan_success":
                ZanLevelEntity zanLevelEntity = (ZanLevelEntity) message.obj;
                // The praised item's level grows by the returned amount. For example, level 3 with
                // a returned 1 becomes 4. A null payload still marks the item as liked.
                if (message.what < recommendAdapter.getData().size()) {
                    if (recommendAdapter.getData() != null && recommendAdapter.getData().get(message.what) != null) {//更新列表
                        recommendAdapter.getData().get(message.what).setIs_like(true);
                        if (zanLevelEntity != null)//点赞亲密度加
                            recommendAdapter.getData().get(message.what).getGoal().setLevel(recommendAdapter.getData().get(message.what).getGoal().getLevel() + zanLevelEntity.getLevel());
                        recommendAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case "find_commend_nointrest_report_success":
                break;
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Pull-to-refresh runs the same path as the first load: the list and the banner data.
        loadRecommendList();
    }

    /**
     * Key is a page number and value tells whether that page already got ads. It is replaced with
     * a new array on every first-page list success.
     */
    private SparseBooleanArray freeAdPosition = new SparseBooleanArray();

    /**
     * 将广告插入列表, freeAdPosition 的 key 是页码, value 是该页的广告是否已经插入
     */
    final void insertAdsIntoList(List<TTNativeExpressAd> ads, AdEntity adEntity) {

        // An empty list takes no ads. Ads are also skipped when ads were already placed under the
        // current pageNumber.
        int originListSize = recommendAdapter.getData().size();
        if (originListSize == 0) return;
        try {
            if (originListSize > 0) {
                //如果当前页广告尚未插入，将该页插入广告
                if (!freeAdPosition.get(pageNumber)) {
                    for (int i = 0; i < ads.size(); i++) {
                        if (ads == null || !(ads.get(i) instanceof TTNativeExpressAd)) {
                            return;
                        }
                        TTNativeExpressAd ttNativeExpressAd = ads.get(i);
                        // Positions count back from the end of the list. With 40 items and
                        // feed_count 20, ad 0 goes to index 40-10 = 30, ad 1 to 30-20 = 10, and ad
                        // 2 would be -10 and is not inserted. Filling from the back keeps the
                        // earlier indices valid.
                        int originListMiddle = originListSize - (adEntity != null ? (adEntity.getFeed_count() / 2) : (per_page / 2));//广告插入列表中间位置
                        originListMiddle = originListMiddle - (adEntity != null ? (adEntity.getFeed_count()) * i : (per_page * i));
                        if (originListMiddle > 0 && originListMiddle <= recommendAdapter.getData().size()) {//当前列表满足中间
                            FindRecommondLisEntity.ResultsBean adBean = new FindRecommondLisEntity.ResultsBean();
                            adBean.setmTTFeedAd(ads.get(i));
                            recommendAdapter.getData().add(originListMiddle, adBean);//添加一个广告数据
                            recommendAdapter.notifyDataSetChanged();
                            // The page is marked as done only when an ad is actually inserted.
                            freeAdPosition.append(pageNumber, true);
                        }
                        // Listeners are attached and render() is called for every ad, even one
                        // whose position fell outside the list.
                        ttNativeExpressAd.setVideoAdListener(new RecommendVideoAdListener(this, ttNativeExpressAd));
                        ttNativeExpressAd.setExpressInteractionListener(new RecommendAdInteractionListener(this));
                        ads.get(i).render();
                    }
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "bindAdListener: e:" + e.getMessage());
        }
    }

    private void emptyHook() {

    }

    @Override
    public int initView() {
        return R.layout.fragment_find_recommend;
    }

    @Override
    public void setData(Object data) {
    }
}
