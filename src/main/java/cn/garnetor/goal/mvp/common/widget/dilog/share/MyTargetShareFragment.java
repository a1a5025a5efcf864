/*
 * Builds a share card for a user's target. It reads a ShareConfigBean from the fragment arguments
 * and fills a title, a QR code, three icon-and-number pairs and a level label. Each share override
 * then sends the card to a platform through the inherited share helpers. The fragment must be
 * created with newInstance so that initView can find the config. The url field, set in initView,
 * is shared state that shareMore and shareWeibo read later. The fragment is also its own
 * UMShareListener and turns each share callback into a log line and a toast.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.share;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.utils.ClipboradUtil;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MyTargetShareFragment extends BaseShareDialogFragment implements UMShareListener {
    String TAG = MyTargetShareFragment.class.getSimpleName();
    private ImageView saidIcon;
    private ImageView onlookersIcon;
    private ImageView praiseIcon;
    /**
     * Share link copied from the config. It stays null when the config is missing or its URL is
     * empty, and then shareMore does nothing.
     */
    private String url;

    private TextView signNumText;
    private TextView onlookersText;
    private TextView praiseText;


    /**
     * Stores the config as a Serializable under the key "config". initView reads it back with the
     * same key, so the two must stay in step.
     */
    public static MyTargetShareFragment newInstance(ShareConfigBean configEntity) {
        MyTargetShareFragment myTargetShareFragment = new MyTargetShareFragment();
        Bundle memberBundle = new Bundle();
        memberBundle.putSerializable("config", configEntity);
        myTargetShareFragment.setArguments(memberBundle);
        return myTargetShareFragment;
    }

    @Override
    public void shareWeChat() {
        // Sends the rendered card asynchronously to SHARE_MEDIA.QQ, with this fragment receiving
        // the outcome callbacks.
        shareImageAsync(SHARE_MEDIA.QQ, this);
    }

    /**
     * 微信朋友圈
     */
    @Override
    public void shareQzone() {
        // Uses the same asynchronous image path, targeting SHARE_MEDIA.WEIXIN_CIRCLE.
        shareImageAsync(SHARE_MEDIA.WEIXIN_CIRCLE, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_share_my_target;
    }

    @Override
    protected void initView() {
        // The base setup runs first, since every lookup below reads views from mContentView.
        super.initView();
        View sign_backgroud = mContentView.findViewById(R.id.share_my_target_sign_backgroud);
        TextView levelText = mContentView.findViewById(R.id.share_my_target_level_tv);
        // Fixes the level label height at 65 dp, converted to pixels for the current screen
        // density.
        levelText.setHeight(TextHelper.dp2px(getContext(), 65f));
        // Draws the sign background at 31% opacity.
        sign_backgroud.setAlpha(0.31f);

        saidIcon = mContentView.findViewById(R.id.share_my_target_said_iv);
        signNumText = mContentView.findViewById(R.id.share_my_target_sign_tv_num);
        onlookersIcon = mContentView.findViewById(R.id.share_my_target_onlookers_iv);
        onlookersText = mContentView.findViewById(R.id.share_my_target_onlookers_tv);
        praiseIcon = mContentView.findViewById(R.id.share_my_target_praise_iv);
        praiseText = mContentView.findViewById(R.id.share_my_target_praise_tv);
        final TextView describe_textView = mContentView.findViewById(R.id.share_describe);
        // Reads back the config stored by newInstance. getArguments() is only non-null when the
        // fragment was built with arguments.
        ShareConfigBean configEntity = (ShareConfigBean) getArguments().getSerializable("config");
        if (configEntity != null) {
            final String title = configEntity.getTitle();
            if (!TextHelper.isEmpty(title)) {
                describe_textView.setText(title);
            }
            // Only a non-empty URL is stored in the field and rendered as a QR code by showQrCode.
            // Otherwise the field keeps its earlier value.
            String url = configEntity.getUrl();
            if (!TextHelper.isEmpty(url)) {
                this.url = url;
                showQrCode(url);
            }
            final ShareConfigBean.MakeTargetBean makeTarget = configEntity.getMakeTarget();
            if (makeTarget != null) {
                int days = makeTarget.getDays();
                int type = makeTarget.getType();
                int progress = makeTarget.getProgress();

                //等级
                int level = makeTarget.getLevel();
                // Each pair is hidden when its value is zero: days drives the sign pair, progress
                // drives the praise pair and type drives the onlookers pair. Non-zero values leave
                // the visibility the layout set.
                if (days == 0) {
                    signNumText.setVisibility(View.GONE);
                    saidIcon.setVisibility(View.GONE);
                }
                if (progress == 0) {
                    praiseText.setVisibility(View.GONE);
                    praiseIcon.setVisibility(View.GONE);
                }
                if (type == 0) {
                    onlookersText.setVisibility(View.GONE);
                    onlookersIcon.setVisibility(View.GONE);
                }
                // Texts are set even on hidden rows. Concatenating with the empty string turns an
                // int such as 12 into "12".
                signNumText.setText(days + "");
                praiseText.setText(progress + "");
                onlookersText.setText(type + "");
                levelText.setText(level + "");
            }

        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Logs the platform name and shows the cancel toast. getName needs a non-null platform
        // here and in the two callbacks below.
        Log.i(TAG, "onCancel: " + "分享取消：" + share_media.getName());
        ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.umeng_share_cancel));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Log.i(TAG, "onError: " + "分享失败：" + share_media.getName());
        ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.umeng_share_failed));
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Log.i(TAG, "onResult: " + "分享成功：Share_Platform:" + share_media.getName());
        ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.umeng_share_success));
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Log.i(TAG, "onStart: 开始分享");
    }

    /**
     * 是否显示签到
     *
     * @param is_show boolean
     */
    public void setSaidVisible(boolean is_show) {
        // Does nothing before initView has looked up the views, because both fields are still null
        // then. A call after initView overrides the zero-value hiding done there.
        if (saidIcon != null && signNumText != null)
            if (is_show) {
                saidIcon.setVisibility(View.VISIBLE);
                signNumText.setVisibility(View.VISIBLE);
            } else {
                signNumText.setVisibility(View.GONE);
                saidIcon.setVisibility(View.GONE);
            }
    }

    /**
     * 是否显示围观
     *
     * @param is_show boolean
     */
    public void setOnlookersVisible(boolean is_show) {
        // Same null guard as setSaidVisible, applied to the onlookers pair.
        if (onlookersText != null && onlookersIcon != null)
            if (is_show) {
                onlookersText.setVisibility(View.VISIBLE);
                onlookersIcon.setVisibility(View.VISIBLE);
            } else {
                onlookersIcon.setVisibility(View.GONE);
                onlookersText.setVisibility(View.GONE);
            }
    }

    /**
     * 是否显示点赞
     *
     * @param is_show boolean
     */
    public void setPraiseVisible(boolean is_show) {
        // Same null guard, applied to the praise pair.
        if (praiseIcon != null && praiseText != null)
            if (is_show) {
                praiseText.setVisibility(View.VISIBLE);
                praiseIcon.setVisibility(View.VISIBLE);
            } else {
                praiseText.setVisibility(View.GONE);
                praiseIcon.setVisibility(View.GONE);
            }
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
        // With no stored URL nothing happens. Otherwise a toast is shown and the URL is put on the
        // clipboard.
        if (!TextHelper.isEmpty(url)) {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_copy));
            ClipboradUtil.getInstance(getContext()).copyText(url);
        }
    }

    @Override
    public void shareWeChatMoments() {
        // Sends the card asynchronously to SHARE_MEDIA.QZONE.
        shareImageAsync(SHARE_MEDIA.QZONE, this);
    }

    @Override
    public void shareWeibo() {
        // Weibo gets an image with text: the localized share title with the url appended directly
        // after it.
        shareImageWithText(ResourceUtils.getString(getContext(), R.string.ymj_share_content_title) + url, SHARE_MEDIA.SINA, this);
    }


    @Override
    public void shareQq() {
        // Sends the card asynchronously to SHARE_MEDIA.WEIXIN.
        shareImageAsync(SHARE_MEDIA.WEIXIN, this);
    }
}
