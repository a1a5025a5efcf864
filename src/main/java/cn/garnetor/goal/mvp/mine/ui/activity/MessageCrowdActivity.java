/*
 * Lists one kind of notice, chosen by the int type extra: 1 likes, 2 comments, 3 onlookers, with 3
 * used when the extra is missing. initData sets the title and empty-state texts for that type,
 * writes read_type into the launching intent, builds the list, and asks MinePresenter for the
 * first page through getMessages2; pages reach handleMessage as msg.what 11 and errors as 1000.
 * The load-more listener and handleMessage share pageIndex, totalPages, totalCount and
 * isLoadingMore. On back the launching intent is returned with result code 5, telling the caller
 * which read_type to clear.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.MessageEntity;
import cn.garnetor.goal.mvp.common.widget.SpaceItemDecoration;
import cn.garnetor.goal.mvp.mine.adapter.MessageCrowdAdapter;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class MessageCrowdActivity extends BasePageActivity<MinePresenter> implements IView {

    @BindView(R.id.message_crowd_rv)
    RecyclerView mMessageCrowdRv;

    /**
     * Page last requested; the load-more listener increments it before comparing with totalPages.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int totalPages = 0;
    private boolean isLoadingMore = false;
    private boolean isRefreshing = false;
    /**
     * Total item count from the last reply; it selects which loadMoreEnd call the load-more
     * listener makes.
     */
    private int totalCount = 0;
    /**
     * The launching intent, kept so onBackPressed can return it with the read_type added in
     * initData.
     */
    private Intent intent;
    private RxPermissions rxPermissions;
    @BindView(R.id.message_crowd_no_data)
    LinearLayout mNoData;
    @BindView(R.id.message_crowd_no_data_tv_title)
    TextView mNoDataTvTitle;
    @BindView(R.id.message_crowd_no_data_tv_describe)
    TextView mNoDataTvDescribe;
    @BindView(R.id.message_crowd_no_data_iv)
    ImageView mNoDataIv;
    private Intent pendingIntent;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MessageCrowdActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    MessageCrowdAdapter mAdapter;
    /**
     * Stays 0 until initData reads the extra; it is also handed to the adapter and copied for
     * later page requests.
     */
    int type = 0;
    private boolean isLoaded = false;


    @Override
    public void showLoading() {
        try {
            // Only a missing string resource is caught; in that case the dialog is not shown.
            LoadingDialog.getInstance().show(this, getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Result 5 with the launching intent tells MessageActivity which counter to clear; finish
        // follows directly.
        setResult(5, intent);
        finish();
    }

    @Nullable
    @Override
    public MinePresenter createPresenter() {
        // The RxPermissions instance is kept in a field as well as handed to the presenter.
        rxPermissions = new RxPermissions(this);
        return new MinePresenter(ResourceUtils.obtainAppComponent(this), this, rxPermissions);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        if (msg == null) {
            return;
        }
        switch (msg.what) {
            /*拿到访客，点赞/评论，围观  */
            case 11:
                MessageEntity messageEntity = (MessageEntity) msg.obj;
                if (messageEntity != null) {
                    hideNoNetLayout();
                    // num_pages and count are stored for the load-more listener before the list is
                    // updated.
                    totalPages = messageEntity.getNum_pages();
                    totalCount = messageEntity.getCount();
                    List<MessageEntity.ResultsBean> results = messageEntity.getResults();
                    if (results != null && results.size() > 0) {
                        mNoData.setVisibility(View.GONE);
                        // Append for a load-more reply, replace for the first; isLoadingMore
                        // resets only when a page has rows.
                        if (isLoadingMore) {
                            mAdapter.addData(results);
                            isLoadingMore = false;
                        } else {
                            mAdapter.setNewData(results);
                        }
                        mAdapter.loadMoreComplete();
                    } else {
                        // For a null or empty page the size is below 10, so this branch ends
                        // loading with loadMoreEnd(true).
                        if (results != null && results.size() >= 10) {
                            mAdapter.loadMoreEnd(ResourceUtils.getString(this, R.string.ymj_load_end));
                        } else {
                            mAdapter.loadMoreEnd(true);
                        }
                    }

                }

                break;
            case 1000:
                // Text containing the no-network string shows the no-network page; other errors
                // show page-not-found and a toast.
                String errMsg = msg.obj + "";
                if (errMsg.contains(ResourceUtils.getString(this, R.string.ymj_code_nonet))) {
                    showNoNetworkPage();
                } else {
                    showPageNotFound();
                    ToastUtils2.showToast(getApplicationContext(), msg.obj + "");
                }

                break;

        }
    }





    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.intent = getIntent();
        String type_name = "";
        if (intent != null) {
            // An unknown type leaves the title empty and writes no read_type, so the caller reads
            // 0 and clears nothing.
            type = intent.getIntExtra("type", 3);
            if (type == 1) {
                type_name = getStringRes(R.string.ymj_detail_praise);
                mNoDataTvTitle.setText(ResourceUtils.getString(this, R.string.message_err_praise_title));
                mNoDataTvDescribe.setText(ResourceUtils.getString(this, R.string.message_err_praise_describe));
                mNoDataIv.setImageResource(R.drawable.ic_no_praise);
                Log.i("type", type + "赞");
                intent.putExtra("read_type", type);
            } else if (type == 2) {
                type_name = getStringRes(R.string.ymj_my_message_comment);
                mNoDataTvTitle.setText(ResourceUtils.getString(this, R.string.message_err_comment_title));
                mNoDataTvDescribe.setText(ResourceUtils.getString(this, R.string.message_err_comment_describe));
                mNoDataIv.setImageResource(R.drawable.ic_no_comments);
                Log.i("type", type + "评论");
                intent.putExtra("read_type", type);
            } else if (type == 3) {
                type_name = getStringRes(R.string.ymj_detail_crowd);
                mNoDataTvTitle.setText(ResourceUtils.getString(this, R.string.message_err_crowd_title));
                mNoDataTvDescribe.setText(ResourceUtils.getString(this, R.string.message_err_crowd_describe));
                mNoDataIv.setImageResource(R.drawable.ic_no_onlookers_data);
                Log.i("type", type + "围观");
                intent.putExtra("read_type", type);
            }

        }
        setTitle(type_name);


        // ORs the fake-bold flag into the title's existing paint flags.
        mTitle.getPaint().setFlags(mTitle.getPaint().getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        mMessageCrowdRv.setLayoutManager(new LinearLayoutManager(this));
        mMessageCrowdRv.addItemDecoration(new SpaceItemDecoration(10));
        mAdapter = new MessageCrowdAdapter(R.layout.item_message_crowd, this, type);
        mMessageCrowdRv.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);

        // Copies type so every later page request uses the value chosen here.
        int type1 = type;
        // After a one-second delay pageIndex is advanced and checked: with totalPages 2, the first
        // load-more requests page 2; the next makes pageIndex 3, which ends loading, showing the
        // no-data text when totalCount is at least 10 and calling loadMoreEnd(true) otherwise.
        mAdapter.setOnLoadMoreListener(() -> mMessageCrowdRv.postDelayed(() -> {
            pageIndex++;
            if (pageIndex <= totalPages) {
                isLoadingMore = true;
                mPresenter.getMessages2(type1, pageIndex, pageSize, Message.obtain(this));
            } else if (totalCount >= 10) {
                mAdapter.loadMoreEnd(ResourceUtils.getString(this, R.string.ymj_basepage_nodata));
            } else {
                mAdapter.loadMoreEnd(true);
            }
        }, 1000L));
        // The first page uses pageIndex 1 with isLoadingMore false, so its rows replace the
        // adapter data.
        showProgress();
        mPresenter.getMessages2(type, pageIndex, pageSize, Message.obtain(this));

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_crowd;
    }

}
