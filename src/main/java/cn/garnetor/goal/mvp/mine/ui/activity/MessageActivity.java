/*
 * Shows the message centre: three summary rows for likes, comments and onlookers with counts and
 * stacked avatars, plus a paged list of private messages. initData wires the list and adapter,
 * then asks MinePresenter for the first private-message page and the overview; replies come back
 * through handleMessage, keyed by msg.what (0 overview, 11, 12 private page, 1000 error). Tapping
 * a summary row opens MessageCrowdActivity with a type code and posts a JSON read mark; when that
 * screen returns result 5, onActivityResult clears the matching count and avatars. pageIndex,
 * totalPages and isLoadingMore are shared between the load-more listener and handleMessage to
 * drive paging.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.mvp.common.model.entity.MessageEntity;
import cn.garnetor.goal.mvp.common.model.entity.MessageOverView;
import cn.garnetor.goal.mvp.common.model.entity.PrivateMessage;
import cn.garnetor.goal.mvp.common.widget.PileLayout;
import cn.garnetor.goal.mvp.mine.adapter.MessagePrivateAdapter;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageActivity extends BasePageActivity<MinePresenter> implements IView {

    @BindView(R.id.rlv_private_message)
    RecyclerView mRlv_private_message;
    @BindView(R.id.message_rl_praise)
    RelativeLayout message_rl_praise;
    @BindView(R.id.message_rl_crowd)
    RelativeLayout message_rl_crowd;
    @BindView(R.id.message_rl_comment)
    RelativeLayout message_rl_comment;
    @BindView(R.id.message_watch_pilelayout)
    PileLayout mWatchPilelayout;
    @BindView(R.id.message_watch_tv_number)
    TextView mWatchTvNumber;
    @BindView(R.id.message_comment_pilelayout)
    PileLayout mCommentPilelayout;
    @BindView(R.id.message_comment_tv_number)
    TextView mCommentTvNumber;
    @BindView(R.id.message_fabulous_pilelayout)
    PileLayout mFabulousPilelayout;
    @BindView(R.id.message_fabulous_tv_number)
    TextView mFabulousTvNumber;
    /**
     * Taken from a layout_message_private view inflated in initData without a parent;
     * onActivityResult hides it when the assistant screen returns result 6.
     */
    View red_ciycle_tips;
    MessagePrivateAdapter.MessagePrivateViewHodler privateViewHolder;
    /**
     * Next private-message page to request; starts at 1 and advances on every page response while
     * isRefreshing is false.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Page count from the last response's num_pages; it stays 0 until then, so a load-more before
     * the first reply ends loading at once (1 <= 0 is false).
     */
    private int totalPages = 0;
    /**
     * Set by the load-more listener so the next page reply is appended with addData instead of
     * replacing the list.
     */
    private boolean isLoadingMore = false;
    private boolean isRefreshing = false;
    private MessagePrivateAdapter privateAdapter;
    /**
     * list and imageUrls grow with every page received; the results field below is cleared per
     * reply and holds only the latest page.
     */
    ArrayList<PrivateMessage.ResultsBean> list = new ArrayList<>();
    ArrayList<String> imageUrls = new ArrayList<>();
    private ArrayList<PrivateMessage.ResultsBean> results = new ArrayList<>();

    private Gson gson;
    private Map<String, Object> requestParams;


    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the assistant screen with request code 2; a result code of 6 from it hides
     * red_ciycle_tips in onActivityResult.
     */
    final void startAssistant(String senderId, String name) {
        Intent intent = new Intent(this, AssistantActivity.class);
        intent.putExtra("sender_id", senderId);
        intent.putExtra("title", name);
        startActivityForResult(intent, 2);
    }

    /* type: 1 点赞  2 评论  3 围观 */
    public void startCrowdActivity(int type) {
        // Request code 1 pairs with result code 5 from MessageCrowdActivity.onBackPressed, which
        // sends back this same type as read_type.
        Intent intent = new Intent(this, MessageCrowdActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, 1);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Set on entry, before any request is sent, so the flag is 1 however the requests end.
        MeFragment.pendingRefresh = 1;

        mTitle.setText(getStringRes(R.string.messaget_title));

        // ORs FAKE_BOLD_TEXT_FLAG into the existing paint flags so flags already set on the title
        // stay set.
        mTitle.getPaint().setFlags(mTitle.getPaint().getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        mRlv_private_message.setLayoutManager(new LinearLayoutManager(this));

        View view = LayoutInflater.from(this).inflate(R.layout.layout_message_private, null);
        red_ciycle_tips = view.findViewById(R.id.red_ciycle_tips);
        privateAdapter = new MessagePrivateAdapter(R.layout.layout_message_private, this);
        mRlv_private_message.setAdapter(privateAdapter);


        // Load-more waits one second on the list's UI thread, then requests pageIndex only while
        // it is within totalPages. Example: after page 1 arrives pageIndex is 2; with totalPages
        // 3, pages 2 and 3 are fetched, then pageIndex 4 exceeds 3 and loadMoreEnd(true) ends
        // loading.
        privateAdapter.setOnLoadMoreListener(() -> mRlv_private_message.postDelayed(() -> {
            if (pageIndex <= totalPages) {
                isLoadingMore = true;
                mPresenter.getPrivateMessage(Message.obtain(MessageActivity.this), pageIndex, pageSize);

            } else {
                privateAdapter.loadMoreEnd(true);
            }
        }, 1000L));

        // The first page request and the overview request both go out here; handleMessage receives
        // PrivateMessage under 12 and MessageOverView under 0.
        showProgress();
        mPresenter.getPrivateMessage(Message.obtain(this), pageIndex, pageSize);
        mPresenter.getMessageOverView(Message.obtain(MessageActivity.this));
        // gson and requestParams are created here and used only by onClick; requestParams is
        // reused, so each click overwrites its single message_type key.
        gson = new Gson();
        requestParams = new HashMap<>();
        privateAdapter.setListener(new MessagePrivateItemClickListener(this));
    }


    /**
     * 更新总数的变更
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the crowd screen's back result (request 1, result 5) is handled; read_type picks
        // the row: 1 clears likes, 2 comments, 3 onlookers, and 0, the default when the extra is
        // missing, changes nothing.
        if (requestCode == 1 && resultCode == 5) {
            int type = data.getIntExtra("read_type", 0);
            if (type == 1) {
                mFabulousTvNumber.setText(null);
                mFabulousPilelayout.setVisibility(View.GONE);
            } else if (type == 2) {
                mCommentTvNumber.setText(null);
                mCommentPilelayout.setVisibility(View.GONE);
            } else if (type == 3) {
                mWatchTvNumber.setText(null);
                mWatchPilelayout.setVisibility(View.GONE);
            }
        }
        if (requestCode == 2 && resultCode == 6) {
            red_ciycle_tips.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.message_rl_praise, R.id.message_rl_crowd, R.id.message_rl_comment})
    public void onClick(View view) {
        // Each row opens the crowd screen with its type, then posts {"message_type": n} as UTF-8
        // JSON through its own presenter call: praise uses 1 and signReaded2, crowd uses 3 and
        // signReadedNotice, comment uses 2 and markSignRead.
        switch (view.getId()) {
            case R.id.message_rl_praise:
                startCrowdActivity(1);
				/*点击这个button，告诉服务器说需要标出套具消息啦*/
                requestParams.put("message_type", 1);
                String json1 = gson.toJson(requestParams);
                RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json1);
                mPresenter.signReaded2(Message.obtain(this), body1);
                break;
            case R.id.message_rl_crowd:
                startCrowdActivity(3);
                requestParams.put("message_type", 3);
                String json2 = gson.toJson(requestParams);
                RequestBody body2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json2);
                mPresenter.signReadedNotice(Message.obtain(this), body2);
                break;
            case R.id.message_rl_comment:
                startCrowdActivity(2);
                requestParams.put("message_type", 2);
                String json3 = gson.toJson(requestParams);
                RequestBody body3 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json3);
                mPresenter.markSignRead(Message.obtain(this), body3);
                break;
        }
    }

    @Nullable
    @Override
    public MinePresenter createPresenter() {
        // The presenter gets the app component, this activity as the view for replies, and an
        // RxPermissions bound to this activity.
        return new MinePresenter(ResourceUtils.obtainAppComponent(this), this, new RxPermissions(this));
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        if (msg == null) {
            return;
        }
        // Every delivered message first hides the no-network layout; the error case below may show
        // a page again.
        hideNoNetLayout();
        switch (msg.what) {
            case 0://获取3个状态（watch, comment, like)
                MessageOverView status = (MessageOverView) msg.obj;
                if (status != null) {
                    int comment_num = status.getComment_num();
                    List<String> comment_top_avatar = status.getComment_top_avatar();
                    int like_num = status.getLike_num();
                    List<String> like_top_avatar = status.getLike_top_avatar();
                    int watch_num = status.getWatch_num();
                    List<String> watch_top_avatar = status.getWatch_top_avatar();

                    // A zero count leaves the previous text in place rather than writing 0; each
                    // non-empty avatar list is laid out left to right with spacing 30 in its
                    // PileLayout.
                    if (comment_num != 0) {
                        mCommentTvNumber.setText(comment_num + "");
                    }
                    if (comment_top_avatar.size() > 0) {
                        mCommentPilelayout.setRightToLeft(false);
                        mCommentPilelayout.setSpWidth(30);
                        mCommentPilelayout.setUrls(comment_top_avatar);
                    }

                    if (like_num != 0) {
                        mFabulousTvNumber.setText(like_num + "");
                    }
                    if (like_top_avatar.size() > 0) {
                        mFabulousPilelayout.setRightToLeft(false);
                        mFabulousPilelayout.setSpWidth(30);
                        mFabulousPilelayout.setUrls(like_top_avatar);
                    }

                    if (watch_num != 0) {
                        mWatchTvNumber.setText(watch_num + "");
                    }
                    if (watch_top_avatar.size() > 0) {
                        mWatchPilelayout.setRightToLeft(false);
                        mWatchPilelayout.setSpWidth(30);
                        mWatchPilelayout.setUrls(watch_top_avatar);
                    }
                }
                break;
            case 11: {
                MessageEntity messageEntity = (MessageEntity) msg.obj;

                List<MessageEntity.ResultsBean> results = messageEntity.getResults();

                // Avatars come from the first min(size, 3) senders, with "" for a missing URL so
                // positions still match the senders; five results give three entries, two give
                // two.
                if (results != null && results.size() > 0) {
                    hideNoNetLayout();
                    int size = results.size();
                    ArrayList<String> strings = new ArrayList<>();
                    // collects at most three sender avatars
                    if (results.size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            String avatarUrl = results.get(i).getSender().getAvatar_url();
                            if (!TextHelper.isEmpty(avatarUrl)) {
                                strings.add(avatarUrl);
                            } else {
                                strings.add("");
                            }
                        }
                    } else {
                        for (int i = 0; i < size; i++) {
                            String avatarUrl = results.get(i).getSender().getAvatar_url();
                            if (!TextHelper.isEmpty(avatarUrl)) {
                                strings.add(avatarUrl);
                            } else {
                                strings.add("");
                            }
                        }
                    }
                }

                break;
            }
            case 12: {
                // pageIndex advances on every reply while isRefreshing is false, whether or not
                // the reply carries rows, so the next load-more asks for the following page.
                if (!isRefreshing) {
                    pageIndex++;
                }
                PrivateMessage priData = (PrivateMessage) msg.obj;
                if (priData != null) {
                    hideNoNetLayout();
                    // Clears this.results, then refills it from the local results of the same
                    // name, which shadows the field inside this block.
                    this.results.clear();
                    totalPages = priData.getNum_pages();
                    List<PrivateMessage.ResultsBean> results = priData.getResults();
                    this.results.addAll(results);
                    for (int i = 0; i < results.size(); i++) {
                        String image = results.get(i).getDetail_info().getImage();
                        imageUrls.add(image);
                    }
                    list.addAll(results);
                    if (results != null && results.size() > 0) {
                        // isLoadingMore chooses between appending (load-more) and replacing (first
                        // load); it resets, and loadMoreComplete runs, only when the page has
                        // rows.
                        if (isLoadingMore) {
                            privateAdapter.addData(results);
                            isLoadingMore = false;
                        } else {
                            privateAdapter.setNewData(results);
                        }
                        privateAdapter.loadMoreComplete();
                    }
                }


                break;
            }

            case 1000:
                String errMsg = msg.obj + "";
                // An error text containing the no-network string shows the no-network page; any
                // other error shows page-not-found and toasts the raw text.
                if (errMsg.contains(ResourceUtils.getString(this, R.string.ymj_code_nonet))) {
                    showNoNetworkPage();
                } else {
                    showPageNotFound();
                    ToastUtils2.showToast(getApplicationContext(), msg.obj + "");
                }
                break;
            default:
                break;
        }
    }


}
