/*
 * Shows a paged list of users viewing one goal, chosen by a goal id passed in the fragment
 * arguments. loadData sends the goal id and paging parameters through FindPresenter. Results come
 * back as Messages to handleMessage, which fills the adapter, records paging state and reports the
 * viewer count to an optional listener. A shared overlay (mNoNetLayout with mProgress) shows the
 * loading, empty, not-found and no-network states; each method that touches it checks the bound
 * views for null first. onCreate must set goal_id before any load, or no request is sent.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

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
import cn.garnetor.goal.mvp.common.model.entity.LookListEntity;
import cn.garnetor.goal.mvp.find.presenter.FindPresenter;
import cn.garnetor.goal.mvp.find.ui.adapter.TargetLookUserAdapter;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class TargetLookUserFragment extends BaseFragment<FindPresenter> implements IView, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.find_recyclerview)
    RecyclerView findRecyclerview;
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


    private View view;
    private RxPermissions permissions;

    /**
     * Zero means no page has arrived yet, which is when loadData shows the full-page overlay; each
     * successful response then sets it to that page's number.
     */
    int currentPage = 0;
    int totalPages = 1000;
    int totalCount =0;
    String goal_id ;
    private LookCountListener countListener;
    private ArrayList<LookListEntity.ResultsBean> lookUsers = new ArrayList<>();
    TargetLookUserAdapter adapter;
    private static final String GOAL_ID_KEY = "target_goal_id";


    /**
     * The goal id travels in the arguments Bundle, so it survives fragment recreation; onCreate
     * reads it back under GOAL_ID_KEY.
     */
    public static TargetLookUserFragment newInstance(String goal_id) {
        TargetLookUserFragment targetLookUserFragment = new TargetLookUserFragment();
        Bundle args = new Bundle();
        args.putString(GOAL_ID_KEY, goal_id);
        targetLookUserFragment.setArguments(args);
        return targetLookUserFragment;
    }

    /**
     * The overlay appears only before the first page, so a retry after rows exist does not cover
     * the list. With a goal id, this asks for page "1" with size "20"; without one, it sends
     * nothing and the overlay stays up.
     */
    private void loadData(){
        if(currentPage==0){
            showProgress();
        }
            if(goal_id!=null){
                Map<String, String> params = new HashMap<String, String>();
                params.put("page","1");
                params.put("page_size","20");
                mPresenter.loadTargetLookListByQuery(Message.obtain(this),goal_id,params);
            }

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_target_look, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Makes both the container and the spinner visible; the error states reuse the same container
     * but hide the spinner.
     */
    protected void showProgress() {
        if (mNoNetLayout != null && mProgress != null) {
            mNoNetLayout.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    protected void showEmpty() {

        if (mNoNetLayout != null
                && mProgress != null
        ) {
            if (mPageButton != null) {
                mPageButton.setVisibility(View.GONE);
            }
            if (mpage_err_title != null) {
                mpage_err_title.setText(ResourceUtils.getString(mContext, R.string.ymj_targetdetail_look_nodata));
            }
            if (mpage_err_icon != null) {

            }
            mNoNetLayout.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
        }
    }

    protected void hideProgress() {
        if (mNoNetLayout != null ) {
            mNoNetLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        // Any failure from the singleton dialog is printed and swallowed, so a failed dismiss does
        // not crash the screen.
        try {
            LoadingDialog.getInstance().dismissDialog();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Like showNoNet, this keeps the retry button visible so the user can run loadData again; only
     * the title text differs.
     */
    protected void showNotFound() {

        if (mNoNetLayout != null
                && mProgress != null
        ) {
            if (mPageButton != null) {
                mPageButton.setVisibility(View.VISIBLE);
            }
            if (mpage_err_title != null) {
                mpage_err_title.setText(ResourceUtils.getString(mContext, R.string.ymj_basepage_nofound));
            }
            if (mpage_err_icon != null) {

            }
            mNoNetLayout.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
        }
    }

    protected void showNoNet() {

        if (mNoNetLayout != null
                && mProgress != null
        ) {
            if (mPageButton != null) {
                mPageButton.setVisibility(View.VISIBLE);
            }
            if (mpage_err_title != null) {
                mpage_err_title.setText(ResourceUtils.getString(mContext, R.string.ymj_basepage_nonet));
            }
            if (mpage_err_icon != null) {

            }
            mNoNetLayout.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
        }
    }


    /**
     * The retry button runs loadData again; the second view opens an in-app web page titled with
     * ymj_dilog_look_button.
     */
    @OnClick({R.id.btn_qust_net,R.id.item_my_wallet_balance_tv_intimacy})
    void onClick(View v){
        switch (v.getId()){
            case R.id.btn_qust_net:
                loadData();
                break;

            case R.id.item_my_wallet_balance_tv_intimacy:
                PageWebviewActivity.start(mContext, ResourceUtils.getString(mContext, R.string.ymj_dilog_look_button), "https://app.example/h5/qinmiduguize.html");

                break;


        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built without newInstance. The exception is
        // caught and goal_id stays null, so loadData skips the request.
        try {
            goal_id = getArguments().getString(GOAL_ID_KEY);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onLoadMoreRequested() {
        // Defers the next fetch by one second through a task posted on the RecyclerView's queue;
        // the task holds this fragment.
        findRecyclerview.postDelayed(new LookUserLoadMoreTask(this), 1000);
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
        // Unboxing cast: a non-Integer throws ClassCastException and null throws
        // NullPointerException. Only 1 triggers a reload; other values are ignored.
        int method = (int) data;
        if(method ==1){
            loadData();
        }

    }

    @Override
    public void showLoading() {
        try {
            LoadingDialog.getInstance().show(mContext,getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public interface LookCountListener{
        public void onCountChanged(int count);
    }

    public void setCountListener(LookCountListener listener){
        this.countListener =listener;
    }

    @Override
    public void onPageCreate(Bundle savedInstanceState) {
       loadData();
    }

    @Override
    public FindPresenter createPresenter() {
        // The permission helper is bound to the host activity, so this must run while the fragment
        // is attached.
        permissions = new RxPermissions(getActivity());
        return new FindPresenter(ResourceUtils.obtainAppComponent(getActivity()), getActivity(),permissions);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TargetLookUserAdapter(getActivity(),this,R.layout.item_look_user);
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(true);

        findRecyclerview.setAdapter(adapter);

        loadData();

        adapter.addData(lookUsers);

    }

    @Override
    public int initView() {
        return R.layout.fragment_target_look;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Dispatches on the message's string tag; unknown tags reach default and are ignored.
        switch (msg.str){

            // First-page result: replaces the adapter's contents. Example: count 45, number 1 and
            // num_pages 3 give totalCount 45, currentPage 1 and totalPages 3, and the listener
            // receives 45.
            case "target_detail_looklist_success":
                hideProgress();
                adapter.loadMoreComplete();
                LookListEntity entity = (LookListEntity) msg.obj;
                totalCount = entity.getCount();

                List<LookListEntity.ResultsBean> goalsBeans = entity.getResults();

                if(goalsBeans==null || goalsBeans.size()==0){
                    showEmpty();
                }else {
                    hideProgress();
                }

                adapter.setData(goalsBeans);

                currentPage = entity.getNumber();
                totalPages = entity.getNum_pages();

                // 回调告知有多少人在查看
                if(countListener!=null){
                    countListener.onCountChanged(entity.getCount());
                }

                break;

            // Next-page result: appends rows; an empty page leaves the data and the paging fields
            // unchanged.
            case "target_detail_looklist_more_success":
                adapter.loadMoreComplete();
                LookListEntity entity1 = (LookListEntity) msg.obj;

                List<LookListEntity.ResultsBean> goalsBeans1 = entity1.getResults();

                // 只有加载到数据时才更新分页信息
                if(goalsBeans1==null || goalsBeans1.size()==0){
                }else {
                    adapter.addData(goalsBeans1);

                    currentPage = entity1.getNumber();
                    totalPages = entity1.getNum_pages();
                }


                break;
            case "target_detail_looklist_failed":

                // The full-page error shows only while the list is empty; otherwise the rows stay
                // and only the toast appears. A message containing the no-network code text counts
                // as a network failure, and anything else counts as not found.
                if(adapter.getData().size()==0){
                    if ((msg.obj + "").contains(ResourceUtils.getString(mContext, R.string.ymj_code_nonet))) {
                        showNoNet();
                    } else {
                        showNotFound();
                    }
                }
                // Concatenating with "" turns a null obj into the text "null" instead of throwing.
                ToastUtils2.show(getActivity(),msg.obj+"");

                break;

            default:
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String s) {

    }
}
