/*
 * Shows one check-in post with its author, goal, images and two paged lists, comments and praises,
 * and lets the viewer praise it, comment on it, watch or unwatch the goal, and share it. onCreate
 * binds the views and sets up the collapsing header and the two list fragments. loadData then asks
 * the presenter for the detail, the first comment page and the first praise page. Every reply and
 * failure comes back through handleMessage, keyed by msg.what, which fills the views and updates
 * shared flags and counters such as isPraised, isOnlooker, praiseCount and commentCount. Actions
 * that change the post reload the detail through refreshIntimacy, and setActivityResult stores
 * position, praise, watch and level state for a caller that started this screen for a result.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.PermissionHelper;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.utils.StatusBarUtils;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.app.prefs.SharedPrefs;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.refresh.headerview.JDHeaderView;
import cn.garnetor.goal.app.refresh.pulltorefresh.PtrFrameLayout;
import cn.garnetor.goal.app.refresh.pulltorefresh.PtrHandler;
import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailCommentEntity;
import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailEntity;
import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailPraiseEntity;
import cn.garnetor.goal.mvp.common.model.entity.ShareLinkBean;
import cn.garnetor.goal.mvp.common.utils.ClipboradUtil;
import cn.garnetor.goal.mvp.common.utils.KeyboardUtil;
import cn.garnetor.goal.mvp.common.utils.share.ShareHelper;
import cn.garnetor.goal.mvp.common.utils.status.GoalStateHelper;
import cn.garnetor.goal.mvp.common.widget.NoScrollViewPager;
import cn.garnetor.goal.mvp.common.widget.listener.ActionListener;
import cn.garnetor.goal.mvp.common.widget.dilog.CancleCrowdDialog;
import cn.garnetor.goal.mvp.common.widget.dilog.LookSuccessDialog;
import cn.garnetor.goal.mvp.common.widget.nineImageview.ImageAttr;
import cn.garnetor.goal.mvp.common.widget.nineImageview.NineImageView2;
import cn.garnetor.goal.mvp.common.widget.nineImageview.NineImageViewEventAdapter2;
import cn.garnetor.goal.mvp.find.presenter.PunchCardPresenter;
import cn.garnetor.goal.mvp.find.ui.fragment.PunchCardCommentFragment;
import cn.garnetor.goal.mvp.find.ui.fragment.PunchCardDetailPraiseFragment;
import cn.garnetor.goal.mvp.mine.ui.activity.UserDetailActivity;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.j;
import com.yanzhenjie.permission.f_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.c.a_2;
import me.jessyan.art.http.imageloader.glide.GlideArt;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.e_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** 打卡动态详情 */
public class PunchCardDetailsActivity extends AppCompatActivity
    implements IView, PtrHandler, ActionListener {
  String TAG = "PunchCardDetailsActivity";

  @BindView(R.id.punch_card_detail_refresh_header)
  JDHeaderView mRefreshHeader;

  @BindView(R.id.punch_card_detail_title_rl)
  RelativeLayout mTitleRl;

  @BindView(R.id.punch_card_detail_title)
  RelativeLayout mTitle;

  @BindView(R.id.punch_card_detail_civ_head)
  ImageView mCivHead;

  @BindView(R.id.punch_card_detail_tv_days)
  TextView mTvDays;

  @BindView(R.id.punch_card_detail_iv_nolooker)
  ImageView mIvNolooker;

  @BindView(R.id.punch_card_detail_tv_user_name)
  TextView mTvUserName;

  @BindView(R.id.punch_card_detail_goal_tv_title)
  TextView mGoalTvTitle;

  @BindView(R.id.punch_card_detail_tv_content)
  TextView mTvContent;

  @BindView(R.id.punch_card_detail_tv_time)
  TextView mTvTime;

  @BindView(R.id.punch_card_detail_goal_content)
  LinearLayout mContentLayout;

  @BindView(R.id.punch_card_detail_goal_tv_total)
  TextView mGoalTvTotal;

  @BindView(R.id.punch_card_detail_goal_tv_level)
  TextView mGoalTvLevel;

  @BindView(R.id.punch_card_detail_tv_state)
  TextView mTvState;

  @BindView(R.id.punch_card_detail_tv_zan)
  TextView mTvZan;

  @BindView(R.id.punch_card_detail_tv_comment)
  TextView mTvComment;

  @BindView(R.id.punch_card_detail_viewpager)
  NoScrollViewPager mViewpager;

  @BindView(R.id.punch_card_detail_appBarLayout)
  AppBarLayout mAppBarLayout;

  @BindView(R.id.punch_card_detail_view_underline)
  View mViewUnderLine;

  @BindView(R.id.input_et)
  EditText mInputEt;

  @BindView(R.id.punch_card_detail_title_tv_title)
  TextView mTitleTvTitle;

  @BindView(R.id.punch_card_detail_title_iv_back)
  ImageView mTitleIvBack;

  @BindView(R.id.punch_card_detail_title_more)
  ImageView mTitleMore;

  @BindView(R.id.punch_card_detail_title_rl_iv_nolookers)
  ImageView mTitleRlIvNolookers;

  @BindView(R.id.punch_card_detail_title_rl_civ_head)
  ImageView mTitleRlCivHead;

  @BindView(R.id.punch_card_detail_title_rl_tv_username)
  TextView mTitleRlTvUsername;

  @BindView(R.id.bottom_rl)
  RelativeLayout bottomRl;

  @BindView(R.id.bottom_ll_input)
  LinearLayout mInputLL;

  @BindView(R.id.punch_card_detail_content_niv)
  NineImageView2 mNineImageView;

  @BindView(R.id.ll_input_2)
  LinearLayout linearLayout;

  @BindView(R.id.punch_card_detail_bottom_et_2)
  EditText mBottomInputEt;

  @BindView(R.id.tab)
  RelativeLayout tab;

  @BindView(R.id.bottom_ll_forwarding)
  LinearLayout mBottomLlForwarding;

  @BindView(R.id.bottom_ll_praise)
  LinearLayout mBottomLlPraise;

  @BindView(R.id.punch_card_detail_share)
  LinearLayout mShare;

  @BindView(R.id.bottom_iv_praise)
  ImageView mBottomIvPraise;

  @BindView(R.id.bottom_iv_forward)
  ImageView mBottomIvForward;

  @BindView(R.id.bottom_tv_praise)
  TextView mBottomTvPraise;

  @BindView(R.id.level_line)
  View levelLine;

  /**
   * Page size sent with every comment and praise page request.
   */
  private int pageSize = 20;
  /**
   * Whether the viewer watches the goal. It is seeded from is_attention, adjusted by the resolved
   * display state and by watch or unwatch replies, and reported to the caller as is_attention 1 or
   * 2.
   */
  private boolean isOnlooker = false;
  /**
   * Set from is_like on each detail load, set early on a praise tap, and cleared by failure code
   * 406 or by a reload that reports the post as not liked; while true, a praise tap sends nothing.
   */
  private boolean isPraised = false;

  @BindView(R.id.ll_no_net)
  RelativeLayout mNoNetLayout;

  @BindView(R.id.rl_Progress)
  RelativeLayout mProgress;

  @BindView(R.id.page_err_icon)
  ImageView mpage_err_icon;

  @BindView(R.id.page_err_title)
  TextView mpage_err_title;

  @BindView(R.id.btn_qust_net)
  Button mPageButton;
  /** 动态id */
  private String sign_id;

  private int watcherCount;
  private PunchCardDetailPraiseFragment praiseFragment;
  private PunchCardCommentFragment commentFragment;
  List<Fragment> fragments;

  PunchCardDetailEntity detailEntity;

  /**
   * Exactly one of these two flags is true. The comment tab is current at start, and each tab
   * click acts only when the other tab is current.
   */
  private boolean isZanTabSelected = false;
  private boolean isCommentTabSelected = true;

  /**
   * Comment paging: commentTotalPages comes from num_pages of the latest reply, and commentPage is
   * the last page asked for. loadData resets commentPage to 1.
   */
  private int commentTotalPages = 0;
  private int commentPage = 1;
  private String authorUserId;
  private String createdAt;

  /**
   * Comment total shown in the tab label. A non-zero server count replaces it, and each locally
   * posted comment adds one. It also decides the end-of-list footer once the pages run out.
   */
  int commentCount = 0;

  /**
   * Praise paging and count, kept the same way as the comment fields above.
   */
  private int praiseTotalPages = 0;
  private int praisePage = 1;
  int praiseCount = 0;

  /** 动态数据加载 */
  PunchCardPresenter mPresenter;
  /** 目标id */
  String goal_id;

  /** 取消围观弹窗 */
  CancleCrowdDialog cancelCrowdDialog;

  /**
   * Released in onDestroy. After unbinding, ButterKnife sets the bound view fields to null, which
   * is why some reply paths check views for null.
   */
  private Unbinder unbinder;

  private boolean isLevelHidden;

  /**
   * Launch intent, assigned in initView. loadData reads signid and fin_list_position from it, so
   * initView must run before loadData, or nothing is requested.
   */
  private Intent intent;

  /**
   * Full goal share URL, copied to the clipboard by onCancel2. Share actions use the shorter
   * shareLink instead, which comes from the short-link reply.
   */
  private String url = "";
  private String goalTitle = "";
  /**
   * Default description. It is replaced by the goal's describe on each detail load, even when that
   * is empty, and in that case buildShareWeb leaves the description unset.
   */
  private String goalDescribe = "hello";
  private String iconUrl = "";
  private int shareType = 0;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Hands activity results to the share SDK so it receives the outcome of share screens it
    // opened.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Single entry point for presenter replies: msg.what picks the branch and msg.obj carries the
   * payload. The codes are 7 for detail, 24 for the short link, 18 for praise done, 16 for watch
   * done, 19 for unwatch done, 17 for a comment page, 22 for a posted comment, 9 for a praise
   * page, and 1000 for a failure.
   */
  @Override
  public void handleMessage(@NonNull Message msg) {
    if (msg != null) {
      // Any reply, failures included, first removes the loading overlay. A 1000 failure can show
      // it again with an error title.
      hideNoNetLayout();

      // Ends a pull-to-refresh that is in progress, whatever the reply. Errors here are only
      // printed, so the reply is still handled.
      try {
        if (mRefreshHeader.isRefreshing()) {
          mRefreshHeader.refreshComplete();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      if (msg.what == 7) {
        PunchCardDetailEntity entity = (PunchCardDetailEntity) msg.obj;
        if (entity != null) {
          // Kept as a field so later code can update it, for example by marking it level-hidden
          // for the author.
          detailEntity = entity;

          int day = entity.getDay();
          // The label joins the prefix string, the day count and the suffix string; for example,
          // day 12 gives prefix, then 12, then suffix.
          mTvDays.setText(ResourceUtils.getString(this, R.string.ymj_me_punch_card) + day + ResourceUtils.getString(this, R.string.ymj_me_punch_card_day));

          String content = entity.getContent();
          mTvContent.setText(content);

          String created_at = entity.getCreated_at();
          // The time label and createdAt change only for a non-empty created_at, so a reload
          // without it keeps the earlier value.
          if (!TextHelper.isEmpty(created_at)) {
            createdAt = created_at;
            mTvTime.setText(created_at);
          }

          PunchCardDetailEntity.UserBean user = entity.getUser();
          if (user != null) {
            String avatar_url = user.getAvatar_url();
            if (!TextHelper.isEmpty(avatar_url)) {
              // The same avatar, cropped round, goes to both the body header and the compact title
              // bar.
              GlideArt.with(this)
                  .asBitmap()
                  .transforms(new CircleCrop())
                  .load(avatar_url)
                  .into(mCivHead);

              GlideArt.with(this)
                  .asBitmap()
                  .transforms(new CircleCrop())
                  .load(avatar_url)
                  .into(mTitleRlCivHead);
            }

            authorUserId = user.getUser_id();
            String userId = UserPrefs.getUserId(this);
            // Both ids must be non-empty and equal for the level row and its divider to be hidden,
            // which happens only when the viewer is the author.
            if (!TextHelper.isEmpty(userId)
                && !TextHelper.isEmpty(authorUserId)
                && userId.equals(authorUserId)) {
              mGoalTvLevel.setVisibility(View.GONE);
              levelLine.setVisibility(View.GONE);
              isLevelHidden = true;
              detailEntity.setLevelHidden(true);
            }

            String nickname = user.getNickname();
            if (!TextHelper.isEmpty(nickname)) {
              mTvUserName.setText(nickname);
              if (nickname.length() > 8) {
                String substring = nickname.substring(0, 8);
                Log.i(TAG, "handleMessage: substring：" + substring);
              }
              // The title-bar name is held to one line about six ems wide, ending in an ellipsis,
              // while the body label shows the full nickname.
              mTitleRlTvUsername.setMaxLines(1);
              mTitleRlTvUsername.setMaxEms(6);
              mTitleRlTvUsername.setEllipsize(TextUtils.TruncateAt.END);
              mTitleRlTvUsername.setText(nickname);
            }
          }

          isPraised = entity.isIs_like();
          // An already-liked post gets the highlighted icon and colour, and its praise button
          // stops taking clicks. Otherwise the normal icon and grey text are set.
          if (isPraised) {
            mBottomLlPraise.setClickable(false);
            mBottomTvPraise.setTextColor(
                ResourceUtils.getColor(PunchCardDetailsActivity.this, R.color.ymj_dilog_0091ff));
            mBottomIvPraise.setImageResource(R.drawable.ic_praise);
          } else {
            mBottomIvPraise.setImageResource(R.drawable.ic_praise_normal);
            mBottomTvPraise.setTextColor(
                ResourceUtils.getColor(PunchCardDetailsActivity.this, R.color.ymj_detail_666666));
          }

          PunchCardDetailEntity.GoalBean goal = entity.getGoal();
          // Goal fields feed sharing (title, icon, description), watching (goal_id) and the labels
          // below. Without a goal, none of these, nor the images, are updated.
          if (goal != null) {
            goalTitle = goal.getTitle();
            url = goal.getShare_url();
            // The short link is requested only when a share URL exists. Failure code 25 is only
            // logged, and shareLink keeps its earlier value.
            if (!TextHelper.isEmpty(url)) {
              mPresenter.loadShortLink(url, Message.obtain(this));
            }

            goal_id = goal.getGoal_id();
            watcherCount = goal.getWatcher_count();
            iconUrl = goal.getIcon_url();
            goalDescribe = goal.getDescribe();

            String title = goal.getTitle();
            if (!TextHelper.isEmpty(title)) {
              mGoalTvTitle.setText(title);
            }

            int status = goal.getStatus();
            // Status 1, 2 or 3 picks the state text; any other value leaves the previous text in
            // place.
            switch (status) {
              case 1:
                mTvState.setText(ResourceUtils.getString(this, R.string.ymj_punch_card_detail_state_1));
                break;
              case 2:
                mTvState.setText(ResourceUtils.getString(this, R.string.ymj_punch_card_detail_state_2));
                break;
              case 3:
                mTvState.setText(ResourceUtils.getString(this, R.string.ymj_punch_card_detail_state_3));
                break;
                default:
                  break;
            }

            isOnlooker = goal.isIs_attention();

            boolean is_self = goal.isIs_self();
            // The helper folds self, attention and status into a display state. State 0 hides both
            // watch icons and keeps is_attention as isOnlooker. State 1 shows the not-watching
            // icon and clears the flag. States 2 and 3 show the watching icon and set it. Any
            // other value changes nothing.
            int onlookerState = GoalStateHelper.resolveAltStatus(is_self, isOnlooker, status);
            switch (onlookerState) {
              case 0:
                mTitleRlIvNolookers.setVisibility(View.GONE);
                mIvNolooker.setVisibility(View.GONE);
                break;
              case 1:
                isOnlooker = false;
                mIvNolooker.setVisibility(View.VISIBLE);
                mTitleRlIvNolookers.setVisibility(View.VISIBLE);
                mTitleRlIvNolookers.setImageResource(R.drawable.ic_no_onlookers);
                mIvNolooker.setImageResource(R.drawable.ic_no_onlookers);
                break;
              case 2:
                isOnlooker = true;
                mIvNolooker.setVisibility(View.VISIBLE);
                mTitleRlIvNolookers.setVisibility(View.VISIBLE);
                mTitleRlIvNolookers.setImageResource(R.drawable.ic_onlookers);
                mIvNolooker.setImageResource(R.drawable.ic_onlookers);
                break;
                case 3:
                  isOnlooker = true;
                  mIvNolooker.setVisibility(View.VISIBLE);
                  mTitleRlIvNolookers.setVisibility(View.VISIBLE);
                  mTitleRlIvNolookers.setImageResource(R.drawable.ic_onlookers);
                  mIvNolooker.setImageResource(R.drawable.ic_onlookers);
                  break;
                default:
                  break;
              }

              // setActivityResult sends level as qinmidu, so a reload after an action updates what
              // the caller gets on the next result write.
              level = goal.getLevel();
              mGoalTvLevel.setText(ResourceUtils.getString(this, R.string.ymj_detail_intimacy) + level);

              String total_amount = goal.getTotal_amount();
              // The total amount is filled into the challenge string with String.format, only when
              // it is non-empty.
              if (!TextHelper.isEmpty(total_amount)) {
                String format =
                  String.format(ResourceUtils.getString(this, R.string.ymj_challenge_gold),total_amount);
                mGoalTvTotal.setText(format);
              }

              PunchCardDetailEntity.AlbumBean album = entity.getAlbum();
              // Images show only when the album has a non-empty image list. With no album the grid
              // is hidden, but an album with an empty list leaves the grid's visibility as it was.
              if (album != null) {
                List<String> image_list = album.getImage_list();
            List<String> thumbnail_list = album.getThumbnail_list();

            if (image_list != null && image_list.size() > 0) {
              List<ImageAttr> imageAttrs = new ArrayList<>();
              imageAttrs.clear();
              int size = image_list.size();

              // Each ImageAttr takes url from image_list and thumbnailUrl from thumbnail_list at
              // the same index, so thumbnail_list must be at least as long as image_list.
              for (int i = 0; i < size; i++) {
                ImageAttr imageAttr = new ImageAttr();
                String url = image_list.get(i);
                imageAttr.url = url;
                String thumbUrl = thumbnail_list.get(i);
                imageAttr.thumbnailUrl = thumbUrl;
                String originalUrl = thumbnail_list.get(i);
                imageAttr.originalUrl = originalUrl;
                imageAttr.selected = true;
                imageAttrs.add(imageAttr);
              }
              mNineImageView.setVisibility(View.VISIBLE);
              mNineImageView.setAdapter(new NineImageViewEventAdapter2(this, imageAttrs));
            }
          } else {
            mNineImageView.setVisibility(View.GONE);
          }
        }
      }
    } else if (msg.what == 24) {
        ShareLinkBean mShareLinkBean = (ShareLinkBean) msg.obj;
        // Stores the short link that every share action uses; a null bean leaves the old link in
        // place.
        setShareLink(mShareLinkBean);
      } else if (msg.what == 18) {
        // Praise succeeded: the icon and colour switch to liked. A local entry built from the
        // cached headUrl, nickname and user id goes to the head of the praise list, and the count
        // rises by one without waiting for a reload.
        isPraised = true;
        mBottomIvPraise.setImageResource(R.drawable.ic_praise);
        mBottomTvPraise.setTextColor(
            ResourceUtils.getColor(PunchCardDetailsActivity.this, R.color.ymj_dilog_0091ff));

        Log.i(TAG, "handleMessage: 点赞成功");

        String avatarUrl = (String) SharedPrefs.get(this, "headUrl", "");
        String nickname = (String) SharedPrefs.get(this, "nickname", "");
        String userId = UserPrefs.getUserId(this);

        PunchCardDetailPraiseEntity.ResultsBean.UserBean user =
            new PunchCardDetailPraiseEntity.ResultsBean.UserBean();
        user.setAvatar_url(avatarUrl);
        user.setNickname(nickname);
        user.setUser_id(userId);

        PunchCardDetailPraiseEntity.ResultsBean praise =
            new PunchCardDetailPraiseEntity.ResultsBean();
        praise.setUser(user);

        if (praiseFragment != null) {
          praiseFragment.prependPraise(praise);
        }

        praiseCount++;
        mTvZan.setText(ResourceUtils.getString(this, R.string.ymj_detail_zan) + "\t" + praiseCount);

        // The result is written before refreshIntimacy reloads the level, so qinmidu here holds
        // the old level until a later write, such as the one made on back, replaces it.
        setActivityResult(position, isOnlooker ? 1 : 2);

        refreshIntimacy();
      } else if (msg.what == 16) {
        // Watch succeeded: the success dialog opens, the flag and both icons switch to watching,
        // and the caller result gets is_attention 1.
        showLookSuccessDialog();
        Log.i(TAG, "handleMessage: 围观成功");
        isOnlooker = true;
        mTitleRlIvNolookers.setImageResource(R.drawable.ic_onlookers);
        mIvNolooker.setImageResource(R.drawable.ic_onlookers);

        setActivityResult(position, 1);

        refreshIntimacy();
      } else if (msg.what == 19) {
        // Unwatch succeeded: the confirm dialog is closed if it was created, and the flag and
        // icons go back to not watching.
        ToastUtils2.showToast(this, a_2.i(this, R.string.ymj_punch_card_detail_crowd_cancle_success));
        Log.i(TAG, "handleMessage: 取消围观");
        if (cancelCrowdDialog != null) {
          cancelCrowdDialog.dismiss();
        }
        isOnlooker = false;
        mTitleRlIvNolookers.setImageResource(R.drawable.ic_no_onlookers);
        mIvNolooker.setImageResource(R.drawable.ic_no_onlookers);

        setActivityResult(position, 2);

        refreshIntimacy();
      } else if (msg.what == 17) {
        PunchCardDetailCommentEntity bean = (PunchCardDetailCommentEntity) msg.obj;

        if (bean != null) {
          // For a comment page, num_pages sets the paging limit. A zero count shows the bare label
          // and leaves commentCount untouched; otherwise the count is stored and shown after a
          // tab.
          commentTotalPages = bean.getNum_pages();
          int count = bean.getCount();

          if (count == 0) {
            if (mTvComment != null) {
              mTvComment.setText(ResourceUtils.getString(this, R.string.ymj_detail_tv_comment_content));
            }
          } else {
            commentCount = count;
            if (mTvComment != null) {
              mTvComment.setText(ResourceUtils.getString(this, R.string.ymj_detail_tv_comment_content)  + "\t" + count);
            }
          }

          // The page is handed to the fragment as its arguments under "comment". A page number
          // above 1 appends; page 1, as after loadData or a refresh, replaces the list.
          if (commentFragment != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("comment", bean);
            commentFragment.setArguments(bundle);

            if (bean.getNumber() > 1) {
              commentFragment.appendComments();
            } else {
              commentFragment.refreshData();
            }
          }
        }

      } else if (msg.what == 22) {
        // The posted comment is shown locally from cached profile data and the content field. The
        // reply target is attached only while isReplying is set, and it is cleared after one use.
        PunchCardDetailCommentEntity.CommentBean.UserBean userBean = new PunchCardDetailCommentEntity.CommentBean.UserBean();
        String avatar_url = (String) SharedPrefs.get(this, "headUrl", "");
        String nickname = (String) SharedPrefs.get(this, "nickname", "");
        userBean.setAvatar_url(avatar_url);
        userBean.setNickname(nickname);
        String userId = UserPrefs.getUserId(this);

        userBean.setUser_id(userId);

        PunchCardDetailCommentEntity.CommentBean bean = new PunchCardDetailCommentEntity.CommentBean();
        bean.setUser(userBean);
        if (isReplying) {
          bean.setReply_nick_name(replyNickName);
          bean.setComment_id(comment_id);
          isReplying = false;
          comment_id = "";
        }
        bean.setContent(content);

        Calendar calendar = Calendar.getInstance();
        Date time = calendar.getTime();
        // Local stamp in yyyy-MM-dd HH:mm with a trailing space; for example, a post at 9:05 in
        // the morning shows 09:05 as its time part.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm ");
        String s = dateFormat.format(time);
        bean.setCreated_at(s);

        if (commentFragment != null) {
          commentFragment.prependComment(bean);
        }
        // The input bar resets and the keyboard hides only on success; after failure 409 the typed
        // text stays.
        resetCommentInput();

        // The count rises locally. The detail reload that follows refreshes the level but not this
        // count.
        commentCount++;
        mTvComment.setText(ResourceUtils.getString(this, R.string.ymj_detail_tv_comment_content) + "\t" + commentCount);

        refreshIntimacy();
      } else if (msg.what == 9) {
        PunchCardDetailPraiseEntity entity = (PunchCardDetailPraiseEntity) msg.obj;

        // A praise page follows the same pattern as comments, with its arguments under "praise". A
        // zero count shows the bare label and leaves praiseCount untouched.
        if (entity != null) {
          int count = entity.getCount();

          if (mTvZan != null) {
            if (count == 0) {
              mTvZan.setText(ResourceUtils.getString(this, R.string.ymj_detail_zan));
            } else {
              praiseCount = count;
              mTvZan.setText(ResourceUtils.getString(this, R.string.ymj_detail_zan) + "\t" + count);
            }
          }

          praiseTotalPages = entity.getNum_pages();

          if (praiseFragment != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("praise", entity);
            praiseFragment.setArguments(bundle);
            if (entity.getNumber() > 1) {
              praiseFragment.appendPraises();
            } else {
              praiseFragment.refreshData();
            }
          }
        }
      } else if (msg.what == 1000) {
        // Failure reply: arg1 holds the error code and obj the message text.
        handleFailureType(msg.arg1, (String) msg.obj);
      }
    }
  }

  private void setShareLink(ShareLinkBean mShareLinkBean) {
    if(mShareLinkBean != null){
      shareLink = mShareLinkBean.getLink();
    }
  }

  /**
   * Turns a failure code into UI rollback. 402 and 403 do nothing; 25 logs; 1000 picks the error
   * page; 407 and 408 restore the watch state that held before the request; 409 shows a toast; 406
   * undoes the early praise mark.
   */
  private void handleFailureType(int errorCode, String failMsg) {
    switch (errorCode) {
        case 402:
        case 403:
          break;
        case 25:
          //获取短链接失败
          Log.i(TAG, "handleFailureType: 获取短链接失败");
          break;
        case 1000:
          // Only the presence of the no-network string in failMsg is checked; any other text shows
          // the not-found page.
          if (failMsg.contains(ResourceUtils.getString(this, R.string.ymj_code_nonet))) {
            showNoNetError();
          } else {
            showLoadFailure();
          }
          break;
        case 407:
          // 点击围观失败
          ToastUtils2.showToast(this, ResourceUtils.getString(this, R.string.ymj_punch_card_detail_crowd_failure));
          isOnlooker = false;
          mTitleRlIvNolookers.setImageResource(R.drawable.ic_no_onlookers);
          mIvNolooker.setImageResource(R.drawable.ic_no_onlookers);
          break;
        case 408:
          // 取消围观失败
          ToastUtils2.showToast(this, ResourceUtils.getString(this, R.string.ymj_punch_card_detail_crowd_cancle_failure));
          isOnlooker = true;
          mTitleRlIvNolookers.setImageResource(R.drawable.ic_onlookers);
          mIvNolooker.setImageResource(R.drawable.ic_onlookers);
          break;
        case 409:
          // 发表评论失败
          ToastUtils2.showToast(this, ResourceUtils.getString(this, R.string.ymj_punch_card_detail_comment_failure));
          break;
        case 406:
          // 点赞失败
          isPraised = false;
          mBottomIvPraise.setImageResource(R.drawable.ic_praise_normal);
          mBottomTvPraise.setTextColor(ResourceUtils.getColor(PunchCardDetailsActivity.this, R.color.ymj_detail_666666));
          ToastUtils2.showToast(this, ResourceUtils.getString(this, R.string.ymj_punch_card_detail_praise_failure));
          break;
        default:
          break;
      }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Order matters: views are bound before initView touches them, initView reads the launch
    // intent that loadData needs, and the loading overlay is shown before requests go out so the
    // first reply can hide it.
    super.onCreate(savedInstanceState);
    StatusBarUtils.setStatusBarDarkMode(this, true);
    setContentView(R.layout.activity_punch_card_details);
    unbinder = ButterKnife.bind(this);

    // 内容布局适配系统窗口
    ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
    View parentView = contentFrameLayout.getChildAt(0);
    // On API 21 and above, the layout's root view gets fitsSystemWindows so its content stays
    // clear of the status bar.
    if (parentView != null && Build.VERSION.SDK_INT >= 21) {
      parentView.setFitsSystemWindows(true);
    }

    initView();

    showLoadingLayout();

    loadData();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }

  /** 界面初始化 */
  public void initView() {
    mRefreshHeader.setPullToRefresh(false);
    // This activity is the refresh handler, so its onRefreshBegin reloads all three data sets.
    mRefreshHeader.setPtrHandler(this);
    mTitleTvTitle.setText(ResourceUtils.getString(this, R.string.ymj_punch_card_detail_title));
    // A one-element array, so the listener can change it; it marks the first offset callback,
    // which never enables refresh.
    final boolean[] flag = {true};
    mAppBarLayout.addOnOffsetChangedListener(
        new AppBarLayout.OnOffsetChangedListener() {
          @Override
          public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            Log.i(TAG, "initView: appBarlayout");
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            Log.i(TAG, "initView: i：" + Math.abs(i));
            // v is the collapsed fraction. With totalScrollRange 300 and i of -90, v is 0.3 and
            // the large title shows at alpha 0.4. With i of -240, v is 0.8 and the compact author
            // bar shows at alpha 0.8. The swap happens at 0.5.
            float v = Math.abs(i) / (float) totalScrollRange;
            float alpha;
            if (v < 0.5) {
              mTitleTvTitle.setVisibility(View.VISIBLE);
              mTitleRl.setVisibility(View.GONE);
              alpha = 1 - (v * 2);
              mTitleTvTitle.setAlpha(alpha);
            } else {
              mTitleTvTitle.setVisibility(View.GONE);
              mTitleRl.setVisibility(View.VISIBLE);
              alpha = v;
              mTitleRl.setAlpha(alpha);
            }

            // Refresh is enabled only when the bar is fully expanded (offset 0) on a callback
            // after the first one; any other offset disables it.
            mRefreshHeader.setEnabled(false);
            // 只使用非初始时刻的偏移量来判断是否允许下拉刷新
            if (!flag[0] && i == 0) {
              mRefreshHeader.setEnabled(true);
            } else {
              flag[0] = false;
            }
          }
        });

    intent = getIntent();
    // Type 1 opens with the header collapsed and the comment box focused with the keyboard up; any
    // other value, or none, opens normally.
    int type = intent.getIntExtra("type", 0);
    if(type == 1){
      mAppBarLayout.setExpanded(false);
      showCommentInput();
    }
    fragments = new ArrayList<>();
    praiseFragment = new PunchCardDetailPraiseFragment();
    // The page is advanced first, then requested only while it is within num_pages. For example,
    // with 3 pages, the call that reaches page 4 requests nothing; it calls endLoadMoreHidden when
    // praiseCount is under 10 and endLoadMoreShown otherwise. Each later call advances the page
    // again.
    praiseFragment.setLoadMoreListener(
        () -> {
          praisePage++;
          if (praisePage <= praiseTotalPages) {
            mPresenter.loadPraises(sign_id, praisePage, pageSize, Message.obtain(this));
          } else if(praiseCount < 10){
            praiseFragment.endLoadMoreHidden();
          }else {
            praiseFragment.endLoadMoreShown();
          }
        });
    commentFragment = new PunchCardCommentFragment();
    // The same load-more rule applies to comments, with commentCount deciding the footer.
    commentFragment.setListener(
        () -> {
          commentPage++;
          if (commentPage <= commentTotalPages) {
            mPresenter.loadComments(Message.obtain(this), sign_id, commentPage, pageSize);
          } else if(commentCount < 10){
            commentFragment.endLoadMoreHidden();
          }else {
            commentFragment.endLoadMoreShown();
          }
        });
    commentFragment.setReplyListener(new PunchCardReplyListener(this));
    // Comments are added first and praises second; the tab clicks move the pager to item 0 for
    // comments and item 1 for praises.
    fragments.add(commentFragment);
    fragments.add(praiseFragment);
    mViewpager.setAdapter(new PunchCardFragmentAdapter(this, getSupportFragmentManager()));

    mBottomInputEt.setOnEditorActionListener(new InputEditorActionListener(this));

    // The share helper receives this activity here, while later share calls use the no-argument
    // getInstance().
    ShareHelper.getInstance(this).setActivity(this);
  }

  /** 加载界面 */
  private void showLoadingLayout() {
    // The error overlay doubles as the loading screen: it is shown together with the progress bar,
    // and the first reply hides it.
    if (mNoNetLayout != null && mProgress != null) {
      mNoNetLayout.setVisibility(View.VISIBLE);
      mProgress.setVisibility(View.VISIBLE);
    }
  }

  /** 隐藏加载界面 */
  protected void hideNoNetLayout() {
    if (mNoNetLayout != null) {
      mNoNetLayout.setVisibility(View.GONE);
    }
  }

  /** 数据加载 */
  public void loadData() {
    // A new presenter is built on every call, including each pull-to-refresh. Each request gets
    // its own Message bound to this activity, so replies arrive in handleMessage.
    mPresenter = new PunchCardPresenter(ResourceUtils.getRepositoryManager(this), this, new RxPermissions(this));

    if(intent != null){
      // Paging restarts at 1 so that page-1 replies replace the lists rather than append to them.
      commentPage = 1;
      praisePage = 1;

      sign_id = intent.getStringExtra("signid");

      // -1 when the caller gave no list position, as with start and startWithType.
      position = intent.getIntExtra("fin_list_position",-1);

      // Detail, the first comment page and the first praise page are requested separately, and
      // each reply is handled by its own msg.what branch.
      mPresenter.loadPunchCardDetail(sign_id, Message.obtain(this));
      mPresenter.loadComments(Message.obtain(this), sign_id, commentPage, pageSize);
      mPresenter.loadPraises(sign_id, praisePage, pageSize, Message.obtain(this));
    }
  }

  /**
   * Opens the screen without asking for a result, with no type and no list position.
   */
  public static void start(Context context, String signId) {
    Intent intent = new Intent(context,PunchCardDetailsActivity.class);
    intent.putExtra("signid",signId);
    context.startActivity(intent);
  }

  public static void startWithType(Context context, String signId, int type) {
    Intent intent = new Intent(context,PunchCardDetailsActivity.class);
    intent.putExtra("signid",signId);
    intent.putExtra("type",type);
    context.startActivity(intent);
  }

  /**
   * Request code 10234. On finishing through back, the caller receives position, isPraise,
   * is_attention and qinmidu from setActivityResult.
   */
  public static void startFromFragment(Fragment fragment, Context context, String signId,int type,int position) {
    Intent intent = new Intent(context,PunchCardDetailsActivity.class);
    intent.putExtra("signid",signId);

    intent.putExtra("fin_list_position",position);
    intent.putExtra("type",type);

    fragment.startActivityForResult(intent,10234);
  }

  /**
   * Same as startFromFragment, but launched from an activity.
   */
  public static void startFromActivity(Activity activity, String signId,int type,int position) {
    Intent intent = new Intent(activity,PunchCardDetailsActivity.class);
    intent.putExtra("signid",signId);
    intent.putExtra("fin_list_position",position);
    intent.putExtra("type",type);

    activity.startActivityForResult(intent,10234);
  }

  @OnClick({
    R.id.punch_card_detail_iv_nolooker,
    R.id.punch_card_detail_civ_head,
    R.id.punch_card_detail_title_more,
    R.id.punch_card_detail_title_iv_back,
    R.id.punch_card_detail_title_rl_iv_nolookers,
    R.id.punch_card_detail_tv_zan,
    R.id.punch_card_detail_tv_comment,
    R.id.input_et,
    R.id.bottom_ll_forwarding,
    R.id.bottom_ll_praise,
    R.id.punch_card_detail_share_wechat,
    R.id.punch_card_detail_share_wechat_friend,
    R.id.punch_card_detail_share_weibo,
    R.id.punch_card_detail_share_qq,
    R.id.punch_card_detail_share_qq_space,
    R.id.punch_card_detail_share_save
  })
  public void onClickView(View view) {
    switch (view.getId()) {
      case R.id.bottom_ll_forwarding:
        // Forwarding and the title-bar more button both open the share board with this activity as
        // its listener.
        ShareHelper.getInstance().showShareBoardWithActivity(this, this);

        break;
      case R.id.bottom_ll_praise:
        // Only an unliked post sends a praise: it animates, posts JSON holding sign_id, and the
        // outcome arrives as 18 or as failure 406.
        if (!isPraised) {
          final Animation anim = AnimationUtils.loadAnimation(this, R.anim.dianzan_anim);
          view.startAnimation(anim);
          Map<String, String> params = new HashMap<>();
          params.put("sign_id", sign_id);
          String json = new Gson().toJson(params);
          RequestBody account =
              RequestBody.create(MediaType.parse("application/json"), json);
          // Marked at once, so a second tap sends nothing; arg1 406 makes any failure, a stream
          // error too, reset it.
          isPraised = true;
          Message message = Message.obtain(this);
          message.arg1 = 406;
          mPresenter.clickPraise2(account, message);
        }
        break;
      case R.id.input_et:
        showCommentInput();
        break;
      case R.id.punch_card_detail_civ_head:
        UserDetailActivity.start(this, authorUserId);
        break;
      case R.id.punch_card_detail_title_more:
        ShareHelper.getInstance().showShareBoardWithActivity(this, PunchCardDetailsActivity.this);
        break;
      // The share board buttons reuse the ActionListener callbacks. Save asks for storage
      // permission, while QQ, Qzone, Weibo, WeChat and WeChat Moments each build the share content
      // and send it.
      case R.id.punch_card_detail_share_save:
        onRetry();
        break;
      case R.id.punch_card_detail_share_qq:
        onConfirm();
        break;
      case R.id.punch_card_detail_share_qq_space:
        onSkip();
        break;
      case R.id.punch_card_detail_share_weibo:
        onDismiss();
        break;
      case R.id.punch_card_detail_share_wechat:
        onFinish();
        break;
      case R.id.punch_card_detail_share_wechat_friend:
        onStart2();
        break;
      case R.id.punch_card_detail_iv_nolooker:
      case R.id.punch_card_detail_title_rl_iv_nolookers:
        onNoLookerClick();
        break;
      case R.id.punch_card_detail_title_iv_back:
        // The title-bar back button writes the result first, with is_attention 1 when watching and
        // 2 otherwise.
        setActivityResult(position, isOnlooker ? 1 : 2);
        finish();
        break;
      case R.id.punch_card_detail_tv_zan:
        if (isCommentTabSelected) {
          mTvZan.setTextColor(ResourceUtils.getColor(this, R.color.ymj_me_414141));
          mTvComment.setTextColor(ResourceUtils.getColor(this, R.color.ymj_me_959495));
          isCommentTabSelected = false;
          isZanTabSelected = true;
          mViewpager.setCurrentItem(1);

          // The offset centres the underline under the praise label. Both expressions equal left +
          // (zanWidth - width) / 2 - underlineStartX; for example, left 200, label 80, underline
          // 40 and start 20 give 200. The value is kept so the comment tab can animate back from
          // it.
          int width = mViewUnderLine.getWidth();
          underlineStartX = mViewUnderLine.getLeft();

          float zanWidth = mTvZan.getWidth();
          float left = mTvZan.getLeft();
          if(zanWidth > width){
            underlineTranslateX = left + (zanWidth - width)/2 - underlineStartX;
          }else{
            underlineTranslateX = left - (width - zanWidth)/2 - underlineStartX;
          }
          startTranslateAnimation(
                  mViewUnderLine, 0,underlineTranslateX, 500);
        }
        break;

      case R.id.punch_card_detail_tv_comment:
        if (isZanTabSelected) {
          mTvComment.setTextColor(ResourceUtils.getColor(this, R.color.ymj_me_414141));
          mTvZan.setTextColor(ResourceUtils.getColor(this, R.color.ymj_me_959495));
          isCommentTabSelected = true;
          isZanTabSelected = false;
          mViewpager.setCurrentItem(0);

          // Animates back from the last praise offset to 0, the underline's laid-out position.
          startTranslateAnimation(mViewUnderLine, underlineTranslateX, 0, 500);
        }
        break;
      default:
        break;
    }
  }

  private void onNoLookerClick() {
    // When already watching, the user must confirm before unwatching; when not watching, the watch
    // request is sent at once.
    if (isOnlooker) {
      showCancelCrowdDialog();
    } else {
      mPresenter.requestGoLook(Message.obtain(this), goal_id);
    }
  }

  /** 显示取消围观弹窗 */
  public void showCancelCrowdDialog() {
    // The commit-labelled button goes to ConfirmDeleteClickListener and the cancel-labelled one to
    // DismissDialogClickListener2. The dialog is kept in the field so the unwatch success branch
    // can close it.
    cancelCrowdDialog =
        new CancleCrowdDialog.Builder(this)
            .setContent(ResourceUtils.getString(this, R.string.ymj_punch_card_detail_dialog_cancle_crowd_content))
            .setTitle(ResourceUtils.getString(this, R.string.ymj_punch_card_detail_dialog_cancle_crowd_title))
            .withPositiveButton(
                ResourceUtils.getString(this, R.string.ymj_punch_card_detail_dialog_cancle_crowd_cancle),
                new DismissDialogClickListener2(this))
            .withNegativeButton(
                ResourceUtils.getString(this, R.string.ymj_punch_card_detail_dialog_cancle_crowd_commit),
                new ConfirmDeleteClickListener(this))
            .create();

    cancelCrowdDialog.show();
  }

  /** 围观成功弹窗 */
  LookSuccessDialog mDialog;

  public void showLookSuccessDialog() {
    // Shown on watch success: the positive button goes to OpenRulesDialogClickListener and the
    // negative one to PunchCardDismissDialogListener.
    LookSuccessDialog.Builder builder2 = new LookSuccessDialog.Builder(this);

    // 设置监听
    builder2.setPositiveListener(new OpenRulesDialogClickListener(this));
    builder2.setNegativeListener(new PunchCardDismissDialogListener(this));

    mDialog = builder2.create();
    mDialog.show();
  }

  /** 分享QQ */
  @Override
  public void onConfirm() {
    j umWeb = buildShareWeb();
    // When buildShareWeb returns null for a missing short link, only its toast appears and nothing
    // is shared; the other share callbacks below behave the same way.
    if (umWeb != null) {
      ShareHelper.getInstance().shareToQQ(umWeb);
    }
  }

  @Override
  public void onCancel2() {
    try {
      // Copies the long goal share URL, not the short link. Any exception is caught and reported
      // with the failure toast.
      ClipboradUtil.getInstance(this).copyText(url);
      ToastUtils2.showToast(this, ResourceUtils.getString(this, R.string.ymj_share_copy));
    } catch (Exception e) {
      e.printStackTrace();

      ToastUtils2.showToast(this, ResourceUtils.getString(this, R.string.ymj_share_copy_failure));
    }
  }

  /** 分享QQ空间 */
  @Override
  public void onSkip() {
    j umWeb = buildShareWeb();
    if (umWeb != null) {
      ShareHelper.getInstance().shareToQzone(umWeb);
    }
  }

  /** 分享微博 */
  @Override
  public void onDismiss() {
    j umWeb = buildShareWeb();
    if (umWeb != null) {
      ShareHelper.getInstance().shareToSina(umWeb);
    }
  }

  /** 分享微信,执行分享动作 */
  @Override
  public void onFinish() {
    j umWeb = buildShareWeb();
    if (umWeb != null) {
      ShareHelper.getInstance().shareToWeixin(umWeb);
    }
  }

  /** 申请存储权限 */
  private void requestStoragePermission() {
    // Runs only while the views are bound. It asks for write and read storage under request code 1
    // and reports through permissionListener.
    if (mContentLayout != null) {
      List<String> perms = new ArrayList<>();
      perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      perms.add(Manifest.permission.READ_EXTERNAL_STORAGE);
      PermissionHelper.requestPermissions(
          this,
          requestCode,
          permissionListener,
          perms.get(0), perms.get(1));
    }
  }

  private final int requestCode = 1;

  /** 授权回调 */
  private f_2 permissionListener = new PermissionResultCallback(this);

  private float underlineStartX;
  private float underlineTranslateX;
  @Override
  public void onRetry() {
    requestStoragePermission();
  }

  /** 分享微信朋友圈 */
  @Override
  public void onStart2() {
    j umWeb = buildShareWeb();
    if (umWeb != null) {
      ShareHelper.getInstance().shareToWeixinCircle(umWeb);
    }
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    Log.i(TAG, "onRefreshBegin: JDHeaderView");
    loadData();
  }

  /** 构建分享内容 */
  private j buildShareWeb() {
    // Sharing needs the short link from reply 24. Until it arrives, or if it failed, a toast shows
    // and null is returned, so every share action stops.
    if (TextHelper.isEmpty(shareLink)) {
      ToastUtils2.showToast(this, ResourceUtils.getString(this, R.string.ymj_share_link_failure));
      return null;
    }
    j umWeb = new j(shareLink);
    // Title and description are set only when non-empty; the icon URL is wrapped as a UMImage
    // whatever its value.
    if (!TextHelper.isEmpty(goalTitle)) {
      umWeb.setTitle(goalTitle);
    }

    if (!TextHelper.isEmpty(goalDescribe)) {
      umWeb.setDescription(goalDescribe);
    }
    UMImage image = new UMImage(this, iconUrl);
    umWeb.b(image);//缩略图
    return umWeb;
  }

  private String shareLink = "";

  private int level;

  /** 评论发表 */
  boolean isReplying = false;

  String replyNickName = "";
  String content = "";
  String comment_id = "";

  /**
   * Posts sign_id, reply_comment_id and content as JSON, leaving out sign_id or reply_comment_id
   * when empty; for example, a top-level comment sends only sign_id and content. Empty text sends
   * nothing, and success comes back as 22.
   */
  final void sendComment(String commentText) {
    if (TextHelper.isEmpty(commentText)) {
    } else {
      Map<String, String> params = new HashMap<>();
      if(!TextHelper.isEmpty(sign_id)){
        params.put("sign_id", sign_id);
      }
      if (!TextHelper.isEmpty(comment_id)) {
        params.put("reply_comment_id", comment_id);
      }
      params.put("content",commentText);

      String json = new Gson().toJson(params);
      RequestBody account = RequestBody.create(MediaType.parse("application/json"), json);
      mPresenter.comment2(account, Message.obtain(this));
    }
  }

  /**
   * 游标移动
   */
  public void startTranslateAnimation(View view,float fromX,float toX, int duration){
    Log.i(TAG, "TranslateAnimation: fromX:" + fromX + "toX:"  + toX);

    // Animates the view's translationX, so its layout position and getLeft stay unchanged. That is
    // why underlineStartX can be read again on each praise-tab click.
    ObjectAnimator oa = ObjectAnimator.ofFloat(view,"translationX",fromX,toX);
    oa.setDuration(duration);
    oa.addUpdateListener(new AnimationUpdateLogListener(TAG,fromX,toX));
    oa.addListener(new AnimationLogListener(TAG,view));
    oa.start();
  }

  private int position = -1;

  /**
   * Reloads the whole detail, not just the level, so labels, images and the short-link request are
   * all redone from the reply.
   */
  public void refreshIntimacy() {
    if(!TextHelper.isEmpty(sign_id)){
      mPresenter.loadPunchCardDetail(sign_id, Message.obtain(this));
    }else{
      Log.i(TAG, "updateIntimacy: 更新亲密度：sign_id：" + sign_id);
    }
  }

  /**
   * Replaces the result intent on each call, so the last call before finishing wins. isPraise is 1
   * when praised and 2 otherwise, and qinmidu is the current level.
   */
  private void setActivityResult(int position, int is_attention) {
    Intent intent = new Intent();
    intent.putExtra("position", position);
    intent.putExtra("isPraise", isPraised ? 1 : 2);
    intent.putExtra("is_attention", is_attention);
    intent.putExtra("qinmidu",level);
    setResult(RESULT_OK, intent);
  }

  final void showCommentInput(){
    // Swaps the tap-target bar for the real input bar, then focuses it with the keyboard up.
    mInputLL.setVisibility(View.GONE);
    linearLayout.setVisibility(View.VISIBLE);
    mBottomInputEt.setFocusable(true);
    mBottomInputEt.requestFocus();
    KeyboardUtil.showKeyboard(mBottomInputEt);
  }

  private void resetCommentInput(){
    // Reverses showCommentInput and also clears the typed text.
    mInputLL.setVisibility(View.VISIBLE);
    linearLayout.setVisibility(View.GONE);
    mBottomInputEt.setText("");
    KeyboardUtil.hideKeyboard(mBottomInputEt);
  }

  @Override
  public void showLoading() {
    e_2.c(this);
  }

  @Override
  public void hideLoading() {
    e_2.b(this);
  }

  @Override
  public void showMessage(@NonNull String message) {
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key writes the current watch and praise result, finishes, and consumes the event so
    // the default back handling does not run.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
        setActivityResult(position, isOnlooker ? 1 : 2);
        finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * No-network page: the retry button shows, the title reads no-network and the progress bar
   * hides. The overlay and title change only while those views are bound.
   */
  protected void showNoNetError() {
    if (mPageButton != null) {
      mPageButton.setVisibility(View.VISIBLE);
    }

    if (mNoNetLayout != null && mProgress != null) {
      if(mpage_err_title != null){
        mpage_err_title.setText(getResources().getString(R.string.ymj_basepage_nonet));
      }
      mNoNetLayout.setVisibility(View.VISIBLE);
      mProgress.setVisibility(View.GONE);
    }
  }

  /**
   * The same error page, with the not-found title.
   */
  protected void showLoadFailure() {
    if (mNoNetLayout != null && mProgress != null) {
      if (mPageButton != null) {
        mPageButton.setVisibility(View.VISIBLE);
      }

      if (mpage_err_title != null) {
        mpage_err_title.setText(getResources().getString(R.string.ymj_basepage_nofound));
      }
      mNoNetLayout.setVisibility(View.VISIBLE);
      mProgress.setVisibility(View.GONE);
    }
  }

}
