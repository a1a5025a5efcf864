/*
 * Binds PunchCardDetailsActivity's views in the Butter Knife style: the constructor looks up each
 * view by resource id under a root view, casts it into the matching activity field, and attaches a
 * separate click listener to each clickable view. Those clickable views are also kept in this
 * binding's own fields so unbind can detach their listeners later. Construction must come after
 * the activity's layout is inflated, because every lookup is required and throws when an id is
 * absent or the view has the wrong type. unbind reverses the work once and then marks the binding
 * cleared.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.headerview.JDHeaderView;
import cn.garnetor.goal.mvp.common.widget.NoScrollViewPager;
import cn.garnetor.goal.mvp.common.widget.nineImageview.NineImageView2;

/**
 * Implements Unbinder, whose single unbind method is the only way this class releases what the
 * constructor set up.
 */
public class PunchCardDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set in the constructor and nulled by unbind, so null means the
     * bindings are already cleared.
     */
    private PunchCardDetailsActivity target;

    /**
     * Views that received click listeners, held only so unbind can remove those listeners; views
     * bound without a listener are not kept here.
     */
    private View titleBackView;
    private View titleNoLookersView;
    private View titleMoreView;
    private View forwardingView;
    private View praiseView;
    private View noLookerView;
    private View headView;
    private View commentView;
    private View zanView;
    private View inputView;
    private View shareQqView;
    private View shareQqSpaceView;
    private View shareSaveView;
    private View shareWechatView;
    private View shareWechatFriendView;
    private View shareWeiboView;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set or
     * every required lookup will fail.
     */
    @UiThread
    public PunchCardDetailsActivity_ViewBinding(PunchCardDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main binding path; source is the root searched for every id, so it must contain the whole
     * layout, including the bottom bar and the share panel.
     */
    @UiThread
    public PunchCardDetailsActivity_ViewBinding(final PunchCardDetailsActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener: it is found once, cast into
        // the field, stored for unbind, then given its listener. If any lookup throws, the
        // constructor stops and the later fields stay unset.
        View view;
        // The description string only feeds the error message when the id is missing or the cast
        // fails; it names onClickView as the intended handler.
        view = Utils.findRequiredView(source, R.id.punch_card_detail_title_iv_back, "field 'mTitleIvBack' and method 'onClickView'");
        target.mTitleIvBack = Utils.castView(view, R.id.punch_card_detail_title_iv_back, "field 'mTitleIvBack'", ImageView.class);
        titleBackView = view;
        // Every clickable view gets its own listener instance built from this binding and the
        // target, rather than one shared listener.
        view.setOnClickListener(new PunchCardClickListener5(this, target));
        // Views with no listener use findRequiredViewAsType, which does lookup and cast in one
        // step and is not remembered by the binding.
        target.mTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_title_tv_title, "field 'mTitleTvTitle'", TextView.class);
        target.mTitleRlCivHead = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_title_rl_civ_head, "field 'mTitleRlCivHead'", ImageView.class);
        target.mTitleRlTvUsername = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_title_rl_tv_username, "field 'mTitleRlTvUsername'", TextView.class);
        // The nolookers icon in the title bar and the one in the content area (mIvNolooker below)
        // are separate views with separate listeners.
        view = Utils.findRequiredView(source, R.id.punch_card_detail_title_rl_iv_nolookers, "field 'mTitleRlIvNolookers' and method 'onClickView'");
        target.mTitleRlIvNolookers = Utils.castView(view, R.id.punch_card_detail_title_rl_iv_nolookers, "field 'mTitleRlIvNolookers'", ImageView.class);
        titleNoLookersView = view;
        view.setOnClickListener(new PunchCardClickListener6(this, target));
        target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_title_rl, "field 'mTitleRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.punch_card_detail_title_more, "field 'mTitleMore' and method 'onClickView'");
        target.mTitleMore = Utils.castView(view, R.id.punch_card_detail_title_more, "field 'mTitleMore'", ImageView.class);
        titleMoreView = view;
        view.setOnClickListener(new PunchCardClickListener7(this, target));
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_title, "field 'mTitle'", RelativeLayout.class);
        // Custom widget types here and below (the refresh header, nine-image view and no-scroll
        // pager) must match the classes declared in the layout, or the cast throws at bind time.
        target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_refresh_header, "field 'mRefreshHeader'", JDHeaderView.class);
        target.mBottomIvForward = Utils.findRequiredViewAsType(source, R.id.bottom_iv_forward, "field 'mBottomIvForward'", ImageView.class);
        // For the forwarding and praise rows the listener sits on the LinearLayout container,
        // while the icon and text inside are bound without listeners.
        view = Utils.findRequiredView(source, R.id.bottom_ll_forwarding, "field 'mBottomLlForwarding' and method 'onClickView'");
        target.mBottomLlForwarding = Utils.castView(view, R.id.bottom_ll_forwarding, "field 'mBottomLlForwarding'", LinearLayout.class);
        forwardingView = view;
        view.setOnClickListener(new PunchCardClickListener8(this, target));
        target.mBottomIvPraise = Utils.findRequiredViewAsType(source, R.id.bottom_iv_praise, "field 'mBottomIvPraise'", ImageView.class);
        target.mBottomTvPraise = Utils.findRequiredViewAsType(source, R.id.bottom_tv_praise, "field 'mBottomTvPraise'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bottom_ll_praise, "field 'mBottomLlPraise' and method 'onClickView'");
        target.mBottomLlPraise = Utils.castView(view, R.id.bottom_ll_praise, "field 'mBottomLlPraise'", LinearLayout.class);
        praiseView = view;
        view.setOnClickListener(new PunchCardClickListener9(this, target));
        target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_input_2, "field 'linearLayout'", LinearLayout.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_goal_content, "field 'mContentLayout'", LinearLayout.class);
        target.mShare = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_share, "field 'mShare'", LinearLayout.class);
        // Bound as a plain View, so no type is checked; the same holds for levelLine below.
        target.mViewUnderLine = Utils.findRequiredView(source, R.id.punch_card_detail_view_underline, "field 'mViewUnderLine'");
        view = Utils.findRequiredView(source, R.id.punch_card_detail_iv_nolooker, "field 'mIvNolooker' and method 'onClickView'");
        target.mIvNolooker = Utils.castView(view, R.id.punch_card_detail_iv_nolooker, "field 'mIvNolooker'", ImageView.class);
        noLookerView = view;
        view.setOnClickListener(new PunchCardClickListener10(this, target));
        view = Utils.findRequiredView(source, R.id.punch_card_detail_civ_head, "field 'mCivHead' and method 'onClickView'");
        target.mCivHead = Utils.castView(view, R.id.punch_card_detail_civ_head, "field 'mCivHead'", ImageView.class);
        headView = view;
        view.setOnClickListener(new PunchCardClickListener11(this, target));
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_tv_state, "field 'mTvState'", TextView.class);
        target.mTvDays = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_tv_days, "field 'mTvDays'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_tv_time, "field 'mTvTime'", TextView.class);
        target.mGoalTvTitle = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_goal_tv_title, "field 'mGoalTvTitle'", TextView.class);
        target.mGoalTvLevel = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_goal_tv_level, "field 'mGoalTvLevel'", TextView.class);
        target.mGoalTvTotal = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_goal_tv_total, "field 'mGoalTvTotal'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_tv_content, "field 'mTvContent'", TextView.class);
        target.mNineImageView = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_content_niv, "field 'mNineImageView'", NineImageView2.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.punch_card_detail_tv_comment, "field 'mTvComment' and method 'onClickView'");
        target.mTvComment = Utils.castView(view, R.id.punch_card_detail_tv_comment, "field 'mTvComment'", TextView.class);
        commentView = view;
        view.setOnClickListener(new PunchCardClickListener12(this, target));
        // mTvComment and mTvZan are both fields and click targets, so they appear in both the
        // field-clearing list and the listener-detaching list of unbind.
        view = Utils.findRequiredView(source, R.id.punch_card_detail_tv_zan, "field 'mTvZan' and method 'onClickView'");
        target.mTvZan = Utils.castView(view, R.id.punch_card_detail_tv_zan, "field 'mTvZan'", TextView.class);
        zanView = view;
        view.setOnClickListener(new PunchCardClickListener13(this, target));
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_viewpager, "field 'mViewpager'", NoScrollViewPager.class);
        target.mInputLL = Utils.findRequiredViewAsType(source, R.id.bottom_ll_input, "field 'mInputLL'", LinearLayout.class);
        // The input EditText gets a click listener as well, so a tap on it is handled like the
        // buttons above.
        view = Utils.findRequiredView(source, R.id.input_et, "field 'mInputEt' and method 'onClickView'");
        target.mInputEt = Utils.castView(view, R.id.input_et, "field 'mInputEt'", EditText.class);
        inputView = view;
        view.setOnClickListener(new OnClickViewListener(this, target));
        target.mBottomInputEt = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_bottom_et_2, "field 'mBottomInputEt'", EditText.class);
        target.levelLine = Utils.findRequiredView(source, R.id.level_line, "field 'levelLine'");
        // The no-network layout, progress overlay, error icon, error title and retry button are
        // bound here with no listener, so any click handling for the retry button is not set by
        // this binding.
        target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'mNoNetLayout'", RelativeLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.rl_Progress, "field 'mProgress'", RelativeLayout.class);
        target.mpage_err_icon = Utils.findRequiredViewAsType(source, R.id.page_err_icon, "field 'mpage_err_icon'", ImageView.class);
        target.mpage_err_title = Utils.findRequiredViewAsType(source, R.id.page_err_title, "field 'mpage_err_title'", TextView.class);
        target.mPageButton = Utils.findRequiredViewAsType(source, R.id.btn_qust_net, "field 'mPageButton'", Button.class);
        // The six share targets get only a listener and no activity field, so the private field is
        // the sole reference this class keeps for detaching it.
        view = Utils.findRequiredView(source, R.id.punch_card_detail_share_qq, "method 'onClickView'");
        shareQqView = view;
        view.setOnClickListener(new OnClickViewAltListener(this, target));
        view = Utils.findRequiredView(source, R.id.punch_card_detail_share_qq_space, "method 'onClickView'");
        shareQqSpaceView = view;
        view.setOnClickListener(new OnClickViewTertiaryListener(this, target));
        view = Utils.findRequiredView(source, R.id.punch_card_detail_share_save, "method 'onClickView'");
        shareSaveView = view;
        view.setOnClickListener(new PunchCardClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.punch_card_detail_share_wechat, "method 'onClickView'");
        shareWechatView = view;
        view.setOnClickListener(new PunchCardClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.punch_card_detail_share_wechat_friend, "method 'onClickView'");
        shareWechatFriendView = view;
        view.setOnClickListener(new PunchCardClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.punch_card_detail_share_weibo, "method 'onClickView'");
        shareWeiboView = view;
        view.setOnClickListener(new PunchCardClickListener4(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and nulls the field before clearing anything, so a second call
        // reaches the exception below instead of clearing twice.
        PunchCardDetailsActivity target = this.target;
        // Calling unbind twice is an error rather than a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the activity's references to the bound views; any activity code that touches these
        // fields after unbind will see null.
        target.mTitleIvBack = null;
        target.mTitleTvTitle = null;
        target.mTitleRlCivHead = null;
        target.mTitleRlTvUsername = null;
        target.mTitleRlIvNolookers = null;
        target.mTitleRl = null;
        target.mTitleMore = null;
        target.mTitle = null;
        target.mRefreshHeader = null;
        target.mBottomIvForward = null;
        target.mBottomLlForwarding = null;
        target.mBottomIvPraise = null;
        target.mBottomTvPraise = null;
        target.mBottomLlPraise = null;
        target.bottomRl = null;
        target.linearLayout = null;
        target.mContentLayout = null;
        target.mShare = null;
        target.mViewUnderLine = null;
        target.mIvNolooker = null;
        target.mCivHead = null;
        target.mTvUserName = null;
        target.mTvState = null;
        target.mTvDays = null;
        target.mTvTime = null;
        target.mGoalTvTitle = null;
        target.mGoalTvLevel = null;
        target.mGoalTvTotal = null;
        target.mTvContent = null;
        target.mNineImageView = null;
        target.mAppBarLayout = null;
        target.tab = null;
        target.mTvComment = null;
        target.mTvZan = null;
        target.mViewpager = null;
        target.mInputLL = null;
        target.mInputEt = null;
        target.mBottomInputEt = null;
        target.levelLine = null;
        target.mNoNetLayout = null;
        target.mProgress = null;
        target.mpage_err_icon = null;
        target.mpage_err_title = null;
        target.mPageButton = null;

        // Detaches each of the 16 listeners and releases the view, so the views no longer hold
        // listener objects that point back at this binding and the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        titleNoLookersView.setOnClickListener(null);
        titleNoLookersView = null;
        titleMoreView.setOnClickListener(null);
        titleMoreView = null;
        forwardingView.setOnClickListener(null);
        forwardingView = null;
        praiseView.setOnClickListener(null);
        praiseView = null;
        noLookerView.setOnClickListener(null);
        noLookerView = null;
        headView.setOnClickListener(null);
        headView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        zanView.setOnClickListener(null);
        zanView = null;
        inputView.setOnClickListener(null);
        inputView = null;
        // The share views are detached last, in the same order they were bound.
        shareQqView.setOnClickListener(null);
        shareQqView = null;
        shareQqSpaceView.setOnClickListener(null);
        shareQqSpaceView = null;
        shareSaveView.setOnClickListener(null);
        shareSaveView = null;
        shareWechatView.setOnClickListener(null);
        shareWechatView = null;
        shareWechatFriendView.setOnClickListener(null);
        shareWechatFriendView = null;
        shareWeiboView.setOnClickListener(null);
        shareWeiboView = null;
    }
}
