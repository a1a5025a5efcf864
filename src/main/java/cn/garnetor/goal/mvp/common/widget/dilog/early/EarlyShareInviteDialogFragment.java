/*
 * Shows an invite image loaded from a local file path and offers share actions for it. getInstance
 * packs the path and a link into the arguments, and initView reads both back, decoding the file
 * into the cover ImageView. Each platform action passes the path to the inherited shareText with
 * this fragment as the UMShareListener, whose callbacks log and toast the result. shareMore copies
 * the link to the clipboard, and the image-save hooks only log.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.early;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.mvp.common.utils.ClipboradUtil;
import cn.garnetor.goal.mvp.common.widget.dilog.share.BaseShareDialogFragment;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class EarlyShareInviteDialogFragment extends BaseShareDialogFragment implements UMShareListener{
    /**
     * Both fields start empty and are replaced from the arguments in initView, so a share made
     * before that sends an empty path.
     */
    String path = "";
    String link = "";
    public static  EarlyShareInviteDialogFragment getInstance(String path, String link){
        EarlyShareInviteDialogFragment earlyShareInviteDialogFragment = new EarlyShareInviteDialogFragment();
        Bundle args = new Bundle();
        args.putString("path",path);
        args.putString("link",link);
        earlyShareInviteDialogFragment.setArguments(args);
        return earlyShareInviteDialogFragment;
    }

    @Override
    public void shareWeChat() {
        // Shares the image file path, not the link; the result arrives in onStart, onResult,
        // onError or onCancel below.
        shareText(path, SHARE_MEDIA.QQ,this);
    }

    @Override
    public void shareQzone() {
        shareText(path, SHARE_MEDIA.WEIXIN_CIRCLE,this);
    }

    @Override
    protected void initView() {
        super.initView();
        ImageView ivCoverImage = mContentView.findViewById(R.id.early_share_invite_iv);
        path = getArguments().getString("path");
        if (!TextHelper.isEmpty(path)){
            // decodeFile returns null for a missing or undecodable file, which leaves the
            // ImageView with no bitmap.
            ivCoverImage.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        link = getArguments().getString("link");
    }

    @Override
    public void onImageSaved(String path) {
        // The parameter path shadows the field, so the path reported by the save is logged, not
        // the cover path.
        if (TextHelper.isEmpty(path)) {
            Log.i(TAG, "shareSAVE: 图片保存失败");
        } else {
            Log.i(TAG, "shareSAVE: 图片保存成功，地址为：" + path);
        }
    }

    @Override
    public void shareImage(String path) {
        // logs the saved image path passed in
        if (TextHelper.isEmpty(path)) {
            Log.i(TAG, "shareSAVE: 图片保存失败");

        }else {
            Log.i(TAG, "shareSAVE: 图片保存成功，地址为：" + path);
        }

    }

    @Override
    public void shareMore() {
        // An empty link shows a failure toast instead of copying.
        if (!TextHelper.isEmpty(link)) {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_copy));
            ClipboradUtil.getInstance(getContext()).copyText(link);
        }else {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_copy_failure));
        }
    }

    @Override
    public void shareWeChatMoments() {
        shareText(path, SHARE_MEDIA.QZONE,this);
    }

    @Override
    public void shareWeibo() {
        shareText(path, SHARE_MEDIA.SINA,this);
    }

    @Override
    public void shareQq() {
        shareText(path, SHARE_MEDIA.WEIXIN,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_dialog_early_share_invite;
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Log.i(TAG, "onStart: ");
    }

    /**
     * onResult, onError and onCancel log and toast; onStart only logs.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Log.i(TAG, "onResult: ");
        ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.umeng_share_success));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Log.i(TAG, "onError: ");
        ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.umeng_share_failed));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.umeng_share_cancel));
        Log.i(TAG, "onCancel: ");

    }
}
