/*
 * Shows the punch-card list of one goal in a paged RecyclerView, with an overlay layout reused for
 * progress, empty, not-found and network-error states. The goal id comes from the arguments bundle
 * in onCreate; initData builds the adapter and starts the first load, and FindPresenter replies
 * come back through handleMessage keyed by message.str. Load-more posts a delayed
 * PunchCardLoadMoreTask, and the retry button reloads. Totals, like levels and intimacy changes
 * are reported outward through the optional PunchCardCallback.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.TargetPushCardEntity;
import cn.garnetor.goal.mvp.common.model.entity.ZanLevelEntity;
import cn.garnetor.goal.mvp.find.presenter.FindPresenter;
import cn.garnetor.goal.mvp.find.ui.adapter.TargetPushCardAdapter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 目标详情打卡列表
 */

public class TargetPunchCardFragment extends BaseFragment<FindPresenter> implements IView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    private static final String ARG_GOAL_ID_KEY = "target_goal_id_pushcard";
    @BindView(R.id.find_recyclerview)
    RecyclerView findRecyclerview;
    private View view;
    @BindView(R.id.ll_no_net)
    RelativeLayout mNoNetLayout;

    @BindView(R.id.rl_Progress)
    RelativeLayout mProgress;

    @BindView(R.id.page_err_icon)
    ImageView mpage_err_icon;

    @BindView(R.id.page_err_title)
    TextView mpage_err_title;

    @BindView(R.id.btn_qust_net)
    Button mPageButton;

    private RxPermissions permissions;
    /**
     * Set in initData; handleMessage uses it without a null check, so presenter replies are
     * expected only after initData.
     */
    TargetPushCardAdapter cardAdapter;

    /**
     * Stays null if the arguments are missing, and then loadPunchCards sends no request.
     */
    String goal_id;

    public static TargetPunchCardFragment newInstance(String goal_id) {
        TargetPunchCardFragment fragment = new TargetPunchCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_GOAL_ID_KEY, goal_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPageCreate(Bundle savedInstanceState) {
    }

    /**
     * 0 means no page has been received yet, which makes loadPunchCards show the progress overlay;
     * handleMessage later stores the page number from each reply.
     */
    int currentPage = 0;
    /**
     * totalPages keeps 1000 until a reply supplies num_pages; totalCount keeps the reported total
     * from the last first-page reply.
     */
    int totalPages = 1000, totalCount = 0;


    /**
     * Requests the first page, 10 entries per page, for goal_id; the progress overlay appears only
     * before any page has arrived, so later reloads keep the list visible.
     */
    private void loadPunchCards() {
        if (currentPage == 0) {
            showProgress();
        }
        if (goal_id != null) {
            Map<String, String> map = new HashMap<>();
            map.put("page", "1");
            map.put("page_size", "10");
            mPresenter.loadTargetPushCardListByQuery(Message.obtain(this), goal_id, map);
        }
    }

    /**
     * 显示加载状态
     */
    protected void showProgress() {
        // Both overlay views must be bound; before binding or after unbind the call does nothing.
        if (mNoNetLayout != null && mProgress != null) {
            mNoNetLayout.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the no-data text with the retry button hidden, unlike the two error states.
     */
    protected void showEmptyState() {
        if (mNoNetLayout == null || mProgress == null) {
            return;
        }
        if (mPageButton != null) {
            mPageButton.setVisibility(View.GONE);
        }
        if (mpage_err_title != null) {
            mpage_err_title.setText(ResourceUtils.getString(mContext, R.string.ymj_targetdetail_pushcard_nodata));
        }
        // UI布局状态
        mNoNetLayout.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    /**
     * 隐藏错误布局
     */
    protected void hideErrorLayout() {
        if (mNoNetLayout != null) {
            mNoNetLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        // Errors while dismissing are caught and printed so hiding the dialog cannot crash the
        // fragment.
        try {
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 错误布局-数据未找到
     */
    protected void showNotFoundError() {
        // Same layout as showNetworkError but with the not-found text; both show the retry button,
        // which reloads through onClick.
        if (mNoNetLayout == null || mProgress == null) {
            return;
        }

        if (mPageButton != null) {
            mPageButton.setVisibility(View.VISIBLE);
        }

        if (mpage_err_title != null) {
            mpage_err_title.setText(ResourceUtils.getString(mContext, R.string.ymj_basepage_nofound));
        }
        // UI布局状态
        mNoNetLayout.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    /**
     * 错误布局-网络错误
     */
    protected void showNetworkError() {
        if (mNoNetLayout == null || mProgress == null) {
            return;
        }
        if (mPageButton != null) {
            mPageButton.setVisibility(View.VISIBLE);
        }
        if (mpage_err_title != null) {
            mpage_err_title.setText(ResourceUtils.getString(mContext, R.string.ymj_basepage_nonet));
        }
        // UI布局状态
        mNoNetLayout.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 10234 are handled; data is read without a null check, so
        // a RESULT_OK reply must carry an intent.
        if (resultCode == Activity.RESULT_OK && requestCode == 10234) {

            // -1 when no position extra was sent, which skips both the row update and the reload
            // below.
            int position = data.getIntExtra("position", -1);
            int is_attention = data.getIntExtra("is_attention", 0);
            int isPraise = data.getIntExtra("isPraise", 0);
            int qinmidu = data.getIntExtra("qinmidu", 0);//更新亲密度

            // The bounds check ignores stale positions, e.g. position 3 in a list of 3 rows.
            if (cardAdapter != null && cardAdapter.getData() != null && cardAdapter.getData().size() > position && position != -1) {
                if (isPraise == 1) {//更新isPraise
                    try {
                        cardAdapter.getData().get(position).setIs_like(true);
                        cardAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // A non-zero is_attention reloads the list from the first page.
            if (position != -1 && is_attention != 0) {
                loadPunchCards();
            }
            // Intimacy is forwarded for every handled result, as 0 when the qinmidu extra is
            // absent.
            if (callback!=null) {
                callback.onIntimacyChanged(qinmidu);
            }
        }
    }

    @OnClick(R.id.btn_qust_net)
    void onClick(View v) {
        // The retry button repeats the first-page load.
        if (v.getId() == R.id.btn_qust_net) {
            loadPunchCards();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was not built by newInstance; the exception is
        // caught and printed, leaving goal_id null.
        try {
            goal_id = getArguments().getString(ARG_GOAL_ID_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more is deferred by one second through the RecyclerView's message queue.
        findRecyclerview.postDelayed(new PunchCardLoadMoreTask(this), 1000);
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
    public void setData(Object data) {
        // Unboxing cast: data must be an Integer, otherwise the cast throws; only tag 1 triggers a
        // reload.
        int tag = (int) data;
        if (tag == 1) {
            loadPunchCards();
        }
    }

    @Override
    public void showLoading() {
        try {
            // Only a missing string resource is caught; other failures from the dialog propagate.
            LoadingDialog.getInstance().show(mContext, getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private PunchCardCallback callback;

    public void setCallback(PunchCardCallback callback) {
        this.callback = callback;
    }

    /**
     * Outward notifications: onCountChanged after each first-page success with the reported total,
     * onLikeLevelChanged after a like reply carrying a level, and onIntimacyChanged after each
     * handled detail result.
     */
    public interface PunchCardCallback {
        void onCountChanged(int count);

        void onLikeLevelChanged(int level);

        void onIntimacyChanged(int intimacy);
    }

    @Override
    public FindPresenter createPresenter() {
        // RxPermissions is built from the host activity and handed to the presenter along with the
        // repository manager.
        permissions = new RxPermissions(getActivity());
        return new FindPresenter(ResourceUtils.getRepositoryManager(getActivity()), getActivity(), permissions);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets this fragment as its load-more listener and a
        // PunchCardItemClickListener for row actions.
        cardAdapter = new TargetPushCardAdapter(getActivity(), TargetPunchCardFragment.this, R.layout.item_target_pushcard);
        cardAdapter.setOnLoadMoreListener(this);
        cardAdapter.setEnableLoadMore(true);
        cardAdapter.setActionListener(new PunchCardItemClickListener(this));
        findRecyclerview.setAdapter(cardAdapter);
        // The first load runs as soon as the list is wired, with currentPage still 0, so the
        // progress overlay shows.
        loadPunchCards();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_target_pushcard, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Replies are told apart by message.str; unknown keys are ignored.
        switch (message.str) {
            case "target_detail_pushlist_success": {
                hideErrorLayout();
                // Clears the load-more footer state before the list data is replaced.
                cardAdapter.loadMoreComplete();
                TargetPushCardEntity tpce = (TargetPushCardEntity) message.obj;
                totalCount = tpce.getCount();
                List<TargetPushCardEntity.ResultsBean> results = tpce.getResults();
                if (results == null || results.size() == 0) {
                    showEmptyState();
                } else {
                    hideErrorLayout();
                }
                cardAdapter.setData(results);
                // Page counters come from the reply, e.g. number 1 with num_pages 4 leaves pages 2
                // to 4 for load-more.
                currentPage = tpce.getNumber();
                totalPages = tpce.getNum_pages();
                if (callback != null) {
                    callback.onCountChanged(tpce.getCount());
                }
            }
            break;
            // An empty page returns early without touching the counters, so currentPage keeps its
            // old value.
            case "target_detail_pushlist_more_success": {
                cardAdapter.loadMoreComplete();
                TargetPushCardEntity tpce = (TargetPushCardEntity) message.obj;
                List<TargetPushCardEntity.ResultsBean> results = tpce.getResults();
                if (results == null || results.size() == 0) {
                    return;
                }
                cardAdapter.addData(results);
                currentPage = tpce.getNumber();
                totalPages = tpce.getNum_pages();
            }
            break;
            case "target_detail_pushlist_failed":
                // The overlay error is shown only when the list is empty; otherwise the existing
                // rows stay and only the footer and a toast report the failure.
                if (cardAdapter.getData().size() == 0) {
                    // The network case is chosen when the no-net code text appears in the string
                    // form of message.obj.
                    if (("" + message.obj).contains(ResourceUtils.getString(mContext, R.string.ymj_code_nonet))) {
                        showNetworkError();
                    } else {
                        showNotFoundError();
                    }
                }
                cardAdapter.loadMoreFail();
                ToastUtils2.showToast(getActivity(), "" + message.obj);
                break;
            // A report reply needs no UI change here.
            case "find_commend_nointrest_report_success":
                break;
            case "find_commend_nointrest_zan_success":
                ZanLevelEntity level = (ZanLevelEntity) message.obj;
                // message.what is used as the row index, and that row is marked liked locally.
                cardAdapter.getData().get(message.what).setIs_like(true);
                if (callback != null && level != null) {
                    callback.onLikeLevelChanged(level.getLevel());
                }
                break;
            default:
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public int initView() {
        return R.layout.fragment_target_pushcard;
    }
}
