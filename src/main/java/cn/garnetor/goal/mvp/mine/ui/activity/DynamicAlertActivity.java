/*
 * Shows PrivateConversation results in a paged list through DynamicAlertAdapter, with
 * MinePresenter as presenter. initData sets the title from the type extra, builds the adapter with
 * a delayed load-more callback and calls showProgress. a(Message) handles what 12 by refilling
 * list and setting the adapter data, and what 1000 by choosing between the no-network and
 * page-not-found pages. pageIndex is advanced in a and compared with totalPages in the load-more
 * callback, which is the only place paging ends.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.PrivateConversation;
import cn.garnetor.goal.mvp.mine.adapter.DynamicAlertAdapter;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.e_2;
import me.jessyan.art.mvp.f_2;

public class DynamicAlertActivity extends BasePageActivity<MinePresenter> implements f_2 {

    private RxPermissions rxPermissions;
    @BindView(R.id.dynamicRlv)
    RecyclerView mDynamicRlv;
    /**
     * Advanced by one on every what-12 message, because isDataLoaded stays false in this class;
     * this happens even when the payload is null.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * num_pages from the latest what-12 payload; the load-more callback ends the list once
     * pageIndex is greater than it.
     */
    private int totalPages = 0;
    private boolean isLoadingMore = false;
    private boolean isDataLoaded = false;
    private DynamicAlertAdapter adapter;
    /**
     * Backing list passed to the adapter constructor; each what-12 payload clears it and refills
     * it with that page alone.
     */
    ArrayList<PrivateConversation.ResultsBean> list=new ArrayList<>();
    /**
     * intentType is read back in initData; only type 4 gives the screen a title.
     */
    public static void start(Context activity,int intentType) {
        Intent intent = new Intent(activity, DynamicAlertActivity.class);
        intent.putExtra("type",intentType);
        activity.startActivity(intent);

    }

    @Override
    public void a(@NonNull Message message) {
        if (message == null) {
            return;
        }
        switch (message.what) {
            case 12:
                if (!isDataLoaded) {
                    pageIndex++;
                }
                PrivateConversation privateConversation = (PrivateConversation) message.obj;
                if (privateConversation != null) {
                    hideNoNetLayout();
                    totalPages = privateConversation.getNum_pages();
                    List<PrivateConversation.ResultsBean> temp = privateConversation.getResults();
                    // A null results list leaves list empty and the adapter unchanged, since only
                    // a non-empty page reaches setNewData.
                    list.clear();
                    if (temp != null) {
                        list.addAll(temp);
                    }
                    if (temp != null && temp.size() > 0) {
                        Log.i("success","TTTTTTTTTTTTTTT"+temp.get(0).getDetail_info().getUrl());
                    }
                    //是否有数据
                    if (temp != null && temp.size() > 0) {
                        if (isLoadingMore) {
                            adapter.addData(temp);
                            isLoadingMore = false;
                        }else {
                            adapter.setNewData(temp);
                        }
                        adapter.loadMoreComplete();
                    }

                }
                break;
            case 1000:
                // Text containing the no-network string shows the no-network page; other text,
                // including "null" for a missing payload, shows page-not-found and a toast.
                if (!(message.obj + "").contains(ResourceUtils.getString(this, R.string.ymj_code_nonet))) {
                    showPageNotFound();
                    ToastUtils2.showToast(getApplicationContext(), message.obj + "");
                } else {
                    showNoNetworkPage();
                }
                break;

            default:
                break;
        }

    }

    @Nullable
    @Override
    public MinePresenter createPresenter() {
        rxPermissions = new RxPermissions(this);
        return new MinePresenter(ResourceUtils.getMineModel(this), this, rxPermissions);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dynamic_alert;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        int type =getIntent().getIntExtra("type",1);
        // Any type other than 4, including the default 1 used when the extra is absent, sets an
        // empty title.
        setTitle(type == 4 ?getStringRes(R.string.ymj_my_message_remind): "");
        // Adds fake bold to the title paint while keeping its other flags.
        mTitle.getPaint().setFlags(mTitle.getPaint().getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        mDynamicRlv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DynamicAlertAdapter(R.layout.layout_dynamic_alert, list, this);
        mDynamicRlv.setAdapter(adapter);
        // After 1000 ms, ends the list with the no-data text only when pageIndex exceeds
        // totalPages; otherwise it does nothing. Example: after three what-12 messages pageIndex
        // is 4, and with totalPages 3 the end text shows.
        adapter.setOnLoadMoreListener(() -> mDynamicRlv.postDelayed(() -> {
            if (pageIndex > totalPages) {
                //暂无更多数据
                adapter.loadMoreEnd(ResourceUtils.getString(this, R.string.ymj_basepage_nodata));
            }
        }, 1000));
        showProgress();
    }


    @Override
    public void jb() {
        e_2.b(this);
    }

    @Override
    public void showLoading() {
        e_2.c(this);
    }

    @Override
    public void O(@NonNull String message) {

    }
}
