/*
 * Bottom-anchored dialog that lists bean-doubling tasks for an early-rise activity and passes taps
 * on a task to a registered listener. newInstance stores the activity code and activity entity in
 * static fields, onCreate asks EarlyPresenter for the task list, and onCreateDialog builds the
 * window and wires the views. The presenter's reply arrives in handleMessage, which either fills
 * the adapter or shows an empty page with a refresh button. Because the list, entity and code are
 * static, every instance shares them and they outlive a dismissed dialog, so a reopened dialog
 * shows the last list at once while a new request runs.
 */
package cn.garnetor.goal.mvp.PunchCard.ui.dilog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.mvp.PunchCard.adapter.DoubleDouAdapter;
import cn.garnetor.goal.mvp.common.model.entity.DoubleDouEntity;
import cn.garnetor.goal.mvp.common.model.entity.EarlyActivityEntity;
import cn.garnetor.goal.mvp.common.utils.CommonItemDecoration;
import cn.garnetor.goal.mvp.promotion.early.presenter.EarlyPresenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class DoubleDouFragmentDilog extends DialogFragment implements IView {

    private EarlyPresenter presenter = null;
    private DoubleDouAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Static, so the last loaded list survives the dialog; initViews treats non-null as already
     * having data and skips the loading page.
     */
    private static ArrayList<DoubleDouEntity> doubleDouList;
    ItemSelectListener itemSelectListener;
    /**
     * Its user_activity beans and multiple fill the title text; replaced through updateData.
     */
    private static EarlyActivityEntity mData;
    /**
     * Sent with every request and set only in newInstance, so newInstance must run before the
     * first onCreate.
     */
    private static String activityCode;
    private RxPermissions rxPermissions;
    //loading view
    private LinearLayout ll_early_repair_loading;
    private ProgressBar early_repair_pb;
    private TextView early_repair_content;
    private Button early_repair_refresh;

    @Override
    public void handleMessage(@NonNull Message message) {
        // Replies are routed by their string key; any other key is ignored.
        switch (message.str) {
            case "early_sign_task_success":
                hideLoadingView();
                // The new list replaces the static one and is handed to the adapter before the
                // redraw.
                doubleDouList = (ArrayList<DoubleDouEntity>) message.obj;
                mAdapter.setData(doubleDouList);
                mAdapter.notifyDataSetChanged();
                break;
            case "early_sign_task_failed":
                // The empty-string prefix turns obj into text, so a null obj shows as the word
                // null.
                showMessage("" + message.obj);
                // A failed refresh keeps earlier data on screen; the empty page appears only when
                // nothing was ever loaded.
                if (doubleDouList == null) {
                    //显示缺省页
                    showEmptyState();
                }
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils2.showToast(getActivity(), message);
    }

    private void hideLoadingView() {
        if (ll_early_repair_loading != null) {
            ll_early_repair_loading.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request goes out before onCreateDialog builds the views, so the views start from
        // whatever list is already stored and the reply is applied later in handleMessage.
        requestData();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomMatchDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//一定要在setContentView()之前调用，否则报错
        dialog.setContentView(R.layout.dialog_early_doubledou);
        dialog.setCanceledOnTouchOutside(true);//设置点击外部关闭
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom); //添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 显示在底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置窗口宽度为充满全屏
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //设置窗口高度为包裹内容
        window.setAttributes(lp);//将属性设置给窗体
        // initViews relies on setContentView having run above, since it finds every view on the
        // dialog itself.
        initViews(dialog);
        return dialog;
    }

    TextView doubleDouNum;

    /**
     * Shows the overlay with its spinner and loading text and hides the refresh button; each view
     * is null-checked, so a layout without one of these ids still works.
     */
    final void showLoadingState() {
        if (ll_early_repair_loading != null) {
            ll_early_repair_loading.setVisibility(View.VISIBLE);
        }
        if (early_repair_pb != null) {
            early_repair_pb.setVisibility(View.VISIBLE);
        }
        if (early_repair_refresh != null)
            early_repair_refresh.setVisibility(View.INVISIBLE);
        if (early_repair_content != null)
            try {
                // A failed string lookup is logged, and the overlay still keeps the visibility
                // already set.
                early_repair_content.setText(ResourceUtils.getString(getActivity(), R.string.ymj_quest_loading));
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Counterpart of showLoadingState: overlay shown, spinner hidden, refresh button shown with
     * the not-found text.
     */
    private void showEmptyState() {
        if (ll_early_repair_loading != null) {
            ll_early_repair_loading.setVisibility(View.VISIBLE);
        }
        if (early_repair_pb != null) {
            early_repair_pb.setVisibility(View.INVISIBLE);
        }
        if (early_repair_refresh != null)
            early_repair_refresh.setVisibility(View.VISIBLE);
        if (early_repair_content != null)
            try {
                early_repair_content.setText(ResourceUtils.getString(getActivity(), R.string.ymj_basepage_nofound_early_doubledou));
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Creates the presenter on the first call and reuses it afterwards; each call sends a fresh
     * Message tied to this fragment, so the reply comes back to handleMessage.
     */
    final void requestData() {
        if (presenter == null)
            presenter = new EarlyPresenter(ResourceUtils.obtainAppComponent(getActivity()), getActivity(), rxPermissions);
        presenter.loadEarlyTask(Message.obtain(this), activityCode);
    }

    private void initViews(Dialog dialog) {
        doubleDouNum = (TextView) dialog.findViewById(R.id.tv_double_dou_num);
        // The title is filled as soon as its TextView is found, from whatever entity is stored.
        updateBeansTitle();
        mRecyclerView = (RecyclerView) dialog.findViewById(R.id.rcy_early_douledou);
        me.jessyan.art.c.a_2.b(mRecyclerView, new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new CommonItemDecoration(getContext(), null, 1));
        // The adapter starts with the stored list, which may still be null; later replies reach it
        // through setData.
        mAdapter = new DoubleDouAdapter(getContext(), doubleDouList);
        mAdapter.setOnTaskClickListener(new DoubleDouAdapter.OnTaskClickListener() {
            @Override
            public void onTaskClick(int position) {
                // Tap positions are forwarded only when a listener has been set; otherwise they
                // are dropped.
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(position);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        ll_early_repair_loading = (LinearLayout) dialog.findViewById(R.id.ll_early_repair_loading);
        early_repair_pb = (ProgressBar) dialog.findViewById(R.id.early_repair_pb);
        early_repair_content = (TextView) dialog.findViewById(R.id.early_repair_content);
        early_repair_refresh = (Button) dialog.findViewById(R.id.early_repair_refresh);
        // 有数据第一次不展示loading,下次再请求展示
        if (doubleDouList != null) {
            hideLoadingView();
        } else {
            showLoadingState();
        }
        if (early_repair_refresh != null)
            early_repair_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The spinner is shown before the request is resent; the outcome arrives
                    // through handleMessage.
                    showLoadingState();
                    requestData();
                }
            });
    }

    /**
     * Raises the count of each type-3 task by one, capped at its limit, then reloads so the
     * presenter's data replaces the local change. Example: count 2 with limit 3 becomes 3, while
     * count 3 with limit 3 stays 3. Nothing happens locally when no list was ever loaded, but the
     * reload still runs.
     */
    public void incrementSignCount() {
        if (doubleDouList != null) {
            //任务加一
            for (int i = 0; i < doubleDouList.size(); i++) {
                if (doubleDouList.get(i).getTask_type() == 3) {
                    if (doubleDouList.get(i).getCount() < doubleDouList.get(i).getLimit()) {
                        doubleDouList.get(i).setCount(doubleDouList.get(i).getCount() + 1);
                    }
                }
            }
        }
        requestData();
    }

    /**
     * The code and entity go into static fields and the arguments Bundle stays empty, so the
     * values also apply to every instance created afterwards.
     */
    public static DoubleDouFragmentDilog newInstance(String activityCodes, EarlyActivityEntity earlyActivityEntity) {
        mData = earlyActivityEntity;
        activityCode = activityCodes;
        DoubleDouFragmentDilog dialogFrag = new DoubleDouFragmentDilog();
        Bundle args = new Bundle();
        dialogFrag.setArguments(args);
        return dialogFrag;
    }

    private void updateBeansTitle() {
        // Nothing is shown until both the entity and the title view exist; updateData before the
        // dialog is built only stores the entity, and initViews fills the title later.
        if (mData!=null&&doubleDouNum != null) {
            // The format receives beans first and multiple second, each turned into a string.
            doubleDouNum.setText(String.format(ResourceUtils.getString(getContext(), R.string.ymj_early_dialog_double_beans_title_descriebe),
                    "" + mData.getUser_activity().getBeans(), "" + mData.getUser_activity().getMultiple()));
        }
    }

    /**
     * Replaces the shared entity and refreshes the title when the view already exists.
     */
    public void updateData(EarlyActivityEntity earlyActivityEntity) {
        mData = earlyActivityEntity;
        updateBeansTitle();
    }

    public interface ItemSelectListener {
        void onItemSelected(int newPosition);
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }
}
