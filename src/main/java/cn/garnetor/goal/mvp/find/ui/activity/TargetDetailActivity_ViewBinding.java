/*
 * Binds TargetDetailActivity's layout to the activity's view fields and click handlers, following
 * ButterKnife's Unbinder contract. The constructor looks each id up under a source view, assigns
 * 31 view fields on the activity, and gives 11 views their own TargetDetailClickListener, keeping
 * those 11 views in private fields. unbind reverses this: it clears the activity's fields, removes
 * the 11 listeners and drops the kept views. unbind may run only once per binding.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.headerview.JDHeaderView;
import cn.garnetor.goal.mvp.common.widget.NoScrollViewPager;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.ExpandableCloTextView;
import cn.garnetor.goal.mvp.common.widget.image.CircleImageView;

public class TargetDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, and null afterwards marks the bindings as cleared.
     */
    private TargetDetailActivity target;

    /**
     * Kept only so unbind can remove their click listeners. Three of them (back, user header
     * layout and share) have no field on the activity.
     */
    private View titleUserheadIvView;
    private View userheadIvView;
    private View tvCommentView;
    private View tvZanView;
    private View zhankaiView;
    private View rl_lookView;
    private View iv_pup_selectlook_headView;
    private View buttonView;
    private View backView;
    private View userHeaderLayoutView;
    private View shareView;

    @UiThread
    public TargetDetailActivity_ViewBinding(TargetDetailActivity target) {
        // Uses the decor view as the source, so ids are searched across the whole window.
        // setContentView must therefore run first, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TargetDetailActivity_ViewBinding(final TargetDetailActivity target, View source) {
        // Set before any lookup, so that unbind can tell that this binding is live.
        this.target = target;

        View view;
        // findRequiredViewAsType finds the view and casts it in one step. The quoted text only
        // names the field in the error raised when the id is absent or the view has another type.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.ymj_title, "field 'mToolbarTitle'", Toolbar.class);
        // For clickable views, the lookup and the cast are done separately so that the uncast view
        // can be kept in a field and given a listener.
        view = Utils.findRequiredView(source, R.id.detail_civ_head, "field 'titleUserheadIv' and method 'onClick'");
        target.titleUserheadIv = Utils.castView(view, R.id.detail_civ_head, "field 'titleUserheadIv'", CircleImageView.class);
        titleUserheadIvView = view;
        // Each clickable view gets a new TargetDetailClickListener, built from this binding and
        // the activity, rather than sharing one instance.
        view.setOnClickListener(new TargetDetailClickListener(this, target));
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.toolbar_detail_title, "field 'mTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.civ_user_header, "field 'userheadIv' and method 'onClick'");
        target.userheadIv = Utils.castView(view, R.id.civ_user_header, "field 'userheadIv'", CircleImageView.class);
        userheadIvView = view;
        view.setOnClickListener(new TargetDetailClickListener(this, target));
        target.mLL_Title = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_title, "field 'mLL_Title'", RelativeLayout.class);
        target.mLL_TitleName = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mLL_TitleName'", TextView.class);
        target.mNick = Utils.findRequiredViewAsType(source, R.id.find_use_nick, "field 'mNick'", TextView.class);
        target.mTarget_days = Utils.findRequiredViewAsType(source, R.id.find_use_daka_days, "field 'mTarget_days'", TextView.class);
        target.mTarget_start = Utils.findRequiredViewAsType(source, R.id.find_use_state, "field 'mTarget_start'", TextView.class);
        target.mTarget_time = Utils.findRequiredViewAsType(source, R.id.tv_user_lase_time, "field 'mTarget_time'", TextView.class);
        target.mHead_content = Utils.findRequiredViewAsType(source, R.id.tv_target_head_content, "field 'mHead_content'", TextView.class);
        target.mHead_times = Utils.findRequiredViewAsType(source, R.id.tv_target_head_times, "field 'mHead_times'", TextView.class);
        target.mHead_days = Utils.findRequiredViewAsType(source, R.id.tv_target_head_day, "field 'mHead_days'", TextView.class);
        target.mHead_holidays = Utils.findRequiredViewAsType(source, R.id.tv_target_head_holidays, "field 'mHead_holidays'", TextView.class);
        target.mHead_money = Utils.findRequiredViewAsType(source, R.id.tv_target_head_money, "field 'mHead_money'", TextView.class);
        // A plain View is enough here, so there is no cast.
        target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
        view = Utils.findRequiredView(source, R.id.punch_card_detail_tv_comment, "field 'mTvComment' and method 'onClick'");
        target.mTvComment = Utils.castView(view, R.id.punch_card_detail_tv_comment, "field 'mTvComment'", TextView.class);
        tvCommentView = view;
        view.setOnClickListener(new TargetDetailClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.punch_card_detail_tv_zan, "field 'mTvZan' and method 'onClick'");
        target.mTvZan = Utils.castView(view, R.id.punch_card_detail_tv_zan, "field 'mTvZan'", TextView.class);
        tvZanView = view;
        view.setOnClickListener(new TargetDetailClickListener(this, target));
        target.mViewUnderLine = Utils.findRequiredView(source, R.id.punch_card_detail_view_underline, "field 'mViewUnderLine'");
        // The pager is cast to NoScrollViewPager, so the layout must declare that class for this
        // id.
        target.mDetailViewpager = Utils.findRequiredViewAsType(source, R.id.detail_viewpager, "field 'mDetailViewpager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_zhankai_detail, "field 'mZhankai' and method 'onClick'");
        target.mZhankai = Utils.castView(view, R.id.tv_zhankai_detail, "field 'mZhankai'", TextView.class);
        zhankaiView = view;
        view.setOnClickListener(new TargetDetailClickListener(this, target));
        target.expandableColTextView = Utils.findRequiredViewAsType(source, R.id.tv_expanded_clo, "field 'expandableColTextView'", ExpandableCloTextView.class);
        target.mRl_expand_detail = Utils.findRequiredViewAsType(source, R.id.rl_expand_detail, "field 'mRl_expand_detail'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_pup_select, "field 'mRl_look' and method 'onClick'");
        target.mRl_look = Utils.castView(view, R.id.rl_pup_select, "field 'mRl_look'", RelativeLayout.class);
        rl_lookView = view;
        view.setOnClickListener(new TargetDetailClickListener(this, target));
        target.miv_pup_select = Utils.findRequiredViewAsType(source, R.id.iv_pup_select, "field 'miv_pup_select'", ImageView.class);
        target.miv_pup_selectlook = Utils.findRequiredViewAsType(source, R.id.iv_pup_selectlook, "field 'miv_pup_selectlook'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_selectlook, "field 'miv_pup_selectlook_head' and method 'onClick'");
        target.miv_pup_selectlook_head = Utils.castView(view, R.id.iv_toolbar_selectlook, "field 'miv_pup_selectlook_head'", ImageView.class);
        iv_pup_selectlook_headView = view;
        view.setOnClickListener(new TargetDetailClickListener(this, target));
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.target_detail_title, "field 'mTitleView'", LinearLayout.class);
        target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_refresh_header, "field 'mRefreshHeader'", JDHeaderView.class);
        view = Utils.findRequiredView(source, R.id.tv_target_button, "field 'mButton' and method 'onClick'");
        target.mButton = Utils.castView(view, R.id.tv_target_button, "field 'mButton'", TextView.class);
        buttonView = view;
        view.setOnClickListener(new TargetDetailClickListener(this, target));
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.abr_aapbae, "field 'mAppBarLayout'", AppBarLayout.class);
        // The back, user header layout and share views are looked up only for their clicks, and
        // their description text names just the method.
        view = Utils.findRequiredView(source, R.id.detail_toolbar_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new TargetDetailClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_civ_user_header, "method 'onClick'");
        userHeaderLayoutView = view;
        view.setOnClickListener(new TargetDetailClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.toolbar_detail_right, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new TargetDetailClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TargetDetailActivity target = this.target;
        // A second unbind, or an unbind after the target is cleared, throws here instead of
        // running the clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding stops referring to the activity even though the local
        // variable is still used below.
        this.target = null;

        // Each field bound in the constructor is set back to null, so the activity stops holding
        // these views.
        target.mToolbarTitle = null;
        target.titleUserheadIv = null;
        target.mTitleName = null;
        target.userheadIv = null;
        target.mLL_Title = null;
        target.mLL_TitleName = null;
        target.mNick = null;
        target.mTarget_days = null;
        target.mTarget_start = null;
        target.mTarget_time = null;
        target.mHead_content = null;
        target.mHead_times = null;
        target.mHead_days = null;
        target.mHead_holidays = null;
        target.mHead_money = null;
        target.mTitleLine = null;
        target.mTvComment = null;
        target.mTvZan = null;
        target.mViewUnderLine = null;
        target.mDetailViewpager = null;
        target.mZhankai = null;
        target.expandableColTextView = null;
        target.mRl_expand_detail = null;
        target.mRl_look = null;
        target.miv_pup_select = null;
        target.miv_pup_selectlook = null;
        target.miv_pup_selectlook_head = null;
        target.mTitleView = null;
        target.mRefreshHeader = null;
        target.mButton = null;
        target.mAppBarLayout = null;

        // Removing the listeners stops the views from keeping TargetDetailClickListener objects
        // that were given this binding and the activity. Every kept view field is non-null here,
        // because the constructor fills each one with a required lookup.
        titleUserheadIvView.setOnClickListener(null);
        titleUserheadIvView = null;
        userheadIvView.setOnClickListener(null);
        userheadIvView = null;
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        tvZanView.setOnClickListener(null);
        tvZanView = null;
        zhankaiView.setOnClickListener(null);
        zhankaiView = null;
        rl_lookView.setOnClickListener(null);
        rl_lookView = null;
        iv_pup_selectlook_headView.setOnClickListener(null);
        iv_pup_selectlook_headView = null;
        buttonView.setOnClickListener(null);
        buttonView = null;
        backView.setOnClickListener(null);
        backView = null;
        userHeaderLayoutView.setOnClickListener(null);
        userHeaderLayoutView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
