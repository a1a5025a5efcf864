/*
 * Shows one goal's detail screen: the goal id comes from a nested intent bundle or a link query,
 * FindPresenter loads the detail, and its replies arrive in handleMessage, keyed by message.str.
 * That handler fills the header, the user row, the look icon and the bottom button. A two-tab
 * pager shows the goal's punch-card list and watcher list, with an animated underline, and
 * pull-to-refresh reloads the header and both tabs. Look, cancel-look and punch results change the
 * cached TargetDetailEntity and the result handed back to the caller; the punched flag makes a
 * punch result win. Sharing opens a card dialog for the user's own goal, or otherwise a share
 * board whose ActionListener callbacks build a share object from shareUrl, which the short-link
 * reply fills.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseActivity;
import cn.garnetor.goal.app.refresh.headerview.JDHeaderView;
import cn.garnetor.goal.app.refresh.pulltorefresh.PtrFrameLayout;
import cn.garnetor.goal.app.refresh.pulltorefresh.PtrHandler;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.widght.dialog.BindDialog;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.ShareLinkBean;
import cn.garnetor.goal.mvp.common.model.entity.TargetDetailEntity;
import cn.garnetor.goal.mvp.common.utils.SpanStyles;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.utils.share.ShareHelper;
import cn.garnetor.goal.mvp.common.utils.status.GoalStateHelper;
import cn.garnetor.goal.mvp.common.widget.NoScrollViewPager;
import cn.garnetor.goal.mvp.common.widget.listener.ActionListener;
import cn.garnetor.goal.mvp.common.widget.dilog.LookSuccessDialog;
import cn.garnetor.goal.mvp.common.widget.dilog.share.MyTargetShareFragment;
import cn.garnetor.goal.mvp.common.widget.dilog.share.ShareConfigBean;
import cn.garnetor.goal.mvp.common.widget.dilog.share.TargetSuccessShareView;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.ExpandableCloTextView;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.StatusType;
import cn.garnetor.goal.mvp.common.widget.image.CircleImageView;
import cn.garnetor.goal.mvp.find.presenter.FindPresenter;
import cn.garnetor.goal.mvp.find.ui.fragment.TargetLookUserFragment;
import cn.garnetor.goal.mvp.find.ui.fragment.TargetPunchCardFragment;
import cn.garnetor.goal.mvp.mine.ui.activity.PunchCardActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.UserDetailActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.j;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.http.imageloader.glide.GlideArt;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 *   @desc   : 发现页面目标详情
 */
public class TargetDetailActivity
        extends BaseActivity<FindPresenter>
        implements IView, ActionListener, PtrHandler {

    /**
     * Keys inside the nested bundle stored under EXTRA_GOAL_ID_BUNDLE, which both start helpers
     * write and onCreate reads back.
     */
    private static final String EXTRA_GOAL_ID = "TargetDetailActivity_goal_id";
    private static final String EXTRA_GOAL_ID_BUNDLE = "TargetDetailActivity_goal_id_bundle";
    private static final String EXTRA_POSITION = "RecommendReason_article_position";


    /**
     * Id sent with every presenter request and given to both tab fragments; it stays null if
     * neither the bundle nor the link supplies one.
     */
    String goal_id;
    @BindView(R.id.ymj_title)
    Toolbar mToolbarTitle;


    //头部内容
    @BindView(R.id.detail_civ_head)
    CircleImageView titleUserheadIv;

    @BindView(R.id.toolbar_detail_title)
    TextView mTitleName;

    //内容
    @BindView(R.id.civ_user_header)
    CircleImageView userheadIv;
    @BindView(R.id.ll_toolbar_title)
    RelativeLayout mLL_Title;
    @BindView(R.id.tv_toolbar_title)
    TextView mLL_TitleName;
    @BindView(R.id.find_use_nick)
    TextView mNick;
    @BindView(R.id.find_use_daka_days)
    TextView mTarget_days;
    @BindView(R.id.find_use_state)
    TextView mTarget_start;
    @BindView(R.id.tv_user_lase_time)
    TextView mTarget_time;
    @BindView(R.id.tv_target_head_content)
    TextView mHead_content;
    @BindView(R.id.tv_target_head_times)
    TextView mHead_times;
    @BindView(R.id.tv_target_head_day)
    TextView mHead_days;
    @BindView(R.id.tv_target_head_holidays)
    TextView mHead_holidays;
    @BindView(R.id.tv_target_head_money)
    TextView mHead_money;
    @BindView(R.id.title_line)
    View mTitleLine;
    @BindView(R.id.punch_card_detail_tv_comment)
    TextView mTvComment;
    @BindView(R.id.punch_card_detail_tv_zan)
    TextView mTvZan;


    @BindView(R.id.punch_card_detail_view_underline)
    View mViewUnderLine;//underline
    @BindView(R.id.detail_viewpager)
    NoScrollViewPager mDetailViewpager;

    //头部
    @BindView(R.id.tv_zhankai_detail)
    TextView mZhankai;
    @BindView(R.id.tv_expanded_clo)
    ExpandableCloTextView expandableColTextView;
    @BindView(R.id.rl_expand_detail)
    RelativeLayout mRl_expand_detail;
    @BindView(R.id.rl_pup_select)
    RelativeLayout mRl_look;
    @BindView(R.id.iv_pup_select)
    ImageView miv_pup_select;
    @BindView(R.id.iv_pup_selectlook)
    ImageView miv_pup_selectlook;
    @BindView(R.id.iv_toolbar_selectlook)
    ImageView miv_pup_selectlook_head;
    @BindView(R.id.target_detail_title)
    LinearLayout mTitleView;
    @BindView(R.id.punch_card_detail_refresh_header)
    JDHeaderView mRefreshHeader;

    @BindView(R.id.tv_target_button)
    TextView mButton;// 底button


    /**
     * Tab flags for the underline: the comment tab (page 0) starts selected, and each click
     * handler acts only when the other flag is set.
     */
    private boolean zanSelected = false;
    private boolean commentSelected = true;
    /**
     * targetUnderlineX holds the translationX offset reached on the second tab, so switching back
     * can animate from it to 0.
     */
    private float underlineX;
    private float targetUnderlineX;

    ArrayList<String> pageTitles = new ArrayList<>();

    TargetDetailPagerAdapter pagerAdapter;
    private List<Fragment> fragments;

    TargetPunchCardFragment punchCardFragment;
    TargetLookUserFragment lookUserFragment;

    Context mContext;
    LookSuccessDialog mDialog;
    private TargetDetailEntity mResultData;
    /**
     * Row of the goal in the caller's list, or -1 when opened without one; the list row is only
     * updated from a child result when this is not -1.
     */
    private int position = -1;

    /**
     * Share fields default to empty; shareUrl is only set by the short_link reply, so sharing
     * through the board fails with a toast until that reply arrives.
     */
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareDescription = "";
    private String shareIconUrl = "";
    public static final String GOAL_ID_KEY ="goal_id";


    /**
     * Returns null after a failure toast when shareUrl is empty; otherwise builds the object from
     * the URL, title and icon, and uses the title as the description when the description is
     * empty.
     */
    private j createShareMedia(){
        if (TextHelper.isEmpty(shareUrl)){
            ToastUtils2.showToast(this,ResourceUtils.getString(this,R.string.ymj_share_link_failure));
            return null;
        }
        j canshu = new j(shareUrl);
        canshu.setTitle(shareTitle);
        if (TextHelper.isEmpty(shareDescription)){
            canshu.setDescription(shareTitle);
        }else{
            canshu.setDescription(shareDescription);
        }
        canshu.setThumb(new UMImage(this, shareIconUrl));
        return canshu;
    }
    /**
     * Each share-board callback below builds the share object and passes it to a different
     * ShareHelper share method, stopping silently when createShareMedia returned null.
     */
    @Override
    public void onConfirm() {
        j web = createShareMedia();
        if (web==null){
            return;
        }
        ShareHelper.getInstance().shareToQQ(web);
    }

    @Override
    public void onFinish() {
        Log.i(TAG, "shareWechat: shareTitle：" + shareTitle + "；shareDescribe：" + shareDescription + "；shareURL：" + shareUrl);
        j web = createShareMedia();
        if (web==null){
            return;
        }
        ShareHelper.getInstance().shareToWeixin(web);
    }

    @Override
    public void onStart2() {
        j web = createShareMedia();
        if (web==null){
            return;
        }
        ShareHelper.getInstance().shareToWeixinCircle(web);
    }

    @Override
    public void onDismiss() {
        j web = createShareMedia();
        if (web==null){
            return;
        }
        ShareHelper.getInstance().shareToSina(web);
    }

    @Override
    public void onSkip() {
        j web = createShareMedia();
        if (web==null){
            return;
        }
        ShareHelper.getInstance().shareToQzone(web);
    }

    /**
     * Nothing is done for this callback.
     */
    @Override
    public void onCancel2() {

    }

    private RxPermissions rxPermissions;
    /**
     * Value returned to the caller under "qinmidu"; -1 until a detail load or a child result
     * supplies one.
     */
    int level = -1;

    /**
     * The goal id and position are read before the base onCreate call, so both are already set for
     * anything that call triggers.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            Bundle bundle = getIntent().getBundleExtra(EXTRA_GOAL_ID_BUNDLE);
            if (bundle != null) {
                goal_id = bundle.getString(EXTRA_GOAL_ID);
                position = bundle.getInt(EXTRA_POSITION, -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A link's goal_id query replaces the bundle id; if the link has no such parameter,
        // getQueryParameter gives null and goal_id becomes null.
        try {
            //从链接打开时取链接里的目标id
            Uri data = getIntent().getData();
            if (data != null) {
                goal_id = data.getQueryParameter("goal_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public FindPresenter createPresenter() {
        return new FindPresenter(ResourceUtils.obtainAppComponent(this), getApplicationContext(),rxPermissions);
    }

    /**
     * onRetryLoad starts the detail request before the pager is built; the views hidden here are
     * not used on this screen.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        layoutNoNetBelowStatusBar();
        onRetryLoad();
        if (mToolbarTitle != null){
            mToolbarTitle.setVisibility(View.GONE);
        }
        if (mTitleLine != null){
            mTitleLine.setVisibility(View.GONE);
        }
        if (miv_pup_select != null){
            miv_pup_select.setVisibility(View.GONE);
        }
        if (miv_pup_selectlook != null){
            miv_pup_selectlook.setVisibility(View.VISIBLE);
        }
        initViewPager();
    }

    @Override
    protected void onRetryLoad() {
        // The progress view shows only while no detail has arrived yet, so a later reload such as
        // pull-to-refresh keeps the current content on screen.
        if (mResultData==null){
            showProgress();
        }
        // Without a presenter or a goal id no request is sent and only an error toast appears.
        if (mPresenter==null||goal_id==null){
            showMessage(ResourceUtils.getString(mContext, R.string.ymj_err_try));
        }else {
        mPresenter.loadTargetDetail(Message.obtain(TargetDetailActivity.this), goal_id);
        }
    }

    /**
     * Copy and save buttons are hidden, and this activity is passed as the listener, so a board
     * choice lands in onConfirm, onFinish, onStart2, onDismiss or onSkip.
     */
    private void showOtherShareDialog(){
        ShareHelper.getInstance().setShowCopyButton(false).setShowSaveButton(false).showShareBoardWithActivity(this,this);

    }

    /**
     * Builds the card for the user's own goal: status 1 opens TargetSuccessShareView and any other
     * status opens MyTargetShareFragment.
     */
    private void showMyTargetShare() {
        int status = mResultData.getStatus();

        //进行目标卡片分享的配置
        ShareConfigBean shareConfigBean = new ShareConfigBean();
        // An empty title falls back to the goal's describe text.
        if (TextHelper.isEmpty(mResultData.getTitle())){
            shareConfigBean.setTitle(mResultData.getDescribe());
        }else {
            shareConfigBean.setTitle(mResultData.getTitle());
        }
        shareConfigBean.setChallenge(mResultData.getTotal_amount());
        shareConfigBean.setUrl(mResultData.getShare_url());
        ShareConfigBean.MakeTargetBean targetBean = new ShareConfigBean.MakeTargetBean();
        // Integer.parseInt throws NumberFormatException if any of these three strings is not a
        // plain integer, and nothing here catches it.
        targetBean.setDays(Integer.parseInt(mResultData.getCommnets()));
        targetBean.setProgress(Integer.parseInt(mResultData.getLikes()));
        targetBean.setType(Integer.parseInt(mResultData.getWatcher_count()));
        targetBean.setLevel(mResultData.getSigned_days());
        shareConfigBean.setMakeTarget(targetBean);
        if (status == 1) {
            TargetSuccessShareView.newInstance(shareConfigBean).showShareDialog(getSupportFragmentManager());
        } else {
            MyTargetShareFragment.newInstance(shareConfigBean).showShareDialog(getSupportFragmentManager());
        }
    }


    /**
     * Opens the screen without a list position, so position stays -1 and the child-result update
     * to the list is skipped.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TargetDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_GOAL_ID, id);
        intent.putExtra(EXTRA_GOAL_ID_BUNDLE, bundle);
        context.startActivity(intent);
    }

    private void initViewPager() {
        mRefreshHeader.setPtrHandler(this);
        fragments = new ArrayList<>();
        pageTitles = new ArrayList<>();
        pageTitles.add(ResourceUtils.getString(mContext, R.string.ymj_target_daka_count));
        pageTitles.add(ResourceUtils.getString(mContext, R.string.ymj_target_look_count));


        // Fragment order must match pageTitles: index 0 is the punch-card tab and index 1 the
        // look-user tab, which the tab clicks select by number.
        punchCardFragment = TargetPunchCardFragment.newInstance(goal_id);
        punchCardFragment.setCallback(new TargetDetailPunchCardListener(this));
        fragments.add(punchCardFragment);
        lookUserFragment = TargetLookUserFragment.newInstance(goal_id);
        lookUserFragment.setCountListener(new LookCountUpdater(this));
        fragments.add(lookUserFragment);
        // Uses the activity's own fragment manager; the adapter reads its pages from the fragments
        // field.
        pagerAdapter = new TargetDetailPagerAdapter(getSupportFragmentManager(), pageTitles, fragments);

        mDetailViewpager.setAdapter(pagerAdapter);

        initScrollView();
    }

    /**
     * Collapse changes of the app bar go to a TitleOffsetListener that holds this activity.
     */
    private void initScrollView() {
        boolean isFirst[] = new boolean[1];
        isFirst[0] = true;
        mAppBarLayout.addOnOffsetChangedListener(new TitleOffsetListener(TargetDetailActivity.this));
    }

    /**
     * Set once the goal is punched here: the punch result then stays the screen's result.
     */
    private boolean punched;

    /**
     * Sets the result the caller reads: list position, is_attention (1 watched, 2 not), and
     * qinmidu from level. Once punched is set this does nothing, so the punch result from
     * onActivityResult is kept.
     */
    private void setResultData(int position, int is_attention) {
        if (punched) return;
        Intent intent = new Intent();
        intent.putExtra("position", position);//文章在列表的位置
        intent.putExtra("is_attention", is_attention);//关注状态：1 已关注，2 未关注
        intent.putExtra("qinmidu",level);
        setResult(RESULT_OK, intent);
    }

    /**
     * Handles two returns: a punch-card screen, which must match RESULT_PUNCH_CARD as both request
     * and result code, and request code 10234 with RESULT_OK, which carries a new watch state and
     * level.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //打卡界面返回打卡信息
        if (requestCode == PunchCardActivity.RESULT_PUNCH_CARD
                && resultCode == PunchCardActivity.RESULT_PUNCH_CARD) {
            // The punch list reloads from page 1 whenever a punch returns, even if no data intent
            // came back.
            if (punchCardFragment != null) {
                punchCardFragment.setData(1);
            }
            // The detail is reloaded, and the goal is also marked signed locally so the button
            // changes at once instead of waiting for the reply.
            if (data != null) {
                onRetryLoad();
                String goal = data.getStringExtra("goalid");
                if (!TextHelper.isEmpty(goal)){
                    mResultData.setToday_is_sign(true);
                    updateButton(true,true,false,1);

                    if (requestCode == PunchCardActivity.RESULT_PUNCH_CARD) {
                        // The punch result replaces any earlier watch result, and punched stops
                        // later setResultData calls from overwriting it.
                        Intent intent = new Intent();
                        intent.putExtra("goalid",goal_id);
                        setResult(PunchCardActivity.RESULT_PUNCH_CARD, intent);
                        punched = true;
                    }

                }
            }
        }else if (resultCode == RESULT_OK &&requestCode == 10234){
            // is_attention defaults to 0, which means nothing is changed; 1 sets watched and 2
            // sets not watched, and each updates the icon, the button and the caller's result.
            int is_attention = data.getIntExtra("is_attention",0);
            level = data.getIntExtra("qinmidu",-1);
            if (this.position != -1&&is_attention!=0){
                if (is_attention==1){
                    try {
                        mResultData.setIs_attention(true);
                        updateLookState(GoalStateHelper.resolveAltStatus(false,true,1));
                        updateButton(false,false,true,1);
                        setResultData(this.position, 1);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    try {
                        mResultData.setIs_attention(false);
                        updateLookState(GoalStateHelper.resolveAltStatus(false,false,1));
                        updateButton(false,false,false,1);
                        setResultData(this.position, 2);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        // Every result, whichever branch ran, is also passed to UMShareAPI.
        UMShareAPI.get(TargetDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps only the input colour's alpha scaled by the factor and fixes RGB at 0x00, 0x80, 0x00;
     * for example alpha 255 with factor 0.5 gives (int)127.5 = 127.
     */
    public int getAlphaColor(int color, float alpha) {
        return Color.argb((int) (Color.alpha(color) * alpha)
                , 0x00, 0x80, 0x00);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Presenter replies are dispatched by message.str; an unknown key is ignored.
        switch (message.str) {
            case "target_detail_head_success":
                hideNoNetLayout();
                if (mRefreshHeader.isRefreshing()) {
                    mRefreshHeader.refreshComplete();
                }
                // Caches the entity that the click handlers, sharing and later state changes read
                // from; level is refreshed from it.
                mResultData = (TargetDetailEntity) message.obj;
                if (mResultData!=null){
                    level = mResultData.getLevel();
                }
                updateTitle(true);
                // resolveAltStatus picks the look-icon state (0 to 3, see updateLookState) and
                // resolveStatus, inside updateButton, picks the bottom-button case.
                updateLookState(GoalStateHelper.resolveAltStatus(mResultData.isIs_self(),mResultData.isIs_attention(),mResultData.getStatus()));
                fillUser(mResultData);
                fillHeader(mResultData);

                updateButton(mResultData.isToday_is_sign(),mResultData.isIs_self(),mResultData.isIs_attention(),mResultData.getStatus());

                break;
            // After a successful look, the watcher list reloads from page 1, the look-success
            // dialog opens, and the local state is set to watched with status 1.
            case "target_detail_look_success":
                hideLoading();
                if(lookUserFragment!=null){
                    lookUserFragment.setData(1);
                }

                showLookSuccessDialog();
                mResultData.setIs_attention(true);
                updateLookState(GoalStateHelper.resolveAltStatus(false,true,1));
                updateButton(false,false,true,1);

                setResultData(position, 1);

                break;
            // After a cancel-look succeeds, the watcher list reloads and the local state becomes
            // not watched; the caller's result gets is_attention 2.
            case "target_detail_cancel_look_success":
                hideLoading();
                if(lookUserFragment!=null){
                    lookUserFragment.setData(1);
                }

                mResultData.setIs_attention(false);
                updateLookState(GoalStateHelper.resolveAltStatus(false,false,1));
                updateButton(false,false,false,1);
                setResultData(position, 2);


                break;
            // Stops any pull-to-refresh, then shows the no-network page when the error text
            // contains the no-net code string, or otherwise the not-found page plus the error
            // toast.
            case "FIND_COMMEND_LIST_FAILED":
                if (mRefreshHeader.isRefreshing()) {
                    mRefreshHeader.refreshComplete();
                }

                if ((message.obj+"").contains(ResourceUtils.getString(mContext,R.string.ymj_code_nonet))){
                    showNoNetworkPage();
                }else {
                    showPageNotFound();
                    ToastUtils2.showToast(this.getApplicationContext(), message.obj + "");
                }


                break;
            // Stores the short link as the share URL; until it arrives, shareUrl stays empty and
            // board sharing shows the failure toast.
            case "short_link":
                hideLoading();
                ShareLinkBean mShareLink = (ShareLinkBean) message.obj;
                if (mShareLink != null) {
                    shareUrl = mShareLink.getLink();
                }

                break;
        }
    }

    @Override
    public void showLoading() {

        try {
            LoadingDialog.getInstance().show(this, getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }
    @Override
    public void hideLoading() {

        try {
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils2.showToast(mContext, message);
    }

    /**
     * Cancelling a look always goes through this confirmation; the positive button carries the
     * "no" string and the negative button the "yes" string.
     */
    private void showCancelLookDialog() {
        String titleString = ResourceUtils.getString(mContext, R.string.ymj_dilog_cancellook_title);
        String contentString = ResourceUtils.getString(mContext, R.string.ymj_dilog_cancellook_content);
        BindDialog.Builder builder = new BindDialog.Builder(TargetDetailActivity.this);
        builder.setTitle(titleString);
        builder.setContent(contentString);
        builder.setPositiveButton2(ResourceUtils.getString(mContext, R.string.ymj_dilog_cancellook_no), new DismissBcDialogClickListener(this));
        builder.setNegativeButton2(ResourceUtils.getString(mContext, R.string.ymj_dilog_cancellook_yes), new ConfirmRequestDialogClickListener(this));
        cancelLookDialog = builder.create();
        cancelLookDialog.show();
    }

    /**
     * Starts the screen from a fragment, so onActivityResult of that fragment gets the result set
     * through setResultData.
     */
    public static void startForResult(Context context, Fragment fragment, String id, int requestCode, int pos) {
        Intent intent = new Intent(context, TargetDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_GOAL_ID, id);
        bundle.putInt(EXTRA_POSITION, pos);
        intent.putExtra(EXTRA_GOAL_ID_BUNDLE, bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * A single handler serves all listed views, switching on the clicked id.
     */
    @OnClick({R.id.tv_zhankai_detail,
            R.id.iv_toolbar_selectlook,
            R.id.rl_pup_select,
            R.id.detail_toolbar_back,
            R.id.civ_user_header,
            R.id.detail_civ_head,
            R.id.rl_civ_user_header,
            R.id.tv_target_button,
            R.id.toolbar_detail_right,
            R.id.punch_card_detail_tv_comment,
            R.id.punch_card_detail_tv_zan
    })
    void onClick(View view) {
        switch (view.getId()) {
            // The toolbar back button sets the current watch state as the result before finishing,
            // just like the hardware back key in onKeyDown.
            case R.id.detail_toolbar_back:
                if (mResultData != null) {
                    setResultData(this.position,mResultData.isIs_attention()?1:2);
                }
                finish();
                break;
            case R.id.toolbar_detail_right:
                // On Android M and later, sharing opens from onRequestPermissionsResult after the
                // request (code 123) returns; older versions open it directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ActivityCompat.requestPermissions(this, ShareHelper.PERMISSIONS, 123);
                } else {
                    onShareClick();
                }
                break;
            case R.id.tv_target_button:
                // Only button states 1 (punch), 4 (share), 5 (look) and 6 (cancel look) act; other
                // states do nothing, and updateButton makes most of them unclickable.
                int buttonState = GoalStateHelper.resolveStatus(mResultData.isToday_is_sign(), mResultData.isIs_self(), mResultData.isIs_attention(), mResultData.getStatus());
                switch (buttonState) {
                    case 1:
                        PunchCardActivity.startWithType(mContext, 2, goal_id);
                        break;
                    case 4:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ActivityCompat.requestPermissions(this, ShareHelper.PERMISSIONS, 123);
                        } else {
                            onShareClick();
                        }
                        break;
                    case 5:
                        requestLook();

                        break;
                    case 6:
                        requestCancelLook();

                        break;
                }
                break;

            case R.id.tv_zhankai_detail:
                try {
                // getModel decides which way the description toggles: false switches it to
                // STATUS_EXPAND, true to STATUS_CONTRACT, and the label string is swapped to
                // match.
                if (!expandableColTextView.getModel()) {
                    expandableColTextView.setCurrStatus(StatusType.STATUS_EXPAND);
                    mZhankai.setText(ResourceUtils.getString(mContext, R.string.ymj_fragmnet_find_look_zhankai));

                } else {
                    expandableColTextView.setCurrStatus(StatusType.STATUS_CONTRACT);
                    mZhankai.setText(ResourceUtils.getString(mContext, R.string.ymj_fragmnet_find_look_shouqi));
                }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.civ_user_header:
            case R.id.detail_civ_head:
            case R.id.rl_civ_user_header:
                // Both avatars and their container open the author's profile once user data has
                // loaded.
                if (mResultData!=null&&mResultData.getUser()!=null){
                    UserDetailActivity.start(mContext, mResultData.getUser().getUser_id() + "");
                }
                break;
            case R.id.rl_pup_select:
            case R.id.iv_toolbar_selectlook:
                if (mResultData!=null){
                    // Look state 1 sends a look request and 2 asks to cancel; states 0 and 3
                    // ignore the click.
                    int lookState = GoalStateHelper.resolveAltStatus(mResultData.isIs_self(),mResultData.isIs_attention(),mResultData.getStatus());
                    switch (lookState) {
                        case 1:
                            requestLook();
                            break;
                        case 2:
                            requestCancelLook();
                            break;
                    }
                }

                break;
            case R.id.punch_card_detail_tv_zan:
                if (commentSelected) {
                    mTvZan.setTextColor(ResourceUtils.getColor(this, R.color.ymj_me_414141));
                    mTvComment.setTextColor(ResourceUtils.getColor(this, R.color.ymj_me_959495));
                    commentSelected = false;
                    zanSelected = true;
                    // 切换到第二个Fragment页面
                    mDetailViewpager.setCurrentItem(1);
                    // Centres the underline under the second tab relative to its own left edge;
                    // both branches reduce to zanLeft + (zanWidth - underlineWidth) / 2 -
                    // underlineX. For example, left 100 and width 40 with tab left 300 and width
                    // 80 give 300 + 20 - 100 = 220.
                    int underlineWidth = mViewUnderLine.getWidth();
                    underlineX = mViewUnderLine.getLeft();
                    int zanWidth = mTvZan.getWidth();
                    int zanLeft = mTvZan.getLeft();
                    if (zanWidth > underlineWidth) {
                        targetUnderlineX = zanLeft + ((float) (zanWidth - underlineWidth)) / 2 - underlineX;
                    } else {
                        targetUnderlineX = zanLeft - ((float) (underlineWidth - zanWidth)) / 2 - underlineX;
                    }
                    // The animation always starts at 0, since the comment tab returns the
                    // underline to translation 0.
                    animateUnderline(mViewUnderLine, 0, targetUnderlineX, 500);
                }
                break;

            case R.id.punch_card_detail_tv_comment:
                if (zanSelected) {
                    mTvComment.setTextColor(ResourceUtils.getColor(this, R.color.ymj_me_414141));
                    mTvZan.setTextColor(ResourceUtils.getColor(this, R.color.ymj_me_959495));
                    commentSelected = true;
                    zanSelected = false;

                    // 切换到第一个Fragment页面
                    mDetailViewpager.setCurrentItem(0);
                    // Animates from the stored offset back to 0, the underline's position in the
                    // layout.
                    animateUnderline(mViewUnderLine, targetUnderlineX, 0, 500);
                }
                break;

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(TargetDetailActivity.this).release();
    }



    /**
     * Back sets the current watch state as the result and then finishes, the same as the toolbar
     * back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if (mResultData != null) {
                setResultData(this.position,mResultData.isIs_attention()?1:2);
            }
            finish();
            return true;
        }else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * Sharing opens after every permission result, for any request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onShareClick();
    }

    private void showLookSuccessDialog() {
        LookSuccessDialog.Builder builder = new LookSuccessDialog.Builder(mContext);
        builder.setPositiveListener(new RulesDialogClickListener(this));
        builder.setNegativeListener(new DismissDialogClickListener(this));
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * The loading dialog shown here is closed by hideLoading in the look-success case of
     * handleMessage.
     */
    private void requestLook() {
        if (mPresenter != null && goal_id != null) {
            showLoading();
            mPresenter.requestGoLook(Message.obtain(TargetDetailActivity.this), goal_id);
        }
    }


    BindDialog cancelLookDialog;
    /**
     * 取消关注请求
     */
    private void requestCancelLook() {
        // No request goes out here; the confirmation dialog's buttons decide.
        showCancelLookDialog();
    }
    /**
     * Animates translationX between the two offsets over `time` milliseconds; the attached
     * listeners receive the tag, offsets and view.
     */
    public void animateUnderline(View underlineView, float startX, float targetX, int time) {
        Log.i(TAG, "TranslateAnimation: fromX:" + startX + "toX:" + targetX);
        ObjectAnimator btnAnimator =
                ObjectAnimator.ofFloat(underlineView, "translationX", startX, targetX);
        btnAnimator.setDuration(time);
        btnAnimator.addUpdateListener(new AnimationUpdateLogListener(TAG, startX, targetX));
        btnAnimator.addListener(new AnimationLogListener(TAG, underlineView));
        btnAnimator.start();
    }

    /**
     * Reloads the header and both tabs from page 1; the refresh indicator stops in the header
     * success or failure case of handleMessage.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        onRetryLoad();
        if (punchCardFragment!=null){
            punchCardFragment.setData(1);
        }
        if (lookUserFragment!=null){
            lookUserFragment.setData(1);
        }

    }

    @Override
    public void onRetry() {

    }

    public static int PUNCH_CARD_REQUEST_CODE = 0x02;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_target_detail;
    }


    /**
     * Page count comes from titles, while getItem reads the activity's fragments field, so both
     * lists must have the same length and order.
     */
    class TargetDetailPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;

        public TargetDetailPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
            super(fm);
            this.titles = titles;
        }
        @Override
        public int getCount() {
            return titles.size();
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


    @BindView(R.id.abr_aapbae)
    AppBarLayout mAppBarLayout;
    /**
     * With needStart true, sets the main title to the own-goal or other-user string; otherwise
     * sets the other title view to the author's nickname, or to the other-user string when there
     * is no nickname.
     */
    final void updateTitle(boolean needStart) {
        //标题更新
                if (needStart){
                    if (mResultData!=null&& mResultData.isIs_self()){

                        mTitleName.setText(ResourceUtils.getString(mContext, R.string.ymj_taget_title_my));
                    }else {
                        mTitleName.setText(ResourceUtils.getString(mContext, R.string.ymj_taget_title_user));

                    }
                }else {
                    if (mResultData!=null&& mResultData.getUser()!=null&& mResultData.getUser().getNickname()!=null){
                        mLL_TitleName.setText(""+mResultData.getUser().getNickname());
                    }else {
                        mLL_TitleName.setText(ResourceUtils.getString(mContext, R.string.ymj_taget_title_user));

                    }
                }

    }

    /**
     * 围观状态：0 隐藏，1 未围观，2 已围观，3 已围观且不可点击
     */
    private void updateLookState(int lookState) {
        // Cases 1 and 2 differ only in the icon shown; case 3 shows the watched icon and also
        // turns clicks off on both views.
        switch (lookState) {
            case 0:
                mRl_look.setVisibility(View.INVISIBLE);
                miv_pup_selectlook_head.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mRl_look.setVisibility(View.VISIBLE);
                miv_pup_selectlook_head.setVisibility(View.VISIBLE);
                miv_pup_selectlook.setImageDrawable(ResourceUtils.getDrawable(mContext, R.drawable.ic_no_onlookers));
                miv_pup_selectlook_head.setImageDrawable(ResourceUtils.getDrawable(mContext, R.drawable.ic_no_onlookers));
                break;
            case 2:
                mRl_look.setVisibility(View.VISIBLE);
                miv_pup_selectlook_head.setVisibility(View.VISIBLE);
                miv_pup_selectlook.setImageDrawable(ResourceUtils.getDrawable(mContext, R.drawable.ic_onlookers));
                miv_pup_selectlook_head.setImageDrawable(ResourceUtils.getDrawable(mContext, R.drawable.ic_onlookers));
                break;
            case 3:
                mRl_look.setVisibility(View.VISIBLE);
                mRl_look.setClickable(false);
                miv_pup_selectlook_head.setVisibility(View.VISIBLE);
                miv_pup_selectlook_head.setClickable(false);
                miv_pup_selectlook.setImageDrawable(ResourceUtils.getDrawable(mContext, R.drawable.ic_onlookers));
                miv_pup_selectlook_head.setImageDrawable(ResourceUtils.getDrawable(mContext, R.drawable.ic_onlookers));
                break;
        }
    }

    private void setButtonEnabledStyle() {
        mButton.setClickable(true);
        mButton.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_white));
        mButton.setBackground(ResourceUtils.getDrawable(mContext, R.drawable.select_0_0091ff));
    }

    private void setButtonDisabledStyle() {
        mButton.setClickable(false);
        mButton.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_f41));
        mButton.setBackgroundColor(ResourceUtils.getColor(mContext, R.color.ymj_white));
    }

    /**
     * Maps the resolveStatus code to the label and style; the default case leaves the text empty,
     * which hides the button.
     */
    private void updateButton(boolean todayIsSign, boolean isSelf, boolean isAttention, int status) {
        String buttonText;
        switch (GoalStateHelper.resolveStatus(todayIsSign, isSelf, isAttention, status)) {
            case 1:
                buttonText = ResourceUtils.getString(mContext, R.string.ymj_target_button_1);
                setButtonEnabledStyle();
                mButton.setText(buttonText);
                break;
            case 2:
                buttonText = ResourceUtils.getString(mContext, R.string.ymj_target_button_2);
                setButtonDisabledStyle();
                mButton.setText(buttonText);
                break;
            case 3:
                buttonText = ResourceUtils.getString(mContext, R.string.ymj_target_button_3);
                setButtonDisabledStyle();
                mButton.setText(buttonText);
                break;
            case 4:
                buttonText = ResourceUtils.getString(mContext, R.string.ymj_target_button_4);
                setButtonEnabledStyle();
                mButton.setText(buttonText);
                break;
            case 5:
                buttonText = ResourceUtils.getString(mContext, R.string.ymj_target_button_5);
                setButtonEnabledStyle();
                mButton.setText(buttonText);
                break;
            // Stays clickable so cancel-look can run, but uses the same colours as the disabled
            // style.
            case 6:
                buttonText = ResourceUtils.getString(mContext, R.string.ymj_target_button_6);
                mButton.setClickable(true);
                mButton.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_f41));
                mButton.setBackgroundColor(ResourceUtils.getColor(mContext, R.color.ymj_white));
                mButton.setText(buttonText);
                break;
            case 7:
                buttonText = ResourceUtils.getString(mContext, R.string.ymj_target_button_7);
                setButtonDisabledStyle();
                mButton.setText(buttonText);
                break;
            // Cases 8 and 9 build two lines: a heading at 18dp in dark grey, then the detail text
            // at 13dp in lighter grey; the button is disabled for both.
            case 8:
                buttonText = String.format(ResourceUtils.getString(mContext, R.string.ymj_target_button_81),
                        mResultData.getWatcher_count(), mResultData.getTotal_amount());
                SpanStyles.create()
                        .appendSizedColored(ResourceUtils.getString(mContext, R.string.ymj_target_button_8),
                                ResourceUtils.dp2px(mContext, 18.0F),
                                ResourceUtils.getColor(mContext, R.color.ymj_me_414141))
                        .appendSizedColored("\n" + buttonText, ResourceUtils.dp2px(mContext, 13.0F),
                                ResourceUtils.getColor(mContext, R.color.ymj_detail_666666))
                        .applyAsText(mButton);
                setButtonDisabledStyle();
                break;
            case 9:
                // Shows the total and the user's own amount only when level is non-zero and
                // my_amount is non-null and not "0"; for example level 2 and "30" use the amount
                // format, and level 0 uses the fallback string.
                if (mResultData.getLevel() != 0 && mResultData.getMy_amount() != null
                        && !mResultData.getMy_amount().equals("0")) {
                    buttonText = String.format(ResourceUtils.getString(mContext, R.string.ymj_target_button_82),
                            mResultData.getTotal_amount(), mResultData.getMy_amount());
                } else {
                    buttonText = ResourceUtils.getString(mContext, R.string.ymj_target_button_83);
                }
                SpanStyles.create()
                        .appendSizedColored(ResourceUtils.getString(mContext, R.string.ymj_target_button_8),
                                ResourceUtils.dp2px(mContext, 18.0F),
                                ResourceUtils.getColor(mContext, R.color.ymj_me_414141))
                        .appendSizedColored("\n" + buttonText, ResourceUtils.dp2px(mContext, 13.0F),
                                ResourceUtils.getColor(mContext, R.color.ymj_detail_666666))
                        .applyAsText(mButton);
                setButtonDisabledStyle();
                break;
            default:
                buttonText = "";
                break;
        }
        // Every case from 1 to 9 sets non-empty text, so only an unknown code hides the button.
        if (TextHelper.isEmpty(buttonText)) {
            mButton.setVisibility(View.GONE);
        } else {
            mButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the goal header, starts the short-link request for sharing, and copies title, icon and
     * description into the share fields.
     */
    private void fillHeader(TargetDetailEntity resultData) {
        mHead_content.setText(""+resultData.getTitle());
        // Dashes in both dates become dots, and the dates are joined with " - "; a null date would
        // throw here.
        mHead_times.setText(resultData.getStart_date().replaceAll("-", ".")+" - "+resultData.getEnd_date().replaceAll("-", "."));
        String days = ResourceUtils.getString(mContext, R.string.ymj_find_head_days);
        // Shows signed days against total days; both are turned into strings before formatting.
        mHead_days.setText(String.format(days, ""+resultData.getSigned_days(), ""+resultData.getDays()));
        String holidays = ResourceUtils.getString(mContext, R.string.ymj_find_head_holidays);
        mHead_holidays.setText(String.format(holidays, resultData.getRemaining_holidays(),resultData.getHolidays()));

        mHead_money.setText(ResourceUtils.getString(mContext, R.string.ymj_rmb)+resultData.getTotal_amount());

        requestShortLink(resultData.getShare_url());
        shareTitle = resultData.getTitle();
        shareIconUrl = resultData.getIcon_url();
        shareDescription = resultData.getDescribe();
        // An empty description hides the whole detail row; otherwise the text gets the detail
        // label in front.
        if (TextHelper.isEmpty(resultData.getDescribe())){
            mRl_expand_detail.setVisibility(View.GONE);
        }else {
            mRl_expand_detail.setVisibility(View.VISIBLE);

            expandableColTextView.setCloseInNewLine(true);
            //展示“”详情“后 在form一个可收起的 TextView
            expandableColTextView.setContent(ResourceUtils.getString(mContext, R.string.ymj_target_head_detail) + resultData.getDescribe());
            expandableColTextView.setNeedAlwaysShowRight(false);
            // The expand label shows only when the text can expand, and its string follows the
            // current getModel mode.
            if (expandableColTextView.getCanExpand()) {
                mZhankai.setVisibility(View.VISIBLE);
                if (expandableColTextView.getModel()) {
                    mZhankai.setText(ResourceUtils.getString(mContext, R.string.ymj_fragmnet_find_look_zhankai));
                } else {
                    mZhankai.setText(ResourceUtils.getString(mContext, R.string.ymj_fragmnet_find_look_shouqi));
                }
            } else {
                mZhankai.setVisibility(View.GONE);
            }
        }

    }

    /**
     * A null avatar URL is turned into "", so Glide shows the default head drawable for both
     * avatar views.
     */
    private void fillUser(TargetDetailEntity resultData) {
        GlideArt.with(mContext).load(resultData.getUser().getAvatar_url() == null ? "" : resultData.getUser().getAvatar_url()).placeholder(R.drawable.head_default).error(R.drawable.head_default).into(userheadIv);
        GlideArt.with(mContext).load(resultData.getUser().getAvatar_url() == null ? "" : resultData.getUser().getAvatar_url()).placeholder(R.drawable.head_default).error(R.drawable.head_default).into(titleUserheadIv);
        mNick.setText(""+resultData.getUser().getNickname());
        // Status 2 and 3 show a finished or failed state in grey using the finish-days format; any
        // other status shows the in-progress colour and the days format.
        if (resultData.getStatus() == 2) {
            mTarget_start.setText(ResourceUtils.getString(mContext, R.string.ymj_find_recommond_state_finish));
            mTarget_start.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_f959495));
            String subj = ResourceUtils.getString(mContext, R.string.ymj_find_recommond_finish_days);
            mTarget_days.setText(String.format(subj, resultData.getSigned_days()));
        } else if (resultData.getStatus() == 3) {
            mTarget_start.setText(ResourceUtils.getString(mContext, R.string.ymj_find_recommond_state_failed));
            mTarget_start.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_f959495));
            String subj = ResourceUtils.getString(mContext, R.string.ymj_find_recommond_finish_days);
            mTarget_days.setText(String.format(subj,resultData.getSigned_days()));
        } else {
            mTarget_start.setText(ResourceUtils.getString(mContext, R.string.ymj_find_recommond_state_loading));
            mTarget_start.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_f0091f));
            String subj = ResourceUtils.getString(mContext, R.string.ymj_find_recommond_days);
            mTarget_days.setText(String.format(subj, resultData.getSigned_days()));
        }

        mTarget_time.setText(""+resultData.getCreated_at());

    }

    /**
     * Only a non-empty URL is sent; the reply comes back as the short_link message.
     */
    private void requestShortLink(String url) {
        //请求短网址shortCode
        if (!TextHelper.isEmpty(url)) {
            mPresenter.loadShortLink(url, Message.obtain(this));
        } else {
            Log.i(TAG, "requestShortLink: 获取短链接 url:为null");
        }
    }

    /**
     * Sharing needs loaded detail; the author's own goal gets the card dialog and anyone else's
     * the share board.
     */
    private void onShareClick() {

        //检查是否有分享数据
        if (mResultData == null) {
            showMessage(ResourceUtils.getString(mContext, R.string.ymj_err_try));
            return;
        }


        if (mResultData.isIs_self()){
            showMyTargetShare();
        }else {
            showOtherShareDialog();
        }

    }

}
