/*
 * Shows the user's wallet records as a list with pull-to-refresh and paged load-more, plus overlay
 * views for the loading, empty, no-network and not-found states. createView inflates and binds the
 * views. initData then wires the refresh header, recycler view and adapter and calls loadData, so
 * binding must come first. loadData asks the presenter for page 1, and a() receives the replies
 * and switches on message.str to replace the list, append a further page or show an error state.
 * currentPage, totalPages and resultCount carry paging state from one reply to the next.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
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
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.app.refresh.headerview.JDHeaderView;
import cn.garnetor.goal.app.refresh.pulltorefresh.PtrFrameLayout;
import cn.garnetor.goal.app.refresh.pulltorefresh.PtrHandler;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.MyWalletRecordEntity;
import cn.garnetor.goal.mvp.find.presenter.FindPresenter;
import cn.garnetor.goal.mvp.mine.adapter.MyWalletAdapter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.f_2;

public class LookerMoneyFragment extends BaseFragment<FindPresenter> implements f_2, PtrHandler, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Overlay used for the loading, empty and error states; every show/hide helper returns early
     * while it or mProgress is null, as before createView or after unbinding.
     */
    @BindView(R.id.ll_no_net)
    RelativeLayout mNoNetLayout;//无数据布局

    /**
     * Progress indicator, made visible by showLoadingView and hidden again by the empty, not-found
     * and no-network views.
     */
    @BindView(R.id.rl_Progress)
    RelativeLayout mProgress;
    @BindView(R.id.page_err_icon)
    ImageView mpage_err_icon;
    @BindView(R.id.page_err_title)
    TextView mpage_err_title;
    @BindView(R.id.page_err_content)
    TextView mpage_err_content;
    @BindView(R.id.btn_qust_net)
    Button mPageButton;
    MyWalletAdapter walletAdapter;
    @BindView(R.id.find_recyclerview)
    RecyclerView findRecyclerview;
    @BindView(R.id.find_pull_refresh_header)
    JDHeaderView findPullRefreshHeader;

    private View view;
    private RxPermissions permissions;
    /**
     * Rows requested per page; a() compares result sizes against 10, not against this value.
     */
    int pageSize = 20;
    /**
     * Page number from the last successful reply. While it is 0, loadData also shows the loading
     * overlay, so normally only the first load shows it.
     */
    int currentPage = 0;
    /**
     * Overwritten with the server's page count by each first-page reply and each non-empty further
     * page; the starting 1000 only holds until then.
     */
    int totalPages = 1000;

    private OnCountChangeListener listener;
    public interface OnCountChangeListener {
        void onCountChanged(int diff);
    }
    /**
     * Creates the fragment with an empty argument bundle, so nothing is passed in.
     */
    public static LookerMoneyFragment newInstance() {
        LookerMoneyFragment PunchCardFragment = new LookerMoneyFragment();
        Bundle bundle = new Bundle();
        PunchCardFragment.setArguments(bundle);
        return PunchCardFragment;
    }

    /**
     * Always requests page 1 with pageSize rows, so refresh and retry both reload from the start.
     * The message is built for this fragment, and a() handles the result keys for this list.
     */
    private void loadData(){
        if (currentPage==0) {
            showLoadingView();
        }
        mPresenter.loadWalletRecordPage(1, pageSize, Message.obtain(this));
    }

    //===============================无数据==========================
    protected void showLoadingView() {
        if (mNoNetLayout == null || mProgress == null) return;
        mNoNetLayout.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Turns the overlay into the no-data state: retry button hidden, title restyled from dimension
     * and colour resources, title, content and icon replaced, and progress hidden.
     */
    protected void showEmptyView() {
        if (mNoNetLayout == null || mProgress == null) return;
        if (mPageButton != null)
            mPageButton.setVisibility(View.GONE);
        if (mpage_err_title != null) {
            mpage_err_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, ResourceUtils.getDimen(mContext, R.dimen.f7));
            mpage_err_title.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_me_414141));
            mpage_err_title.setText(ResourceUtils.getString(mContext, R.string.ymj_look_money_nodata_title));
        }
        if (mpage_err_content != null) {
            mpage_err_content.setText(ResourceUtils.getString(mContext, R.string.ymj_look_money_nodata_content));
        }
        if (mpage_err_icon != null) {
            mpage_err_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_money));
        }
        mNoNetLayout.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }


    @Override
    public void O(@NonNull String message) {
        ToastUtils2.show(mContext, message);
    }

    protected void hideErrorView() {
        if (mNoNetLayout == null) return;
        mNoNetLayout.setVisibility(View.GONE);
    }


    @Override
    public void jb() {
        try {
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception i) {
            i.printStackTrace();
        }
    }

    // ================无法调用 网络出现问题 系统出现问题 等特殊问题=================
    protected void showNotFoundView() {
        if (mNoNetLayout == null || mProgress == null) return;
        if (mPageButton != null)
            mPageButton.setVisibility(View.VISIBLE);
        if (mpage_err_title != null) {
            mpage_err_title.setText(ResourceUtils.getString(mContext, R.string.ymj_basepage_nofound));
        }
        mNoNetLayout.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    //===================无网数据====================
    protected void showNoNetView() {
        if (mNoNetLayout == null || mProgress == null) return;
        if (mPageButton != null)
            mPageButton.setVisibility(View.VISIBLE);
        if (mpage_err_title != null) {
            mpage_err_title.setText(ResourceUtils.getString(mContext, R.string.ymj_basepage_nonet));
        }
        mNoNetLayout.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_qust_net})
    void onClick(View v) {
        int ids = v.getId();
        switch (ids) {
            case R.id.btn_qust_net://重新加载
                loadData();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        findRecyclerview.postDelayed(new LoadMoreRunnable(this), 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showLoading() {
        try {
            LoadingDialog.getInstance().show(mContext, getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setListener(OnCountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageCreate(Bundle savedInstanceState) {
        int currentPage = this.currentPage;
    }


    @Override
    public FindPresenter createPresenter() {
        permissions = new RxPermissions(getActivity());
        return new FindPresenter(ResourceUtils.obtainAppComponent(getActivity()), getActivity(), permissions);
    }

    @Override
    public int initView() {
        return R.layout.fragment_find_recommend;
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        findPullRefreshHeader.setPtrHandler(this);
        findRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        walletAdapter = new MyWalletAdapter(R.layout.item_my_wallet_balance, getActivity(), this);
        walletAdapter.setOnLoadMoreListener(this);
        walletAdapter.setEnableLoadMore(true);
        findRecyclerview.setAdapter(walletAdapter);
        loadData();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_find_recommend, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Row count of the last non-empty first page. When a further page comes back empty, a() uses
     * it to choose loadMoreEnd(true) or loadMoreEnd(). An empty first page leaves the older value
     * in place.
     */
    int resultCount = 0;

    @Override
    public void a(@NonNull Message message) {
        // Handles the three list result keys; any other key is ignored.
        switch (message.str) {
            case "find_montey_all_list_success":
                findPullRefreshHeader.refreshComplete();
                MyWalletRecordEntity model = (MyWalletRecordEntity) message.obj;
                List<MyWalletRecordEntity.ResultsBean> list = model.getResults();
                if (list != null && list.size() != 0) {
                    resultCount = list.size();
                    // Fewer than 10 rows ends load-more at once with loadMoreEnd(true). For
                    // example, 7 rows gives loadMoreEnd(true), while 20 rows gives loadMoreEnd()
                    // only when the server reports no pages remaining.
                    if(list.size()<10){
                        walletAdapter.loadMoreEnd(true);
                    }else if(model.getNumber() >= model.getNum_pages()){
                        walletAdapter.loadMoreEnd();
                    }
                    hideErrorView();
                } else {
                    // A null or empty first page shows the no-data overlay, while setData below
                    // still receives that list.
                    showEmptyView();
                }
                // Replaces the whole list, so a refresh drops any rows that load-more added.
                walletAdapter.setData(list);
                currentPage = model.getNumber();
                totalPages = model.getNum_pages();
                break;

            case "find_montey_all_list_more_success":
                findPullRefreshHeader.refreshComplete();
                // Completes the pending load-more before rows are appended or the end is marked.
                walletAdapter.loadMoreComplete();
                MyWalletRecordEntity model2 = (MyWalletRecordEntity) message.obj;
                List<MyWalletRecordEntity.ResultsBean> list2 = model2.getResults();
                if (list2 != null && list2.size() != 0) {
                    walletAdapter.addData(list2);
                    currentPage = model2.getNumber();
                    totalPages = model2.getNum_pages();
                } else {
                    // An empty further page ends paging, with the flag taken from the first page:
                    // resultCount 7 gives loadMoreEnd(true), and resultCount 20 gives
                    // loadMoreEnd().
                    if (resultCount < 10) {
                        walletAdapter.loadMoreEnd(true);
                    } else {
                        walletAdapter.loadMoreEnd();
                    }
                }
                break;
            case "find_montey_all_list_failed":

                // The error overlay appears only when nothing is listed yet, so a failed refresh
                // or load-more keeps existing rows on screen. The text is built with "" + obj, so
                // a null obj becomes "null" and leads to not-found.
                if (walletAdapter.getData().size()==0){
                    String error = "" + message.obj;
                    // No-network is chosen when the error text contains the no-network string
                    // resource; any other text shows not-found.
                    if (error.contains(ResourceUtils.getString(mContext,R.string.ymj_code_nonet))) {
                        showNoNetView();
                    } else {
                        showNotFoundView();
                    }
                }
                // Runs for every failure: the refresh animation stops, the pending load-more is
                // marked failed and the error text is toasted.
                findPullRefreshHeader.refreshComplete();
                walletAdapter.loadMoreFail();
                O("" + message.obj);
                break;
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadData();
    }
}
