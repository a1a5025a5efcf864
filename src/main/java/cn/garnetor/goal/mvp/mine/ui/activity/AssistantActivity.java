/*
 * Shows one sender's conversation messages as a paged list. initData reads sender_id and title
 * from the launch intent, wires MessageAssistantAdapter and a delayed load-more callback, and
 * calls loadMessages, which posts a JSON body through signReaded2 and then asks MinePresenter for
 * page 1. Replies reach a(Message): what 13 carries a PrivateConversation page that replaces or
 * extends the adapter data, and what 1000 carries error text. pageIndex, totalPages, isLoadingMore
 * and lastPageCount are shared between a and the load-more callback, so their updates must stay in
 * step.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import cn.garnetor.goal.app.refresh.headerview.JDHeaderView;
import cn.garnetor.goal.app.refresh.pulltorefresh.PtrFrameLayout;
import cn.garnetor.goal.app.refresh.pulltorefresh.d_2;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.PrivateConversation;
import cn.garnetor.goal.mvp.common.model.entity.PrivateMessageDetailEntity;
import cn.garnetor.goal.mvp.mine.adapter.MessageAssistantAdapter;
import cn.garnetor.goal.mvp.mine.adapter.MessageDynamicAdapter;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.f_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * function : 小助手
 */
public class AssistantActivity extends BasePageActivity<MinePresenter> implements f_2 , d_2 {

    @BindView(R.id.assistant_rv)
    RecyclerView mAssistantRv;
    private RxPermissions rxPermissions;
    @BindView(R.id.rlvRefresh)
    JDHeaderView rlvRefresh;
    /**
     * Page to request, starting at 1; loadMessages resets it and the load-more callback increments
     * it before comparing with totalPages.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * num_pages from the latest what-13 reply; while it is still 0, a load-more makes pageIndex 2,
     * which exceeds 0, so loading ends without a request.
     */
    private int totalPages = 0;
    /**
     * Set true only just before a load-more request, so the matching what-13 reply appends with
     * addData; it is cleared again after appending.
     */
    private boolean isLoadingMore = false;
    private boolean isDataLoaded = false;
    private MessageAssistantAdapter assistantAdapter;
    private MessageDynamicAdapter dynamicAdapter;
    private String senderId;
    private Intent intent;
    private String title;
    /**
     * Size of the last non-empty page, used to pick the end-of-list style: 7 items gives 7 <= 10
     * and loadMoreEnd(true), while 12 items would show end text instead.
     */
    private int lastPageCount=0;
    private ArrayList<PrivateConversation.ResultsBean> list=new ArrayList<>();
    private ArrayList<PrivateMessageDetailEntity.ResultsBean> detailList=new ArrayList<>();
    /**
     * Both extras are read back in initData. senderId scopes every request this screen sends.
     */
    public static void start(Context activity,String senderId,String title) {
        Intent intent = new Intent(activity, AssistantActivity.class);
        intent.putExtra("sender_id",senderId);
        intent.putExtra("title",title);
        activity.startActivity(intent);
    }

    /**
     * Sends message_type 4 and the sender as a UTF-8 JSON body before requesting page 1 with
     * pageSize 10; resetting isLoadingMore makes the reply replace the adapter data instead of
     * appending to it.
     */
    private void loadMessages() {
        Gson gson=new Gson();
        Map<String,Object>params=new HashMap<>();
        params.put("message_type",4);
        params.put("sender",senderId);
        String params_json=gson.toJson(params);
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), params_json);
        mPresenter.signReaded2(Message.obtain(this),body);

        pageIndex = 1;
        pageSize = 10;
        isLoadingMore = false;
        mPresenter.getPrivateConversation(Message.obtain(this),pageIndex,pageSize,senderId);
    }
    @Override
    public void O(@NonNull String message) {
        Log.i("detail",message);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgress();
    }
    @Override
    public void a(@NonNull Message message) {
        if (message == null) {
            return;
        }
        // Any reply, error included, ends a running refresh so the header does not stay in its
        // refreshing state.
        if (rlvRefresh.isRefreshing()) {//结束刷新
            rlvRefresh.refreshComplete();
        }
        switch (message.what) {
            case 13:
                PrivateConversation privateConversation = (PrivateConversation) message.obj;
                if (privateConversation != null) {
                    hideNoNetLayout();

                    totalPages = privateConversation.getNum_pages();
                    List<PrivateConversation.ResultsBean> temp = privateConversation.getResults();
                    // list was passed to the adapter constructor in initData. Here it is refilled
                    // with only the latest page.
                    list.clear();
                    if (temp != null) {
                        list.addAll(temp);
                    }
                    //是否有数据
                    if (temp != null && temp.size() > 0) {
                        lastPageCount=temp.size();
                        // Load-more replies append and clear the flag; first-page replies from
                        // loadMessages replace the whole list.
                        if (isLoadingMore) {
                            assistantAdapter.addData(temp);
                            isLoadingMore = false;
                        }else {
                            assistantAdapter.setNewData(temp);
                        }
                        assistantAdapter.loadMoreComplete();
                    } else {
                        //暂无更多
                        if (lastPageCount<=10){
                            assistantAdapter.loadMoreEnd(true);
                        }else {
                            assistantAdapter.loadMoreEnd(ResourceUtils.getString(this, R.string.ymj_load_end));
                        }

                    }
                }
                break;
            case 1000:
                // message.obj + "" turns any payload, even null, into text; text containing the
                // no-network string shows the no-network page, anything else shows page-not-found
                // and toasts the text.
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

    @Override
    public void jb() {
        // Exceptions from dismissing are caught and printed so they do not leave this method.
        try {
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        // Only Resources.NotFoundException is caught here; any other exception from the lookup or
        // show propagates.
        try {
            LoadingDialog.getInstance().show(this, this.getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    @Nullable
    @Override
    public MinePresenter createPresenter() {
        // The RxPermissions instance is created here, kept in rxPermissions and passed to the
        // presenter together with this view and the mine model.
        this.rxPermissions = new RxPermissions(this);
        return new MinePresenter(ResourceUtils.getMineModel(this), this, this.rxPermissions);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        rlvRefresh.setPullToRefresh(false);
        rlvRefresh.setPtrHandler(this);
        intent = getIntent();
        // With no launch intent nothing is set up: no title, adapter, listener or request.
        if (intent != null) {
            senderId=intent.getStringExtra("sender_id");
            title=intent.getStringExtra("title");
            setTitle(title);
            // ORs FAKE_BOLD_TEXT_FLAG into the title paint's existing flags, keeping the others.
            mTitle.getPaint().setFlags(mTitle.getPaint().getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
            loadMessages();
            mAssistantRv.setLayoutManager(new LinearLayoutManager(this));
            assistantAdapter = new MessageAssistantAdapter(list, R.layout.layout_dynamic_alert, this);
            mAssistantRv.setAdapter(assistantAdapter);
            assistantAdapter.setEnableLoadMore(true);
            // Each load-more waits 1000 ms, then advances pageIndex. With totalPages 3, triggers
            // fetch pages 2 and 3; the next makes pageIndex 4, which exceeds 3, so the list ends
            // without a request.
            assistantAdapter.setOnLoadMoreListener(() -> mAssistantRv.postDelayed(() -> {
                pageIndex++;
                if (pageIndex <= totalPages) {
                    isLoadingMore = true;
                    mPresenter.getPrivateConversation(Message.obtain(this), pageIndex, pageSize, senderId);
                } else {
                    //暂无更多数据
                    if (lastPageCount<=10){
                        assistantAdapter.loadMoreEnd(true);
                    }else {
                        assistantAdapter.loadMoreEnd(ResourceUtils.getString(this, R.string.ymj_basepage_nodata));
                    }

                }

            }, 1000));

        }


    }


    @Override
    public void e(PtrFrameLayout frame) {
        // Reloads from page 1 through loadMessages, so the reply replaces the list.
        loadMessages();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_assistant;
    }

    @Override
    public void onBackPressed() {
        // Returns result code 6 with the launch intent and finishes without calling
        // super.onBackPressed.
        setResult(6,intent);
        finish();
    }
}
