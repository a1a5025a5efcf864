/*
 * Renders a punch-card post as a shareable preview. It shows the author's avatar and name, the day
 * count, the text and time, the goal's title, state, level and amount, and an image grid. It also
 * shows a QR code for the goal's share link and up to three counters. newInstance puts the detail
 * entity and the comment and praise counts into the arguments. initView binds the views with
 * ButterKnife and fills them, and onDestroyView releases that binding. The goal's share URL, kept
 * in the url field, is read later by shareMore and shareWeibo. The share overrides send the image
 * through inherited helpers, and this fragment reports each outcome as a toast.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailEntity;
import cn.garnetor.goal.mvp.common.utils.ClipboradUtil;
import cn.garnetor.goal.mvp.common.utils.ImageUtil;
import cn.garnetor.goal.mvp.common.utils.QrCodeUtil;
import cn.garnetor.goal.mvp.common.widget.nineImageview.ImageAttr;
import cn.garnetor.goal.mvp.common.widget.nineImageview.NineImageView2;
import cn.garnetor.goal.mvp.common.widget.nineImageview.NineImageViewEventAdapter2;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.http.imageloader.glide.GlideArt;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SavePicturePreViewFragment extends BaseShareDialogFragment implements UMShareListener {
    @BindView(R.id.punch_card_detail_user)
    RelativeLayout mUserRl;
    @BindView(R.id.punch_card_detail_civ_head)
    ImageView mCivHead;
    @BindView(R.id.punch_card_detail_tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.punch_card_detail_tv_days)
    TextView mTvDays;
    @BindView(R.id.punch_card_detail_tv_content)
    TextView mTvContent;
    @BindView(R.id.punch_card_detail_content_niv)
    NineImageView2 mContentNiv;
    @BindView(R.id.punch_card_detail_tv_time)
    TextView mTvTime;
    @BindView(R.id.punch_card_detail_tv_state)
    TextView mTvState;
    @BindView(R.id.punch_card_detail_goal)
    LinearLayout mGoalLl;
    @BindView(R.id.punch_card_detail_goal_tv_title)
    TextView mGoalTvTitle;
    @BindView(R.id.level_line)
    View levelLine;
    @BindView(R.id.punch_card_detail_goal_tv_level)
    TextView mGoalTvLevel;
    @BindView(R.id.punch_card_detail_goal_tv_total)
    TextView mGoalTvTotal;
    @BindView(R.id.bottom_iv_praise)
    ImageView mIvPraise;
    @BindView(R.id.bottom_tv_praise)
    TextView mTvPraise;
    @BindView(R.id.bottom_iv_comment)
    ImageView mIvComment;
    @BindView(R.id.bottom_tv_comment)
    TextView mTvComment;
    @BindView(R.id.bottom_iv_watches)
    ImageView mIvWatches;
    @BindView(R.id.bottom_tv_watches)
    TextView mTvWatches;
    @BindView(R.id.bottom_tv_time)
    TextView mBottomTvTime;

    @BindView(R.id.save_picture_iv_qrcode)
    ImageView mIvQrcode;
    /**
     * Holds the ButterKnife binding made in initView so that onDestroyView can release it.
     */
    Unbinder unbinder;
    /**
     * The goal's share URL. It is assigned only when the detail has a goal, and may be null or
     * empty even then.
     */
    private String url;

    /**
     * The keys detail, commentCount and praiseCount must match what initView reads. The two counts
     * travel separately from the entity.
     */
    public static SavePicturePreViewFragment newInstance(PunchCardDetailEntity detail, int commentCount, int praiseCount) {
        SavePicturePreViewFragment savePicturePreViewFragment = new SavePicturePreViewFragment();
        Bundle memberBundle = new Bundle();
        memberBundle.putSerializable("detail", detail);
        memberBundle.putInt("commentCount", commentCount);
        memberBundle.putInt("praiseCount", praiseCount);
        savePicturePreViewFragment.setArguments(memberBundle);
        return savePicturePreViewFragment;
    }

    @Override
    public void shareWeChat() {
        // Sends the preview image asynchronously to SHARE_MEDIA.QQ, with this fragment as the
        // listener.
        shareImageAsync(SHARE_MEDIA.QQ, this);
    }

    /**
     * 微信朋友圈
     */
    @Override
    public void shareQzone() {
        // Uses the same asynchronous path, targeting SHARE_MEDIA.WEIXIN_CIRCLE.
        shareImageAsync(SHARE_MEDIA.WEIXIN_CIRCLE, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_preview;
    }

    @Override
    protected void initView() {
        super.initView();
        // Binding comes after the base setup because it reads the view from getContentView().
        // Before this line every @BindView field is null.
        unbinder = ButterKnife.bind(this, getContentView());

        // getInt returns 0 for a missing key, and the counter logic below treats 0 as an empty
        // slot.
        int commentCount = getArguments().getInt("commentCount");
        int praiseCount = getArguments().getInt("praiseCount");
        // With no entity nothing below runs, and every view keeps its layout defaults.
        PunchCardDetailEntity shareEntity = (PunchCardDetailEntity) getArguments().getSerializable("detail");
        if (shareEntity != null) {
            int day = shareEntity.getDay();
            // The day text is a localized prefix, the number, then a localized suffix. For
            // example, day 7 gives prefix + "7" + suffix.
            mTvDays.setText(ResourceUtils.getString(getContext(), R.string.ymj_me_punch_card) + day + ResourceUtils.getString(getContext(), R.string.ymj_me_punch_card_day));
            String shareEntityContent = shareEntity.getContent();
            mTvContent.setText(shareEntityContent);
            String shareEntityCreatedAt = shareEntity.getCreated_at();
            // The same timestamp fills both the header time and the bottom time. An empty value
            // leaves both unchanged.
            if (!TextHelper.isEmpty(shareEntityCreatedAt)) {
                mTvTime.setText(shareEntityCreatedAt);
                mBottomTvTime.setText(shareEntityCreatedAt);
            }
            PunchCardDetailEntity.UserBean user = shareEntity.getUser();
            if (user != null) {
                String avatarUrl = user.getAvatar_url();
                if (!TextHelper.isEmpty(avatarUrl)) {
                    // Glide loads the avatar as a bitmap cropped to a circle into the head view.
                    // It runs only when the avatar URL is non-empty.
                    GlideArt
                            .with(this)
                            .asBitmap()
                            .transforms(new CircleCrop())
                            .load(avatarUrl)
                            .into(mCivHead);
                }
                String nickname = user.getNickname();
                if (!TextHelper.isEmpty(nickname)) {
                    mTvUserName.setText(nickname);
                }
            }
            // Everything from the QR code down to the image grid depends on the goal. Without a
            // goal, none of it is filled.
            PunchCardDetailEntity.GoalBean goal = shareEntity.getGoal();
            if (goal != null) {
                url = goal.getShare_url();
                if (!TextHelper.isEmpty(url)) {
                    // The QR bitmap is square, with both sides taken from the m90 dimension
                    // resource. watermarkBitmap then overlays the logo, and a null result leaves
                    // the QR view unchanged.
                    Bitmap bitmap1 = ImageUtil.createQrCodeBitmap(url, UIUtil.dip2px(getContext(), ResourceUtils.getDimension(getContext(), R.dimen.m90)), UIUtil.dip2px(getContext(), ResourceUtils.getDimension(getContext(), R.dimen.m90)));
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_qr_code);
                    bitmap1 = QrCodeUtil.watermarkBitmap(bitmap1, bitmap);
                    if (bitmap1 != null) {
                        mIvQrcode.setImageBitmap(bitmap1);
                    }
                }
                // count the empty values; the non-empty ones fill the bottom slots from the right
                int num = 0;
                // strings and integerImg are parallel lists. Each non-zero count adds its text and
                // its icon at the same index, in the order praise, watchers, comment.
                List<String> strings = new ArrayList<>();
                List<Integer> integerImg = new ArrayList<>();
                if (praiseCount == 0) {
                    num++;
                } else {
                    strings.add("" + praiseCount);
                    integerImg.add(R.drawable.ic_praise_normal);
                }
                // The watcher count comes from the goal, unlike the other two counts, which come
                // from the arguments.
                int watchesCount = goal.getWatcher_count();
                if (watchesCount == 0) {
                    num++;
                } else {
                    strings.add("" + watchesCount);
                    integerImg.add(R.drawable.ic_share_onlookers_grey_78);
                }
                if (commentCount == 0) {
                    num++;
                } else {
                    strings.add("" + commentCount);
                    integerImg.add(R.drawable.ic_said);
                }
                // 3 - num is the number of non-zero counts, so it decides how many bottom slots
                // are filled. Example: praise 0, watchers 5, comment 2 gives num 1 and case 2. The
                // praise slot is hidden, the watches slot shows 5 with the onlookers icon, and the
                // comment slot shows 2 with the said icon.
                switch (3 - num) {
                    // With all three counts present, each slot shows its own count and icon in
                    // list order.
                    case 3:
                        mTvPraise.setVisibility(View.VISIBLE);
                        mIvPraise.setVisibility(View.VISIBLE);
                        mTvPraise.setText(strings.get(0));
                        mIvPraise.setImageResource(integerImg.get(0));
                        mTvWatches.setVisibility(View.VISIBLE);
                        mIvWatches.setVisibility(View.VISIBLE);
                        mIvWatches.setImageResource(integerImg.get(1));
                        mTvWatches.setText(strings.get(1));
                        mIvComment.setVisibility(View.VISIBLE);
                        mTvComment.setVisibility(View.VISIBLE);
                        mTvComment.setText(strings.get(2));
                        mIvComment.setImageResource(integerImg.get(2));
                        break;
                    // With two counts present, they fill the watches and comment slots in list
                    // order. For example, praise 4 and comment 3 with no watchers puts 4 and the
                    // praise icon in the watches slot.
                    case 2:
                        mTvPraise.setVisibility(View.GONE);
                        mIvPraise.setVisibility(View.GONE);

                        mTvWatches.setVisibility(View.VISIBLE);
                        mIvWatches.setVisibility(View.VISIBLE);
                        mIvWatches.setImageResource(integerImg.get(0));
                        mTvWatches.setText(strings.get(0));
                        mIvComment.setVisibility(View.VISIBLE);
                        mTvComment.setVisibility(View.VISIBLE);
                        mTvComment.setText(strings.get(1));
                        mIvComment.setImageResource(integerImg.get(1));

                        break;
                    // With one count present, the comment slot shows whichever entry is left. For
                    // example, only watchers 9 shows 9 with the onlookers icon in that slot.
                    case 1:
                        mTvPraise.setVisibility(View.GONE);
                        mIvPraise.setVisibility(View.GONE);

                        mTvWatches.setVisibility(View.GONE);
                        mIvWatches.setVisibility(View.GONE);

                        mIvComment.setVisibility(View.VISIBLE);
                        mTvComment.setVisibility(View.VISIBLE);
                        mTvComment.setText(strings.get(strings.size() - 1));
                        mIvComment.setImageResource(integerImg.get(integerImg.size() - 1));
                        break;
                    // With every count zero, all three pairs are hidden and the lists stay empty.
                    case 0:
                        mTvPraise.setVisibility(View.GONE);
                        mIvPraise.setVisibility(View.GONE);
                        mTvWatches.setVisibility(View.GONE);
                        mIvWatches.setVisibility(View.GONE);

                        mIvComment.setVisibility(View.GONE);
                        mTvComment.setVisibility(View.GONE);
                        break;
                }
                String title = goal.getTitle();
                if (!TextHelper.isEmpty(title)) {
                    mGoalTvTitle.setText(title);
                }
                int status = goal.getStatus();
                // Status 1, 2 or 3 picks a localized state text. Any other value leaves the state
                // view as it was.
                switch (status) {
                    case 1:
                        mTvState.setText(ResourceUtils.getString(getContext(), R.string.ymj_punch_card_detail_state_1));
                        break;
                    case 2:
                        mTvState.setText(ResourceUtils.getString(getContext(), R.string.ymj_punch_card_detail_state_2));
                        break;
                    case 3:
                        mTvState.setText(ResourceUtils.getString(getContext(), R.string.ymj_punch_card_detail_state_3));
                        break;
                }
                int level = goal.getLevel();
                // The level is shown as a localized label followed by the number, for example
                // label + "5".
                mGoalTvLevel.setText(ResourceUtils.getString(getContext(), R.string.ymj_detail_intimacy) + level);
                String goalTotalAmount = goal.getTotal_amount();
                if (!TextHelper.isEmpty(goalTotalAmount)) {
                    // The total amount is inserted into the ymj_challenge_gold format string with
                    // String.format.
                    mGoalTvTotal.setText(String.format(ResourceUtils.getString(getContext(), R.string.ymj_challenge_gold), goalTotalAmount));
                }
                // When the entity marks the level as hidden, the level text and its divider line
                // are both removed.
                if (shareEntity.isLevelHidden()) {
                    mGoalTvLevel.setVisibility(View.GONE);
                    levelLine.setVisibility(View.GONE);
                }
                PunchCardDetailEntity.AlbumBean album = shareEntity.getAlbum();
                // Without an album the grid is hidden and initView returns early. Everything above
                // has already been filled by then.
                if (album == null) {
                    mContentNiv.setVisibility(View.GONE);
                    return;
                }
                List<String> imgType = album.getImage_list();
                List<String> originalList = album.getThumbnail_list();
                // Each ImageAttr takes its url from image_list, and its thumbnail and original
                // URLs from thumbnail_list at the same index. The loop runs over image_list's
                // size, so thumbnail_list needs at least as many entries.
                if (imgType != null && imgType.size() > 0) {
                    ArrayList<ImageAttr> imageAttrs = new ArrayList<>();
                    imageAttrs.clear();
                    for (int i = 0, j = imgType.size(); i < j; i++) {
                        ImageAttr img = new ImageAttr();
                        img.url = imgType.get(i);
                        img.thumbnailUrl = originalList.get(i);
                        img.originalUrl = originalList.get(i);
                        // Every image is marked selected before the list goes to the grid adapter.
                        img.setSelected(true);
                        imageAttrs.add(img);
                    }
                    mContentNiv.setAdapter(new NineImageViewEventAdapter2(getContext(), imageAttrs));
                } else {
                    // A null or empty image list hides the grid.
                    mContentNiv.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Log.i(TAG, "onCancel: ");
        // Shows the cancel toast. The error and result callbacks below follow the same
        // log-then-toast pattern.
        ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.umeng_share_cancel));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in initView, which clears the bound view fields.
        unbinder.unbind();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Log.i(TAG, "onError: ");
        ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.umeng_share_failed));
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Log.i(TAG, "onResult: ");
        ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.umeng_share_success));
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Share start is only logged, with no toast.
        Log.i(TAG, "onStart: ");
    }

    @Override
    public void onImageSaved(String imagePath) {
        // A null or empty path counts as a failed save and shows the failure toast.
        if (!TextHelper.isEmpty(imagePath)) {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_save_picture));
        } else {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_save_picture_failure));
        }
    }

    @Override
    public void shareImage(String path) {
        // Shows the same saved or failed toasts as onImageSaved, based only on whether the path is
        // empty.
        if (!TextHelper.isEmpty(path)) {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_save_picture));
        } else {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_save_picture_failure));
        }
    }

    @Override
    public void shareMore() {
        // With no goal URL nothing happens. Otherwise a toast is shown and the URL is copied to
        // the clipboard.
        if (!TextHelper.isEmpty(url)) {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_copy));
            ClipboradUtil.getInstance(getContext()).copyText(url);
        }
    }
    @Override
    public void shareWeChatMoments() {
        // Sends the preview image asynchronously to SHARE_MEDIA.QZONE.
        shareImageAsync(SHARE_MEDIA.QZONE, this);
    }
    @Override
    public void shareWeibo() {
        new Thread(() -> {
            // Weibo gets the image with text: the localized share title with the goal URL
            // appended.
            shareImageWithText(ResourceUtils.getString(getContext(), R.string.ymj_share_content_title) + url, SHARE_MEDIA.SINA, this);

        }).run();
    }

    @Override
    public void shareQq() {
        // Sends the preview image asynchronously to SHARE_MEDIA.WEIXIN.
        shareImageAsync(SHARE_MEDIA.WEIXIN, this);
    }
}
