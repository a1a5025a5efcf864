/*
 * Lists the comments of a punch card, fed by its host rather than a presenter, since
 * createPresenter returns null. refreshData and appendComments both read the entity stored under
 * "comment" in the arguments, so the host must put the current page there before calling either.
 * refreshData replaces the list, while appendComments adds to it. A load-more request from the
 * adapter is forwarded to LoadMoreListener, and the host ends paging with endLoadMoreHidden or
 * endLoadMoreShown. initData must run before any method that uses adapter without a null check.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseFragment;
import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailCommentEntity;
import cn.garnetor.goal.mvp.find.adapter.PunchCardCommentAdapter;
import cn.garnetor.goal.mvp.find.presenter.PunchCardPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.e_2;
import me.jessyan.art.mvp.f_2;

public class PunchCardCommentFragment extends BaseFragment<PunchCardPresenter> implements f_2 {

    @BindView(R.id.comment_tv_no_data)
    TextView mTvNoData;

    @BindView(R.id.comment_recycleview)
    RecyclerView meRecycleview;
    PunchCardCommentAdapter adapter;
    PunchCardCommentAdapter.OnReplyListener listener;
    private LoadMoreListener loadMoreListener;

    @Override
    public void O(@NonNull String message) {

    }

    public interface LoadMoreListener{
        void onLoadMore();
    }
    @Nullable
    @Override
    public PunchCardPresenter createPresenter() {
        return null;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public int initView() {
        return R.layout.fragment_comment;
    }

    /**
     * Marks the end of paging with the true flag 1000 ms later; does nothing before initData has
     * created the adapter.
     */
    public void endLoadMoreHidden() {
        if (adapter != null) {
            meRecycleview.postDelayed(() -> adapter.loadMoreEnd(true), 1000);
        }
    }
    /**
     * Completes the pending load-more first, then appends the rows. A null entity or an empty
     * result leaves only the completion done.
     */
    public void appendComments(){
        adapter.loadMoreComplete();
        PunchCardDetailCommentEntity comment = (PunchCardDetailCommentEntity) getArguments().getSerializable("comment");
        if(comment==null)return;
        List<PunchCardDetailCommentEntity.CommentBean> rResults = comment.getResults();
        if(rResults==null||rResults.size()<=0)return;
        adapter.addData(rResults);
    }
    public void endLoadMoreShown(){
        if (adapter != null) {
            meRecycleview.postDelayed(() -> adapter.loadMoreEnd(), 1000);
        }
    }
    public void enableLoadMore(){
        adapter.setEnableLoadMore(true);
    }
    public void disableLoadMore(){
        adapter.setEnableLoadMore(false);
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        meRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PunchCardCommentAdapter(mContext, R.layout.item_punch_card_comment);
        adapter.setEnableLoadMore(true);
        meRecycleview.setAdapter(adapter);
        // The lambda reads loadMoreListener when load-more fires, so setListener must have been
        // called before the first request.
        adapter.setOnLoadMoreListener(() -> loadMoreListener.onLoadMore());
        adapter.setListener(new CommentReplyListener(this));
        adapter.setAvatarClickListener(new UserProfileClickListener(this));

    }

    public void refreshData() {
        // With rows, replaces the list and returns; with a null or empty result, shows the no-data
        // text; with no entity at all, nothing changes.
        PunchCardDetailCommentEntity comment = (PunchCardDetailCommentEntity) getArguments().getSerializable("comment");
        if (comment != null) {
            List<PunchCardDetailCommentEntity.CommentBean> results = comment.getResults();
            if (results != null && results.size() > 0) {
                adapter.setNewData(results);
                return;
            }
            if (mTvNoData != null) {
                mTvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setReplyListener(PunchCardCommentAdapter.OnReplyListener listener) {
        this.listener = listener;
    }

    public void setListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 新增评论到列表头部
     */
    public void prependComment(PunchCardDetailCommentEntity.CommentBean comment) {
        if(comment==null)return;
        mTvNoData.setVisibility(View.GONE);
        List<PunchCardDetailCommentEntity.CommentBean> old = adapter.getData();
        List<PunchCardDetailCommentEntity.CommentBean> beans = new ArrayList<>();
        beans.add(comment);
        beans.addAll(old);
        adapter.setNewData(beans);
    }

    @Override
    public void a(@NonNull Message message) {

    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onPageCreate(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {
        e_2.c(this);
    }

    @Override
    public void jb() {
        e_2.b(this);
    }

}
