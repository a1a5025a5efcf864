/*
 * Base for share sheets: onCreateView inflates view_share_base, and initView places the subclass
 * layout from getLayoutId inside its container, then wires the download and cancel buttons, the QR
 * image and a pager of platform pages. Platform taps reach accept as integer codes, and accept
 * dispatches them to the abstract share methods. savePicture renders the subclass content view to
 * an image file, adds it to the gallery and returns the path that image sharing and download use.
 * Views exist only after onCreateView, so setDownloadVisible and showQrCode do nothing before
 * then. showShareDialog applies the full-screen style and shows the sheet.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.mvp.common.utils.AppInstallUtils;
import cn.garnetor.goal.mvp.common.utils.ImageUtil;
import cn.garnetor.goal.mvp.common.utils.QrCodeUtil;
import cn.garnetor.goal.mvp.common.utils.share.ShareHelper;
import cn.garnetor.goal.mvp.common.widget.listener.ValueCallback2;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import logging.core.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Share sheet that wraps a subclass layout. Platform choices come back through accept.
 */
public abstract class BaseShareDialogFragment extends DialogFragment implements ValueCallback2<Integer> {
    /**
     * Captured in onAttach; shareImageWithText passes it to ShareHelper as the activity.
     */
    protected Activity mActivity;
    public FrameLayout container;

    /**
     * Subclass layout from getLayoutId, inflated in initView; savePicture renders this view, not
     * the whole sheet.
     */
    public View mContentView;
    private ImageView qrCodeView;
    ImageView downloadView;
    /**
     * Root of view_share_base, set in onCreateView; initView looks up all its children from here.
     */
    View view;

    /**
     * Instance field built from getClass, so each subclass logs under its own simple name.
     */
    public String TAG = getClass().getSimpleName();
    /**
     * 调起照片
     *
     * @param SHARE
     */
    public abstract void shareImage(String SHARE);

    /**
     * 调起微博分享
     */
    public abstract void shareWeibo();

    /**
     * 调起微信分享
     */
    public abstract void shareWeChat();

    /**
     * 调起qq分享
     */
    public abstract void shareQq();

    /**
     * 调起微信朋友圈分享
     */
    public abstract void shareWeChatMoments();

    /**
     * 分享至QQ空间
     */
    public abstract void shareQzone();

    /**
     * 调起更多分享
     */
    public abstract void shareMore();

    /**
     * 图片保存完成
     *
     * @param s
     */
    public abstract void onImageSaved(String s);

    /**
     * 分享内容的布局
     *
     * @return 布局id
     */
    public abstract int getLayoutId();


    @Override
    public void accept(Integer Platform) {
        // Codes 1 to 7 come from the platform pages; any other value is ignored.
        switch (Platform) {
            case 1://微信
                shareWeChat();
                break;
            case 2://朋友圈
                shareWeChatMoments();
                break;
            case 3://QQ
                shareQq();
                break;
            case 4://Qzone
                shareQzone();
                break;
            case 5://生成图片
                // The content view is saved first, and its path goes to shareImage; the path may
                // be empty when saving failed.
                String s = savePicture();
                Log.i(TAG, "onClick: ");
                shareImage(s);
                break;
            case 6://更多
                shareMore();
                break;
            case 7://微博
                // The install check only picks the log line; shareWeibo runs either way.
                if (AppInstallUtils.isAppInstalled(getContext(), "com.sina.weibo")) {
                    //已安装微博
                    Log.i(TAG, "onClick: 已安装微博");
                } else {
                    //未安装微博
                    Log.i(TAG, "onClick: 未安装微博");
                }
                shareWeibo();
                break;
        }

    }

    /**
     * 带文本和标题的图片分享
     *
     * @param textContent 文本内容
     * @param shareMedia  {@link SHARE_MEDIA}
     * @param listener    回调接口 {@link UMShareListener}
     */
    protected void shareImageWithText(String textContent, SHARE_MEDIA shareMedia, UMShareListener listener) {
        // An empty path means saving failed, so nothing is shared.
        String s = savePicture();
        Log.i(TAG, "shareImageAndContent: ");
        if (TextHelper.isEmpty(s)) {
            return;
        }
        File file = new File(s);
        // Integer division: a 1500-byte file logs as 1kb.
        Log.i("分享图片", "onSuccess: l：" + file.length() / 1024 + "kb");
        ShareHelper.getInstance().shareImageWithText(
                mActivity,
                textContent,
                shareMedia,
                file.getAbsolutePath(),
                listener);
    }

    /**
     * 纯文本的分享
     *
     * @param text
     * @param shareMedia
     * @param listener
     */
    protected void shareText(String text, SHARE_MEDIA shareMedia, UMShareListener listener) {
        // Empty text is dropped without calling ShareHelper.
        if (!TextHelper.isEmpty(text)) {
            ShareHelper.getInstance().shareFileToPlatform(
                    getActivity(),
                    shareMedia,
                    text,
                    listener);
        }
    }

    /**
     * 图片的分享
     *
     * @param shareMedia {@link SHARE_MEDIA}
     * @param listener   回调接口 {@link UMShareListener}
     */
    protected void shareImageAsync(SHARE_MEDIA shareMedia, UMShareListener listener) {
        // If savePicture gives a null path, new File throws; the catch turns that, like any other
        // failure here, into a toast with the exception message.
        new Thread(() -> {
            try {
                String s = savePicture();
                Log.i(TAG, "run: share");
                File file = new File(s);
                Log.i("分享图片", "onSuccess: l：" + file.length() / 1024 + "kb");
                ShareHelper.getInstance().shareFileToPlatform(
                        getActivity(),
                        shareMedia,
                        file.getAbsolutePath(),
                        listener);
            } catch (Exception x) {
                ToastUtils2.show(getContext(), "当前系统异常：" + x.getMessage());
            }
        }).run();
    }

    protected View getContentView() {
        return mContentView;
    }

    /**
     * 初始化选择分享
     */
    protected void initView() {
        // Inflated with no parent, so the content root's own layout params are not applied;
        // addView then gives it the container's default params.
        mContentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null, false);

        //添加父容器
        container = view.findViewById(R.id.base_share_container);
        container.addView(mContentView);

        downloadView = view.findViewById(R.id.base_share_iv_download);

        // Download saves the content view and hands the path, which may be empty on failure, to
        // onImageSaved.
        downloadView.setOnClickListener(view -> {
            String s = savePicture();
            Logger.debug(TAG, "initView: mIvDownload:onclickListener");
            onImageSaved(s);
        });

        Button mBtnCancle = view.findViewById(R.id.base_share_btn_cancle);
        mBtnCancle.setOnClickListener(view -> dismiss());
        ImageView mIvIndicator1 = view.findViewById(R.id.base_share_indicator_1);
        ImageView mIvIndicator2 = view.findViewById(R.id.base_share_indicator_2);
        ViewPager mViewPager = view.findViewById(R.id.base_share_view_pager);
        List<Fragment> fragmentList = new ArrayList<>();
        SharePlatformFragment mSharePlatformFragment1 = SharePlatformFragment.getInstance(0);
        fragmentList.add(mSharePlatformFragment1);
        ShareFragmentAdapter mFragmentAdapter = new ShareFragmentAdapter(getChildFragmentManager());
        // The adapter and the first platform fragment both report back to accept.
        mFragmentAdapter.setListener(BaseShareDialogFragment.this);
        mViewPager.setAdapter(mFragmentAdapter);
        // PageIndicatorListener gets both indicator images so it can switch them as pages change.
        mViewPager.addOnPageChangeListener(new PageIndicatorListener(this, mIvIndicator1, mIvIndicator2));
        mSharePlatformFragment1.setListener(this);
        //二维码展示
        qrCodeView = view.findViewById(R.id.share_bottom_QRcode);

    }

    /**
     * 是否显示下载图标
     *
     * @param show
     */
    public void setDownloadVisible(boolean show) {
        // Before onCreateView, downloadView is null and the call does nothing, so callers must
        // wait until the view exists.
        if (downloadView != null) {
            if (show)
                downloadView.setVisibility(View.VISIBLE);
            else
                downloadView.setVisibility(View.GONE);
        } else {
            return;
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Taken after super.onAttach, when getActivity() already returns the host.
        mActivity = getActivity();
    }

    /**
     * 初始化分享布局效果
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached to container; the DialogFragment places the returned view in its dialog.
        this.view = inflater.inflate(R.layout.view_share_base, container, false);
        if (view != null) {
            initView();
        }
        return view;
    }

    @Override
    public void onResume() {
        // Runs on every resume: zero decor padding plus MATCH_PARENT width and height make the
        // sheet fill the screen instead of the dialog's wrapped size.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        super.onResume();
    }

    /**
     * 生成二维码
     *
     * @param QrCodeStr
     */
    public void showQrCode(String QrCodeStr) {
        // Empty text, or no QR view yet (before onCreateView), leaves the image unchanged.
        if (!TextHelper.isEmpty(QrCodeStr)) {
            if (qrCodeView != null) {
                // Width and height are the same value, so the code is square, sized from dimen m32
                // through dp2px.
                int widthAndHeight = TextHelper.dp2px(getContext(), ResourceUtils.getDimens(getContext(), R.dimen.m32));
                //生成二维码
                Bitmap bitmap = QrCodeUtil.encodeQrCode(QrCodeStr, widthAndHeight, widthAndHeight,
                        "UTF-8", ErrorCorrectionLevel.H, "2", Color.BLACK, Color.WHITE);
                //LOGO添加水印
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_qr_code);
                // Error level H, the highest QR correction, lets the code still decode with the
                // logo drawn over part of it.
                bitmap = QrCodeUtil.watermarkBitmap(bitmap, logo);
                qrCodeView.setImageBitmap(bitmap);
            }

        }
    }

    /**
     * 保存图片
     * 将布局内容保存至相册文件夹中
     *
     * @return 返回路径
     */
    protected String savePicture() {
        Log.i(TAG, "savePicture: ");
        // A one-element array lets the lambda write the result back.
        String[] finalPath = new String[1];
        // Thread.run() executes the lambda on the calling thread, so finalPath[0] is already
        // filled when the method returns it.
        new Thread(() -> {
            finalPath[0] = ImageUtil.saveViewAsImage(mContentView, "target_");
            // An empty path means saveViewAsImage failed, so nothing is added to the gallery.
            if (!TextHelper.isEmpty(finalPath[0])) {
                File file = new File(finalPath[0]);
                try {
                    // Inserts a copy into MediaStore images; a missing file is only logged, and
                    // the scan broadcast is still sent.
                    MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                            finalPath[0], file.getName(), null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the saved file so
                // gallery apps can see it.
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)));
            }

        }).run();
        return finalPath[0];
    }

    /**
     * 展示分享的类
     *
     * @param manager
     */
    public void showShareDialog(FragmentManager manager) {
        // The style must be set before show, because the dialog is created with it when shown.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        show(manager, "Alert");
    }
}
