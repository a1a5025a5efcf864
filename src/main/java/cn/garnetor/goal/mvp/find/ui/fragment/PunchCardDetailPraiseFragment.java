/*
 * Lists the users who praised a punch card, with data coming from the host rather than a
 * presenter, since createPresenter returns null. newInstance stores the first entity under
 * "praise" in the arguments. refreshData and appendPraises read that same key, so the host must
 * replace it before each call. Load-more requests go to the LoadMoreListener type shared with
 * PunchCardCommentFragment, and the host ends paging with endLoadMoreHidden or endLoadMoreShown.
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
import butterknife.Unbinder;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseFragment;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailPraiseEntity;
import cn.garnetor.goal.mvp.find.adapter.DetailPraiseAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.c_2;

public class PunchCardDetailPraiseFragment extends BaseFragment {

    @BindView(R.id.comment_tv_no_data)
    TextView mTvNoData;

    @BindView(R.id.comment_recycleview)
    RecyclerView meRecycleview;
    DetailPraiseAdapter adapter;
    Unbinder unbinder;
    private PunchCardCommentFragment.LoadMoreListener loadMoreListener;

    public static PunchCardDetailPraiseFragment newInstance(PunchCardDetailPraiseEntity list) {
        PunchCardDetailPraiseFragment fragment = new PunchCardDetailPraiseFragment();
        Bundle args = new Bundle();
        args.putSerializable("praise", list);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delayed by 1000 ms; skipped before initData has created the adapter.
     */
    public void endLoadMoreHidden() {
        if (adapter != null) {
            meRecycleview.postDelayed(() -> adapter.loadMoreEnd(true), 1000);
        }
    }

    /**
     * Completes the pending load-more, then appends the rows found under "praise". A missing
     * entity or empty result stops after the completion.
     */
    public void appendPraises() {
        adapter.loadMoreComplete();
        PunchCardDetailPraiseEntity comment = (PunchCardDetailPraiseEntity) getArguments().getSerializable("praise");
        if (comment == null) return;
        List<PunchCardDetailPraiseEntity.ResultsBean> rResults = comment.getResults();
        if (rResults == null || rResults.size() <= 0) return;
        adapter.addData(rResults);
    }

    public void endLoadMoreShown() {
        if (adapter != null) {
            meRecycleview.postDelayed(() -> adapter.loadMoreEnd(), 1000);
        }
    }

    /**
     * Uses adapter without a null check, like disableLoadMore, so both work only after initData.
     */
    public void enableLoadMore() {
        adapter.setEnableLoadMore(true);
    }

    public void disableLoadMore() {
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        meRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DetailPraiseAdapter(R.layout.item_detail_praise, mContext);
        meRecycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setClickListener(new PraiseUserClickListener(this));
        // The lambda reads loadMoreListener when load-more fires, so setLoadMoreListener must be
        // called before the first request.
        adapter.setOnLoadMoreListener(() -> loadMoreListener.onLoadMore());

    }

    /**
     * Rows replace the list; a null or empty result shows the no-data text with the praise
     * message; a missing entity changes nothing.
     */
    public void refreshData() {
        PunchCardDetailPraiseEntity comment = (PunchCardDetailPraiseEntity) getArguments().getSerializable("praise");
        if (comment != null) {
            List<PunchCardDetailPraiseEntity.ResultsBean> results = comment.getResults();
            if (results != null && results.size() > 0) {
                adapter.setNewData(results);
                return;
            }
            if (mTvNoData != null) {
                mTvNoData.setVisibility(View.VISIBLE);
                mTvNoData.setText(ResourceUtils.getString(mContext,R.string.ymj_punch_card_detail_praise_no_data));
            }
        }
    }

    public void setLoadMoreListener(PunchCardCommentFragment.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Builds a new list with the praise first, e.g. [A, B] plus C gives [C, A, B], and passes it
     * to setData rather than setNewData. Skipped when the praise is null or initData has not run.
     */
    public void prependPraise(PunchCardDetailPraiseEntity.ResultsBean comment) {
        List<PunchCardDetailPraiseEntity.ResultsBean> beans = new ArrayList<>();
        if(comment==null||adapter==null)return;
        mTvNoData.setVisibility(View.GONE);
        List<PunchCardDetailPraiseEntity.ResultsBean> old = adapter.getData();
        beans.add(comment);
        beans.addAll(old);
        adapter.setData(beans);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onPageCreate(Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public c_2 createPresenter() {
        return null;
    }

    @Override
    public int initView() {
        return R.layout.fragment_comment;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

}
