/*
 * Wraps the share SDK behind one shared instance: callers set the activity and content, then
 * either open a board or share straight to one platform. Boards from openShareBoard send clicks to
 * ShareBoardDirectListener, which shares webMedia itself. showShareBoard and
 * showShareBoardWithActivity send clicks to ShareBoardDelegateListener, which only calls the
 * caller's ActionListener. Results go to ShareToastCallback, to ShareWithdrawCallback for the
 * withdraw board, or to a listener the caller supplies. All of these read mActivity, listener,
 * shareUrl and webMedia from this instance when a click or result arrives.
 */
package cn.garnetor.goal.mvp.common.utils.share;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.widget.listener.ActionListener;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.j;
import com.umeng.socialize.shareboard.e_2;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;

/**
 * 分享帮助类
 */

public class ShareHelper {
    /**
     * Created lazily by the first getInstance call and reused afterwards; this class never resets
     * it.
     */
    public static ShareHelper instance;
    /**
     * Used by the package's listeners and callbacks as toast and resource context. It is replaced
     * by each open method, showWebShareBoard, showShareBoardWithActivity, shareImageWithText and
     * setActivity, and cleared by release.
     */
    Activity mActivity;
    /**
     * Receives ShareBoardDelegateListener's mapped clicks. It is set by showShareBoard,
     * showShareBoardWithActivity and showWebShareBoard, and cleared by release.
     */
    ActionListener listener;
    /**
     * The link the copy button of openShareBoard's board puts on the clipboard; only
     * openWebShareBoard and showWebShareBoard update it.
     */
    String shareUrl = "";
    public static final int REQUEST_PERMISSION_CODE = 123;
    public static String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};

    private ShareHelper() {
    }

    private ShareHelper(Activity context) {
        mActivity = context;
    }

    public static ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    public void onCopyClick() {

    }

    /**
     * When the instance already exists the argument is ignored. For example, a second screen
     * calling getInstance(this) still gets the first screen's activity until setActivity or an
     * open method runs.
     */
    public static ShareHelper getInstance(Activity context) {
        if (instance == null) {
            instance = new ShareHelper(context);
        }
        return instance;
    }

    /**
     * Read only by showShareBoard and showShareBoardWithActivity, for the next board only.
     */
    private boolean showSaveButton = true;
    private boolean showCopyButton = true;

    /**
     * Setters return this, so setShowCopyButton(false).showShareBoard(l) hides the copy button on
     * that one board.
     */
    public ShareHelper setShowCopyButton(boolean b){
        showCopyButton = b;
        return this;
    }
    public ShareHelper setShowSaveButton(boolean b){
        showSaveButton = b;
        return this;
    }

    public ShareHelper setActivity(Activity context) {
        mActivity = context;
        return this;
    }

    /**
     * After this, ShareToastCallback and ShareWithdrawCallback only log; methods that build a
     * ShareAction from mActivity need setActivity or an open method first.
     */
    public void release() {
        mActivity = null;
        listener = null;
    }

    /**
     * The content that ShareBoardDirectListener shares; openWebShareBoard and showWebShareBoard
     * rebuild it from the URL, title, description and thumbnail.
     */
    j webMedia;

    /**
     * Field initialisers pass this, so each callback object is tied to this instance and reads its
     * current state at the time it runs.
     */
    UMShareListener shareCallback = new ShareToastCallback(this);

    private ShareBoardlistener shareBoardClickCallback = new ShareBoardDirectListener(this);

    /**
     * Both custom buttons are always added here, unlike in showShareBoard. The board gets no
     * result callback because ShareBoardDirectListener starts each share with shareCallback. The
     * labels are resolved here and again by the listener at click time, so both must come from the
     * same string resources.
     */
    private void openShareBoard(Activity activity) {
        ShareAction shareAction =
                new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);

        shareAction.addButton(ResourceUtils.getString(activity, R.string.umeng_sharebutton_save), ResourceUtils.getString(activity, R.string.umeng_sharebutton_save), "ic_save", "ic_save")
                .setShareboardclickCallback(shareBoardClickCallback);

        shareAction.addButton(ResourceUtils.getString(activity, R.string.umeng_sharebutton_copy), ResourceUtils.getString(activity, R.string.umeng_sharebutton_copy), "ic_link", "ic_link")
                .setShareboardclickCallback(shareBoardClickCallback);


        // These e_2 settings match those in showShareBoard and showShareBoardWithActivity; the
        // color is applied only when activity is not null.
        e_2 config2 = new e_2();
        config2.Re(e_2._wa);
        config2.Ne(e_2.Yv);
        config2.pb(true);
        config2.sb(false);
        config2.qb(false);
        if (activity != null) {
            config2.Qe(ResourceUtils.getColor(activity, R.color.ymj_share_F5F5F9));
        }
        shareAction.open(config2);
    }

    /**
     * mActivity, shareUrl and webMedia are stored before openShareBoard because the direct
     * listener reads them when a button is clicked. A null title or description becomes the text
     * null through string concatenation.
     */
    public void openWebShareBoard(final Activity activity, final String shareUrl, String title, String description,
                  String imageUrl, int mipmapId) {
        mActivity = activity;
        this.shareUrl = shareUrl;
        webMedia = new j(shareUrl);
        webMedia.setTitle("" + title);//标题
        webMedia.setDescription("" + description);//描述
        // A null or empty imageUrl falls back to the mipmapId drawable as the thumbnail; otherwise
        // the image is loaded from imageUrl.
        if (TextUtils.isEmpty(imageUrl)) {
            UMImage umImage = new UMImage(activity, mipmapId);
            webMedia.b(umImage);  //缩略图
        } else {
            UMImage umImage = new UMImage(activity, imageUrl);
            webMedia.b(umImage);  //缩略图
        }
        openShareBoard(activity);
    }

    /**
     * Shares a picture made from mipmapId through the SDK's board with shareCallback, and attaches
     * no board click listener from this class.
     */
    public void openImageShareBoard(final Activity activity, String url, String title, String description,
                  String imageUrl, int mipmapId) {
        mActivity = activity;
        UMImage image = new UMImage(activity, mipmapId);
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(image)
                .setCallback(shareCallback)
                .open();
    }

    /**
     * Unlike openWebShareBoard, the content stays local and is never stored in webMedia or
     * shareUrl. Only WEIXIN and WEIXIN_CIRCLE are listed, and results go to withdrawCallback.
     */
    public void openWithdrawShareBoard(final Activity activity, final String shareUrl, String title,
                  String description, String imageUrl, int mipmapId) {
        mActivity = activity;
        j web = new j(shareUrl);
        web.setTitle("" + title);//标题
        web.setDescription("" + description);//描述
        if (TextUtils.isEmpty(imageUrl)) {
            UMImage umImage = new UMImage(activity, mipmapId);
            web.b(umImage);  //缩略图
        } else {
            UMImage umImage = new UMImage(activity, imageUrl);
            web.b(umImage);  //缩略图
        }
        new ShareAction(mActivity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(withdrawCallback)
                .open();
    }

    /**
     * Declared below its use in openWithdrawShareBoard, but like all field initialisers it is
     * assigned during construction, before any method can run.
     */
    private UMShareListener withdrawCallback = new ShareWithdrawCallback(this);

    /**
     * Each shareTo method shares straight to one platform with shareCallback and no board; each
     * builds its ShareAction from mActivity, so that must be set first.
     */
    public void shareToSina(j web) {
        new ShareAction(mActivity)
                .setPlatform(SHARE_MEDIA.SINA).withMedia(web)
                .setCallback(shareCallback).share();
    }

    public void shareToWeixin(j web) {
        new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                .setCallback(shareCallback).share();
    }


    public void shareToQQ(j web) {
        new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                .setCallback(shareCallback).share();
    }

    /**
     * Prepares the same content as openWebShareBoard but opens the delegating board, so platform
     * clicks go to listener instead of starting shares.
     */
    public void showWebShareBoard(Activity activity, String shareUrl, String title, String description,
                  String imageUrl, int mipmapId, ActionListener listener) {
        this.listener = listener;
        mActivity = activity;
        this.shareUrl = shareUrl;
        webMedia = new j(shareUrl);
        webMedia.setTitle("" + title);//标题
        webMedia.setDescription("" + description);//描述
        if (TextUtils.isEmpty(imageUrl)) {
            webMedia.b(new UMImage(activity, mipmapId));  //缩略图
        } else {
            webMedia.b(new UMImage(activity, imageUrl));  //缩略图
        }
        showShareBoard(listener);
    }

    public void shareToQzone(j web) {
        new ShareAction(mActivity)
                .setPlatform(SHARE_MEDIA.QZONE).withMedia(web)
                .setCallback(shareCallback).share();
    }

    /**
     * Builds the action on the given activity but leaves mActivity unchanged, so shareCallback
     * toasts on whichever activity was last stored; the text comes from web's mText field.
     */
    public void shareWeb(Activity activity, final SHARE_MEDIA share_media, j web) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(share_media);
        shareAction.withText(web.mText);
        shareAction.withMedia(web);
        shareAction.setCallback(shareCallback);
        shareAction.share();
    }


    /**
     * boardClickListener is set on the action again after the buttons, so the platform items also
     * reach the ActionListener rather than sharing.
     */
    public void showShareBoard(ActionListener listener) {
        this.listener = listener;
        ShareAction shareAction =
                new ShareAction(mActivity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);
        if (showSaveButton) {
            //保存图片
            shareAction.addButton(ResourceUtils.getString(mActivity, R.string.umeng_sharebutton_save), ResourceUtils.getString(mActivity, R.string.umeng_sharebutton_save), "ic_save", "ic_save")
                    .setShareboardclickCallback(boardClickListener);
        }
        if (showCopyButton) {
            shareAction.addButton(ResourceUtils.getString(mActivity, R.string.umeng_sharebutton_copy), ResourceUtils.getString(mActivity, R.string.umeng_sharebutton_copy), "ic_link", "ic_link")
                    .setShareboardclickCallback(boardClickListener);
        }
        shareAction.setCallback(shareCallback);
        shareAction.setShareboardclickCallback(boardClickListener);
        e_2 config = new e_2();
        config.Re(e_2._wa);
        config.Ne(e_2.Yv);
        config.pb(true);
        config.sb(false);
        config.qb(false);
        if (mActivity != null) {
            config.Qe(ResourceUtils.getColor(mActivity, R.color.ymj_share_F5F5F9));
        }
        shareAction.open(config);//显示面板
        showSaveButton = showCopyButton = true;
    }

    /**
     * Same as showShareBoard, except that the given activity becomes mActivity first and is used
     * for the action, labels and color.
     */
    public void showShareBoardWithActivity(Activity context,
                                           ActionListener listener) {
        this.listener = listener;
        mActivity = context;
        ShareAction shareAction =
                new ShareAction(context).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);
        if (showSaveButton) {
            //保存图片
            shareAction.addButton(ResourceUtils.getString(context, R.string.umeng_sharebutton_save), ResourceUtils.getString(context, R.string.umeng_sharebutton_save), "ic_save", "ic_save")
                    .setShareboardclickCallback(boardClickListener);
        }
        if (showCopyButton) {
            shareAction.addButton(ResourceUtils.getString(context, R.string.umeng_sharebutton_copy), ResourceUtils.getString(context, R.string.umeng_sharebutton_copy), "ic_link", "ic_link")
                    .setShareboardclickCallback(boardClickListener);
        }
        shareAction.setCallback(shareCallback);
        shareAction.setShareboardclickCallback(boardClickListener);
        e_2 config = new e_2();
        config.Re(e_2._wa);
        config.Ne(e_2.Yv);
        config.pb(true);
        config.sb(false);
        config.qb(false);
        if (context != null) {
            config.Qe(ResourceUtils.getColor(context, R.color.ymj_share_F5F5F9));
        }
        shareAction.open(config);
        showSaveButton = showCopyButton = true;
    }


    private ShareBoardlistener boardClickListener = new ShareBoardDelegateListener(this);

    /**
     * A null shareListener falls back to shareCallback. The file image becomes the thumbnail of a
     * j built on a fixed page address, with t as its description.
     */
    public void shareImageWithText(Activity activity, String t, SHARE_MEDIA share_media, String filePath, UMShareListener shareListener) {
        mActivity = activity;
        File file = new File(filePath);
        UMImage umImage = new UMImage(activity, file);
        j web = new j("https://www.baidu.com");
        web.setDescription(t);//描述
        web.b(umImage);
        new ShareAction(activity)
                .setPlatform(share_media).withMedia(web)
                .setCallback(shareListener != null ? shareListener : shareCallback).share();

    }

    /**
     * Passes shareListener through as given, with no fallback to shareCallback, and leaves
     * mActivity unchanged.
     */
    public void shareImage(final Activity activity, SHARE_MEDIA share_media, UMImage umImage, UMShareListener shareListener) {
        new ShareAction(activity)
                .setPlatform(share_media)
                .withMedia(umImage)
                .setCallback(shareListener).share();

    }

    /**
     * Wraps filePath as a file-backed UMImage and delegates to shareImage with the same listener.
     */
    public void shareFileToPlatform(Activity activity, SHARE_MEDIA share_media, String filePath, UMShareListener shareListener) {
        File file = new File(filePath);
        shareImage(activity, share_media, new UMImage(activity, file), shareListener);
    }

    public void shareToWeixinCircle(j web) {
        new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                .setCallback(shareCallback).share();
    }
}
