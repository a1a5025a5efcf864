/*
 * Shows the user's targets whose status is anything but 1, the complement of
 * CurrentTargetFragment's list, using the same layout that fragment inflates. ButterKnife binds
 * the views in onCreateView before initView sets up the list, and loadData then sends the request
 * through MinePresenter with a Message back to this fragment. handleMessage filters the reply
 * under code 10, fills the adapter, adjusts the empty view and reports the count with type 1. The
 * binding is released in onDestroyView.
 */
package cn.garnetor.goal.mvp.mine.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.mvp.common.model.entity.TargetEntity;
import cn.garnetor.goal.mvp.common.widget.SpaceItemDecoration;
import cn.garnetor.goal.mvp.mine.adapter.HistoryTargetAdapter;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class HistoryTargetFragment extends Fragment implements IView {

    @BindView(R.id.me_recycleview)
    RecyclerView meRecycleview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.me_no_data)
    LinearLayout meNoData;
    /**
     * Held from bind until onDestroyView and then set back to null, because a second unbind on the
     * same binding throws.
     */
    Unbinder unbinder = null;

    HistoryTargetAdapter adapter ;


    /**
     * Relies on ButterKnife having already filled meRecycleview, so it is only called after bind
     * in onCreateView.
     */
    private void initView(){
        meRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        meRecycleview.addItemDecoration(new SpaceItemDecoration(10));
        loadData();
    }

    public static HistoryTargetFragment instance(){
        return new HistoryTargetFragment();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        MinePresenter minePresenter = new MinePresenter(ResourceUtils.obtainAppComponent(getContext()), getContext(), new RxPermissions(getActivity()));
        minePresenter.getTargets2(UserPrefs.getUserId(getContext()), Message.obtain(this));
        // The adapter is set after the request is made; handleMessage fills whatever adapter is
        // current when the reply is handled.
        adapter = new HistoryTargetAdapter(getContext());
        meRecycleview.setAdapter(adapter);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what){
            case 10:
                // Unlike CurrentTargetFragment, this reply is handled directly without posting to
                // the view.
                ArrayList<TargetEntity> clientLogEntities = (ArrayList<TargetEntity>) message.obj;
                int size = 0;
                if(clientLogEntities!=null && clientLogEntities.size()>0){

                    // The empty view is hidden as soon as the list is non-empty, before filtering.
                    // If every entry has status 1, size stays 0 and the block below shows it
                    // again. Example: statuses [1, 1] hide it, then show it again with no rows
                    // added.
                    if(meNoData!=null){
                        meNoData.setVisibility(View.GONE);
                    }

                    List<TargetEntity> addData = new ArrayList<>();
                    for(TargetEntity entity: clientLogEntities){
                        if(entity.getStatus()!=1){
                            size += 1;
                            addData.add(entity);
                        }
                    }

                    if(adapter!=null){
                        adapter.addData(addData);
                    }
                }

                // With no history, the no-data view is shown with its description hidden and its
                // title replaced by a fixed message saying there are no history targets yet.
                if(size==0){
                    if(meNoData!=null){
                        meNoData.setVisibility(View.VISIBLE);
                        describe.setVisibility(View.GONE);
                        title.setText("暂时没有历史目标哦～");
                    }
                }
                //set length
                if(mListener != null){
                    // Type 1 marks the history tab, and a count of zero is reported too.
                    mListener.onTabLoaded(1, size);
                }
                break;
        }
    }

    /**
     * Appends more targets using the same status filter as handleMessage, without touching the
     * empty view or the listener; null or empty input is ignored.
     */
    public void addData(List<TargetEntity> targetEntities){
        if(targetEntities!=null && targetEntities.size()>0){
            List<TargetEntity> targetEntities1 = new ArrayList<>();
            for(TargetEntity targetEntity: targetEntities){
                if(targetEntity.getStatus()!=1){
                    targetEntities1.add(targetEntity);
                }
            }
            if(adapter!=null){
                adapter.addData(targetEntities1);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bound ids must exist in this layout, fragment_currenttarget, which
        // CurrentTargetFragment also inflates.
        View view = inflater.inflate(R.layout.fragment_currenttarget, container, false);
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
            initView();

        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder!=null){
            unbinder.unbind();
            unbinder = null;
        }
    }

    public CurrentTargetFragment.TargetCountListener mListener;
    public void setListener(CurrentTargetFragment.TargetCountListener listener){
        this.mListener = listener;
    }
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        IView.super.showLoading();
    }

    @Override
    public void hideLoading() {
        IView.super.hideLoading();
    }
}
