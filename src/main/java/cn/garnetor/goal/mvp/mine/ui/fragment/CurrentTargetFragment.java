/*
 * Shows the user's targets whose status is 1 in a list, lets each row open the punch-card screen
 * or a share dialog, and reports how many targets it shows to an optional count listener.
 * onCreateView inflates the layout, initViews sets up the RecyclerView, and then loadData asks a
 * MinePresenter for the user's targets with a Message addressed back to this fragment. The
 * presenter's reply arrives in handleMessage under code 10, which filters the list onto the
 * adapter and toggles the empty view. Goal ids returned from the punch-card screen accumulate in
 * addedGoalIds and are handed to the adapter on each return.
 */
package cn.garnetor.goal.mvp.mine.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.model.entity.TargetEntity;
import cn.garnetor.goal.mvp.common.widget.SpaceItemDecoration;
import cn.garnetor.goal.mvp.common.widget.dilog.share.ShareConfigBean;
import cn.garnetor.goal.mvp.common.widget.dilog.share.TargetSuccessShareView;
import cn.garnetor.goal.mvp.mine.adapter.CurrentTargetAdapter;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;
import cn.garnetor.goal.mvp.mine.ui.activity.PunchCardActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class CurrentTargetFragment extends Fragment implements
        CurrentTargetAdapter.OnTargetActionListener<TargetEntity>, IView {

    /**
     * Log tag used by onActivityResult.
     */
    String TAG = CurrentTargetFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    LinearLayout meNoData;
    private CurrentTargetAdapter mAdapter;
    /**
     * Goal ids reported back by the punch-card screen while this fragment lives; the whole list is
     * passed to the adapter after each addition, so entries only grow and a repeated id is added
     * again.
     */
    private List<String> addedGoalIds = new ArrayList<>();

    /**
     * Must run after inflation, because loadData calls setAdapter on the recyclerView assigned
     * here.
     */
    private void initViews(View view){
        recyclerView = (RecyclerView) view.findViewById(R.id.me_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        meNoData = (LinearLayout) view.findViewById(R.id.me_no_data);

        // Loading starts as soon as the views exist, so the request is sent from within
        // onCreateView.
        loadData();
    }

    /**
     * Takes no arguments; a caller that wants target counts must also call setListener.
     */
    public static CurrentTargetFragment instance(){
        return new CurrentTargetFragment();
    }

    /**
     * 刷新数据
     */
    public void loadData() {
        // A new presenter is built on each call, and Message.obtain(this) routes the reply to
        // handleMessage. handleMessage fills whichever adapter mAdapter holds when the reply is
        // handled, so calling loadData again swaps in a new empty adapter before the new data
        // arrives.
        MinePresenter minePresenter = new MinePresenter(ResourceUtils.obtainAppComponent(getContext()), getContext(), new RxPermissions(getActivity()));
        minePresenter.getTargets2(UserPrefs.getUserId(getContext()), Message.obtain(this));

        mAdapter = new CurrentTargetAdapter();
        recyclerView.setAdapter(mAdapter);
        //set event listener
        mAdapter.setActionListener(this);
    }

    /**
     * Type 0 opens the punch-card screen for that goal and waits for its result; any other type
     * builds a share dialog. Example: type 1 on a target with an empty title shares its
     * description as the dialog title.
     */
    @Override
    public void onTargetAction(TargetEntity targetEntity, int position, int type) {
        if(type==0){
            //go to punch card page
            Intent intent = new Intent(getContext(), PunchCardActivity.class);
            // RESULT_PUNCH_CARD serves as the mode extra, the request code and, in
            // onActivityResult, the expected result code, so all three must stay in step.
            intent.putExtra("type", PunchCardActivity.RESULT_PUNCH_CARD);
            intent.putExtra("goal_id", targetEntity.getGoal_id());
            startActivityForResult(intent, PunchCardActivity.RESULT_PUNCH_CARD);
        }else{
            //share
            if(targetEntity!=null){
                ShareConfigBean shareConfigBean = new ShareConfigBean();
                // Falls back to the description when the title is empty, so a target without a
                // title is still shared with text.
                if(TextHelper.isEmpty(targetEntity.getTitle())){
                    shareConfigBean.setTitle(targetEntity.getDescribe());
                }else{
                    shareConfigBean.setTitle(targetEntity.getTitle());
                }
                shareConfigBean.setChallenge(targetEntity.getTotal_amount());
                shareConfigBean.setUrl(targetEntity.getShare_url());
                TargetSuccessShareView view = TargetSuccessShareView.newInstance(shareConfigBean);
                // The child fragment manager makes the dialog belong to this fragment.
                view.showShareDialog(getChildFragmentManager());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: requestcode:" + requestCode + "resultCode:" + resultCode);
        // The request code and the result code must both equal RESULT_PUNCH_CARD; a cancelled or
        // differently coded return leaves the signed list unchanged. The id is read under the key
        // goalid, not the goal_id key that was sent out.
        if(requestCode == PunchCardActivity.RESULT_PUNCH_CARD && resultCode==PunchCardActivity.RESULT_PUNCH_CARD){
            String goalId = data.getStringExtra("goalid");
            // An id that TextHelper treats as empty is dropped and never reaches the adapter.
            if(!TextHelper.isEmpty(goalId)){
                addedGoalIds.add(goalId);
                mAdapter.setSignedGoalIds(addedGoalIds);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_currenttarget, container, false);
        if (view != null) {
            initViews(view);
        } else {
            // Falls back to the base Fragment's view when inflation yields nothing.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what){
            case 10:
                // The work runs inside recyclerView.post, so the adapter and view changes happen
                // on the main thread that owns the RecyclerView.
                recyclerView.post(() -> {
                    ArrayList<TargetEntity> targetEntities = (ArrayList<TargetEntity>) message.obj;
                    int datalength = 0;
                    // Only status-1 targets are kept. Example: statuses [1, 2, 1] give datalength
                    // 2 and two rows. If the list or the adapter is null, datalength stays 0 and
                    // the empty view is shown.
                    if(targetEntities!=null && mAdapter!=null){
                        List<TargetEntity> entities = new ArrayList<>();
                        for(int i=0; i<targetEntities.size(); i++){
                            TargetEntity entity = targetEntities.get(i);
                            if(entity.getStatus()==1){
                                datalength += 1;
                                entities.add(entity);
                            }
                        }
                        mAdapter.addData(entities);
                    }
                    // The no-data view is hidden when there are targets and shown when the count
                    // is zero.
                    if(datalength>0){
                        if(meNoData!=null){
                            meNoData.setVisibility(View.GONE);
                        }
                    }else if(meNoData!=null){
                        meNoData.setVisibility(View.VISIBLE);
                    }
                    //set length
                    if(mListener != null){
                        // Type 0 marks the current tab in the TargetCountListener contract, and
                        // the count is reported even when it is zero.
                        mListener.onTabLoaded(0, datalength);
                    }
                });
                break;
        }
    }

    /**
     * 数据加载完毕回调
     */
    public interface TargetCountListener{
        /**
         *
         * @param type 0当前  1历史
         * @param length 目标数量
         */
        void onTabLoaded(int type, int length);
    }

    /**
     * Optional; while it is null, loaded counts are simply not reported.
     */
    public TargetCountListener mListener;
    public void setListener(TargetCountListener listener){
        this.mListener = listener;
    }

    /**
     * Messages are ignored and nothing is shown.
     */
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
