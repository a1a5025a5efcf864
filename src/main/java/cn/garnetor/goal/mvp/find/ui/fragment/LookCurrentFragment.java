/*
 * Shows one tab of the follow list. It asks FindPresenter for a page of entries, fills a
 * FindLookListAdapter with the result, and switches an error area between loading, empty,
 * not-found and no-network states. Results come back through handleMessage, keyed by message.str;
 * pull-to-refresh and the retry button start the same load again. onActivityResult applies like,
 * unfollow and level changes made in a detail screen to the row at the returned position, and a
 * CountListener is told of totals and removals. fromType, read from the arguments, is passed to
 * every presenter request.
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
import cn.garnetor.goal.app.refresh.pulltorefresh.RefreshHandler;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.FindLookListEntity;
import cn.garnetor.goal.mvp.common.model.entity.ZanLevelEntity;
import cn.garnetor.goal.mvp.find.presenter.FindPresenter;
import cn.garnetor.goal.mvp.find.ui.adapter.FindLookListAdapter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 关注列表
 */
public class LookCurrentFragment extends BaseFragment<FindPresenter> implements IView, RefreshHandler, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Values for the fromType argument. newInstance stores one in the arguments, onCreate reads it
     * back and loadData hands it to the presenter; any other int is passed through unchanged.
     */
    public final static int TYPE_NORMAL=0;
    public final static int TYPE_DISTANCE=1;

    /**
     * Error area: mNoNetLayout is the container and mProgress the spinner inside it, while the
     * page_err views and the retry button make up the message. All are filled by the view binding
     * and nulled on unbind, which is why the layout helpers check them for null.
     */
    @BindView(R.id.ll_no_net)
    RelativeLayout mNoNetLayout;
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

    /**
     * Pull-to-refresh header; initData registers this fragment as its handler, so onRefreshBegin
     * reloads the list.
     */
    @BindView(R.id.find_pull_refresh_header)
    JDHeaderView findPullRefreshHeader;
    @BindView(R.id.find_recyclerview)
    RecyclerView findRecyclerview;
    /**
     * Created in initData. handleMessage uses it without a null check, so it has to exist before
     * the first result is delivered.
     */
    FindLookListAdapter adapter;
    private View view;
    private RxPermissions rxPermissions;


    /**
     * currentPage starts at 0, so the first loadData shows the loading layout; after a successful
     * load it holds the page number the server returned, and pageCount holds its page total.
     * itemCount records the size of the last non-empty first page.
     */
    int currentPage = 0, pageCount = 1000, itemCount = 0;
    /**
     * Receives the total from each list response and -1 when onActivityResult removes a row. It
     * may stay null, and every call site checks for that.
     */
    private CountListener countListener;
    /**
     * Set in onCreate from the arguments; if that throws, it keeps its default 0, the value of
     * TYPE_NORMAL.
     */
    int fromType;


    public interface CountListener {
        void onCountChanged(int count);
    }


    /**
     * Stores fromType in the arguments Bundle, so it survives the system recreating the fragment;
     * onCreate restores it.
     */
    public static LookCurrentFragment newInstance(int fromType) {
        LookCurrentFragment fragment = new LookCurrentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromType",fromType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The request always asks for page 1 with 30 entries, whatever currentPage holds. currentPage
     * only decides whether the full loading layout is shown, which happens before the first
     * successful load or when the server last reported page 0. The outcome arrives later in
     * handleMessage.
     */
    private void loadData() {
        if (currentPage == 0) {
            showLoadingLayout();
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + 1);
        map.put("page_size", "" + 30);
        mPresenter.loadLookCommendList(Message.obtain(this), map,fromType);
    }


    @Override
    public void showMessage(@NonNull String message) {
    }

    /**
     * Dismisses the shared LoadingDialog instance; any exception from the dismissal is printed and
     * ignored.
     */
    @Override
    public void hideLoading() {
        try {
            LoadingDialog.getInstance().dismissDialog();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the error container with its spinner; if either view is unbound, nothing happens.
     */
    protected void showLoadingLayout() {
        if (mNoNetLayout == null || mProgress == null) {
            return;
        }
        mNoNetLayout.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Empty state: hides the retry button, restyles the title with the f7 dimension (given to
     * setTextSize as sp) and a fixed color, and fills title, content and icon from the no-data
     * resources. The spinner is hidden.
     */
    protected void showEmptyLayout() {
        if (mNoNetLayout == null || mProgress == null) {
            return;
        }
        if (mPageButton != null) {
            mPageButton.setVisibility(View.GONE);
        }
        if (mpage_err_title != null) {
            mpage_err_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, ResourceUtils.getDimension(mContext, R.dimen.f7));
            mpage_err_title.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_me_414141));
            mpage_err_title.setText(ResourceUtils.getString(mContext, R.string.ymj_look_nodata_title));
        }
        if (mpage_err_content != null) {
            mpage_err_content.setText(ResourceUtils.getString(mContext, R.string.ymj_look_nodata_content));
        }
        if (mpage_err_icon != null) {
            mpage_err_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_history));
        }
        mNoNetLayout.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    /**
     * Hides only the container and leaves the spinner's own visibility as it was; the next show
     * method sets it again.
     */
    protected void hideErrorLayout() {
        if (mNoNetLayout != null) {
            mNoNetLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Used for a failed load whose text does not match the no-network string. It shows the retry
     * button and the not-found title with the spinner hidden, while the content text and icon keep
     * whatever an earlier state set.
     */
    protected void showNotFoundLayout() {
        if (null == mNoNetLayout || null == mProgress) {
            return;
        }
        if (null != mPageButton) {
            mPageButton.setVisibility(View.VISIBLE);
        }
        if (null != mpage_err_title) {
            mpage_err_title.setText(ResourceUtils.getString(mContext, R.string.ymj_basepage_nofound));
        }
        mNoNetLayout.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }


    /**
     * Same as showNotFoundLayout but with the no-network title; chosen when the failure text
     * contains the ymj_code_nonet string.
     */
    protected void showNoNetLayout() {
        if (null == mNoNetLayout || null == mProgress) {
            return;
        }
        if (null != mPageButton) {
            mPageButton.setVisibility(View.VISIBLE);
        }
        if (null != mpage_err_title) {
            mpage_err_title.setText(ResourceUtils.getString(mContext, R.string.ymj_basepage_nonet));
        }
        mNoNetLayout.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    /**
     * Handles only RESULT_OK with request code 10234. An isPraise of 1 marks the row's sign as
     * liked, an is_attention of 2 removes the row and reports -1 to the count listener, and a
     * qinmidu other than -1 or 0 replaces the row's level. The removal and level steps each have
     * their own try block, so a failure in one does not stop the other.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 10234) {
            int position = data.getIntExtra("position", -1);
            int is_attention = data.getIntExtra("is_attention", 0);
            int isPraise=data.getIntExtra("isPraise",0);
            // getIntExtra returns -1 when the extra is missing, which the level step treats as no
            // change, just as it treats 0.
            int qinmidu = 0;
            try {
                qinmidu = data.getIntExtra("qinmidu", -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A position of -1 means the extra was missing; only rows that carry a sign object can
            // be marked liked.
            if (position != -1 && isPraise == 1 && adapter.getData().get(position).getSign() != null) {
                try {
                    //同步详情页的点赞状态
                    adapter.getData().get(position).getSign().setIs_like(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
             //关注页面取消关注
            try {
                if (position != -1 && is_attention != 0) {
                    if (is_attention == 2) {
                        // The size check keeps remove from being called with a position past the
                        // end of the list.
                        if (adapter != null && adapter.getData() != null && adapter.getData().size() > position) {
                            adapter.remove(position);
                            if (countListener != null) {
                                countListener.onCountChanged(-1);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //亲密度改变
            try {
                if (position != -1 && qinmidu != -1) {
                    // A level of 0 is ignored; this is the last step, so returning here skips
                    // nothing else.
                    if(qinmidu==0){
                        return;
                    }
                    if (adapter != null && adapter.getData().get(position) != null) {
                        adapter.getData().get(position).setLevel(qinmidu);
                        adapter.notifyItemChanged(position);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int initView() {
        return R.layout.fragment_find_recommend;
    }

    /**
     * The retry button on the error area runs the same load as the first display.
     */
    @OnClick({R.id.btn_qust_net})
    void onClick(View view) {
        if (view.getId() == R.id.btn_qust_net) {
            loadData();
        }
    }

    /**
     * getArguments() is null when the fragment was built without newInstance; the exception is
     * caught and fromType stays TYPE_NORMAL.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            fromType = getArguments().getInt("fromType", TYPE_NORMAL);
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
     * Called by the adapter when the end of the list is reached; a LookCurrentLoadMoreTask holding
     * this fragment is posted to the RecyclerView with a one-second delay.
     */
    @Override
    public void onLoadMoreRequested() {
        findRecyclerview.postDelayed(new LookCurrentLoadMoreTask(this), 1000);
    }

    @Override
    public void onPageCreate(Bundle savedInstanceState) {
        int mFragmentPosition=currentPage;

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only a missing string resource is caught; any other exception from showing the dialog
     * propagates.
     */
    @Override
    public void showLoading() {
        try {
            LoadingDialog.getInstance()
                    .show(mContext, getResources().getString(R.string.ymj_quest_loading));
        }catch (Resources.NotFoundException e){
            e.printStackTrace();
        }
    }

    /**
     * RxPermissions is built from the host activity, so the fragment must be attached when the
     * presenter is created.
     */
    @Override
    public FindPresenter createPresenter() {
        rxPermissions = new RxPermissions(getActivity());
        return new FindPresenter(ResourceUtils.getRxManager(getActivity()), getActivity(), rxPermissions);
    }

    /**
     * Wires the header, layout manager and adapter, including item-click and action listeners that
     * receive this fragment. The first load starts last, so the adapter exists before any result
     * is handled.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        findPullRefreshHeader.setPtrHandler(this);
        findRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FindLookListAdapter(mContext, this, R.layout.item_finds_looks);
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(true);
        adapter.setOnItemChildClickListener(new LookCurrentItemClickListener(this));
        adapter.setActionListener(new LookCurrentActionListener(this));
        findRecyclerview.setAdapter(adapter);
        loadData();
    }

    /**
     * Inflates the layout that initView also names and binds the annotated views and the retry
     * click to it.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_find_recommend, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Turns message.str into a local code and then acts on that code; unknown strings give -1 and
     * fall to default. For list results message.obj is a FindLookListEntity, and for follow and
     * like results message.what is the row position.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        int code = -1;
        switch (message.str) {
            case "find_commend_nointrest_report_success":
                code = 4;
                break;
            case "find_currentlook_list_success":
                code = 0;
                break;
            case "find_currentlook_list_more_success":
                code = 1;
                break;
            case "find_currentlook_list_failed":
                code = 2;
                break;
            case "find_commend_list_look_success":
                code = 3;
                break;
            case "find_commend_nointrest_zan_success":
                code = 5;
                break;
        }
        switch (code) {
            // First page: the adapter data is replaced even when empty, so a refresh that comes
            // back empty clears the list and shows the empty layout. Example: 12 results with
            // number 1, num_pages 3 and count 40 set itemCount 12, currentPage 1 and pageCount 3,
            // and report 40.
            case 0:
                // 数据加载
                findPullRefreshHeader.refreshComplete();
                adapter.loadMoreComplete();
                FindLookListEntity findLookListEntity2 = (FindLookListEntity) message.obj;
                List<FindLookListEntity.ResultsBean> results2 = findLookListEntity2.getResults();
                if (results2 != null && results2.size() != 0) {
                    itemCount = results2.size();
                    //隐藏异常页面
                    hideErrorLayout();
                } else {
                    showEmptyLayout();
                }
                adapter.setData(results2);
                currentPage = findLookListEntity2.getNumber();
                pageCount = findLookListEntity2.getNum_pages();
                if (countListener != null) {
                    countListener.onCountChanged(findLookListEntity2.getCount());
                }
                break;
            // Next page: rows are appended only when the page is non-empty, and only then do the
            // page counters move, so an empty page leaves currentPage and pageCount as they were.
            // The count is reported either way.
            case 1:
                findPullRefreshHeader.refreshComplete();
                adapter.loadMoreComplete();
                FindLookListEntity findLookListEntity = (FindLookListEntity) message.obj;
                List<FindLookListEntity.ResultsBean> results = findLookListEntity.getResults();
                findPullRefreshHeader.refreshComplete();
                adapter.loadMoreComplete();
                if (results != null && results.size() != 0) {
                    adapter.addData(results);
                    currentPage = findLookListEntity.getNumber();
                    pageCount = findLookListEntity.getNum_pages();
                }
                if (countListener != null) {
                    countListener.onCountChanged(findLookListEntity.getCount());
                }
                break;
            // Failure: the full-screen error appears only when the list is empty; otherwise
            // existing rows stay and only the toast and the load-more failure state show it. The
            // no-network check compares the message text with a string resource.
            case 2:
                if (adapter.getData().size() == 0) {
                    if (("" + message.obj).contains(ResourceUtils.getString(mContext, R.string.ymj_code_nonet))) {
                        showNoNetLayout();
                    } else {
                        showNotFoundLayout();
                    }
                }
                findPullRefreshHeader.refreshComplete();
                adapter.loadMoreFail();
                ToastUtils2.showToast(getActivity(), ""+message.obj);
                break;
            // Marks the row at message.what as followed and redraws the whole list after closing
            // the loading dialog.
            case 3:
                //点击查看加载成功
                hideLoading();
                adapter.getData().get(message.what).setIs_attention(true);
                adapter.notifyDataSetChanged();
                break;
            case 4:
                break;
            // Like success: the row at message.what has its sign marked liked and, when a
            // ZanLevelEntity came with it, its level raised by that entity's level. For example,
            // level 5 with a returned 2 becomes 7. The index is compared with the list size first.
            case 5:
                //点赞成功
                ZanLevelEntity zanLevelEntity = (ZanLevelEntity) message.obj;
                if (message.what < adapter.getData().size() &&
                        null != adapter.getData() &&
                        null != adapter.getData().get(message.what) &&
                        null != adapter.getData().get(message.what).getSign()) {
                    adapter.getData().get(message.what).getSign().setIs_like(true);
                    if(zanLevelEntity!=null){
                        adapter.getData().get(message.what).setLevel(adapter.getData().get(message.what).getLevel()+zanLevelEntity.getLevel());
                    }

                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pull-to-refresh reloads page 1; handleMessage closes the header again on success or failure.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadData();
    }

    /**
     * LookFragment sets this right after newInstance; a listener set later misses any count
     * already reported.
     */
    public void setCountListener(CountListener countListener) {
        this.countListener = countListener;
    }


}
