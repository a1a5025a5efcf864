/*
 * Shows a share card built from a ShareConfigBean passed in the fragment arguments: initView sets
 * the background, an optional title, a QR code for the configured URL and today's date. The
 * platform share actions inherited from BaseShareDialogFragment send the card through
 * shareImageAsync with this fragment as the UMShareListener, so the callbacks here toast the
 * outcome. shareMore instead copies the stored URL to the clipboard, and the image-save hooks
 * toast whether a path came back.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.early;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.mvp.common.utils.ClipboradUtil;
import cn.garnetor.goal.mvp.common.widget.dilog.share.BaseShareDialogFragment;
import cn.garnetor.goal.mvp.common.widget.dilog.share.ShareConfigBean;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ApplySuccessShareDialog extends BaseShareDialogFragment implements UMShareListener {
    private String TAG = ApplySuccessShareDialog.class.getSimpleName();
    /**
     * Stays empty unless initView finds a non-empty URL in the config; shareMore copies nothing
     * while it is empty.
     */
    private String url = "";

    /**
     * Create the fragment through this factory: initView reads the config back from the arguments
     * under the key "config".
     */
    public static ApplySuccessShareDialog newInstance(ShareConfigBean shareConfigBean) {
        ApplySuccessShareDialog applySuccessShareDialog = new ApplySuccessShareDialog();
        Bundle args = new Bundle();
        args.putSerializable("config", shareConfigBean);
        applySuccessShareDialog.setArguments(args);
        return applySuccessShareDialog;
    }

    @Override
    public void shareWeChat() {
        // Passing this as the listener routes the share result to onStart, onResult, onError and
        // onCancel below.
        shareImageAsync(SHARE_MEDIA.QQ, this);
    }

    @Override
    public void shareQzone() {
        shareImageAsync(SHARE_MEDIA.WEIXIN_CIRCLE, this);
    }

    @Override
    protected void initView() {
        super.initView();
        container.setBackgroundResource(R.drawable.bg_early_share_apply_success);
        TextView tvNum = mContentView.findViewById(R.id.share_tv_num);
        ShareConfigBean shareConfigBean = (ShareConfigBean) getArguments().getSerializable("config");
        // A null config leaves the layout defaults and shows no QR code; the title and URL are
        // each applied only when non-empty.
        if (shareConfigBean != null) {
            String title = shareConfigBean.getTitle();
            if (!TextHelper.isEmpty(title)) {
                tvNum.setText(title);
            }
            String url = shareConfigBean.getUrl();
            if (!TextHelper.isEmpty(url)) {
                // Kept in the field so shareMore copies the same link that was passed to
                // showQrCode.
                this.url = url;
                showQrCode(url);
            }
        }


        ((TextView) mContentView.findViewById(R.id.share_bottom_time)).setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));
    }


    /**
     * 分享回调
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // onCancel, onError and onResult each log and show a toast; onStart below only logs.
        Log.i(TAG, "onCancel: 分享取消：" + share_media.getName());
        ToastUtils2.show(getContext(), getString(R.string.umeng_share_cancel));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Log.i(TAG, "onError: 分享失败：" + share_media.getName());
        ToastUtils2.show(getContext(), getString(R.string.umeng_share_failed));
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Log.i(TAG, "onResult: 分享成功：Share_Platform:" + share_media.getName());
        ToastUtils2.show(getContext(), getString(R.string.umeng_share_success));
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Log.i(TAG, "onStart: 开始分享");
    }


    @Override
    public void onImageSaved(String path) {
        // onImageSaved and shareImage behave the same: a non-empty path means the save succeeded,
        // and an empty one gets the failure toast.
        if (!TextHelper.isEmpty(path)) {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_save_picture));
        } else {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_save_picture_failure));
        }
    }


    @Override
    public void shareImage(String path) {
        if (!TextHelper.isEmpty(path)) {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_save_picture));
        } else {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_save_picture_failure));
        }


    }

    @Override
    public void shareMore() {
        // With no URL nothing is copied and no toast appears.
        if (!TextHelper.isEmpty(url)) {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_copy));
            ClipboradUtil.getInstance(getContext()).copyText(url);

        }
    }

    @Override
    public void shareWeChatMoments() {
        shareImageAsync(SHARE_MEDIA.QZONE, this);

    }

    @Override
    public void shareWeibo() {
        shareImageAsync(SHARE_MEDIA.SINA, this);

    }

    @Override
    public void shareQq() {
        shareImageAsync(SHARE_MEDIA.WEIXIN, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_dialog_apply_success_share;
    }

}
