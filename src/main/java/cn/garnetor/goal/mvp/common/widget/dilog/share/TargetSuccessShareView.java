/*
 * A share dialog for a completed goal. It fills the BaseShareDialogFragment layout with today's
 * date and with the challenge, title and URL from a ShareConfigBean, draws a QR code for the URL,
 * and starts each share action. newInstance puts the bean into the arguments, initView reads it
 * back and stores the URL, and the copy and Weibo actions use that stored URL. The dialog is also
 * the UMShareListener for its own share calls, so it turns the start, result, error and cancel
 * callbacks into log lines and toasts.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.share;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.mvp.common.utils.ClipboradUtil;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TargetSuccessShareView extends BaseShareDialogFragment implements UMShareListener {


    private String url;

    /**
     * Tag used for every share callback log line below.
     */
    private String TAG = TargetSuccessShareView.class.getSimpleName();

    /**
     * A null bean leaves "config" out of the arguments, so initView fills in only the date and
     * leaves the layout's own text in place.
     */
    public static TargetSuccessShareView newInstance(ShareConfigBean bean) {
        TargetSuccessShareView f = new TargetSuccessShareView();
        Bundle bundle = new Bundle();
        if (bean != null) {
            bundle.putSerializable("config", bean);
        }
        f.setArguments(bundle);
        return f;
    }

    /**
     * 添加下划线
     */
    private SpannableStringBuilder underlineCommas(String str) {
        // Splits on the full-width comma and underlines each piece, which is located with indexOf
        // from the start of the string. For example, "ab，cd" splits into "ab" at 0 to 2 and "cd"
        // at 3 to 5.
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        // Without a full-width comma, no span is added and the text comes back unchanged.
        if (str.contains("，")) {
            String[] commasNumbers = str.split("，");
            for (int i = 0; i < commasNumbers.length; i++) {
                int start = str.indexOf(commasNumbers[i]);
                int end = start + commasNumbers[i].length();
                style.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return style;
    }

    @Override
    public void shareWeChat() {
        shareImageAsync(SHARE_MEDIA.QQ, TargetSuccessShareView.this);
    }

    @Override
    public void shareQzone() {
        shareImageAsync(SHARE_MEDIA.WEIXIN_CIRCLE, TargetSuccessShareView.this);
    }

    @Override
    protected void initView() {
        // The base version runs before any view is looked up in mContentView.
        super.initView();

        TextView mTextView = mContentView.findViewById(R.id.share_describe);
        // setFlags replaces all of the paint's flags, so only underline and anti-aliasing stay set
        // on this text.
        mTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        TextView challenge = mContentView.findViewById(R.id.share_challenge);
        challenge.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        System.currentTimeMillis();
        // Formats the current time in the device's default time zone as year-month-day with
        // dashes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        String stime = sdf.format(calendar.getTime());
        TextView txTime = mContentView.findViewById(R.id.share_bottom_time);
        txTime.setText(stime);

        // Present only when newInstance received a non-null bean.
        ShareConfigBean bean = (ShareConfigBean) getArguments().getSerializable("config");

        if (bean != null) {

            //挑战
            String strChallenge = bean.getChallenge();
            // An empty challenge keeps the layout's own text; otherwise the value is inserted into
            // the ymj_share_challenge format string.
            if (!TextHelper.isEmpty(strChallenge)) {
                challenge.setText(String.format(ResourceUtils.getString(getContext(), R.string.ymj_share_challenge), strChallenge));
            }

            // 第一行文本
            String describe = bean.getTitle();

            if (!TextHelper.isEmpty(describe)) {
                mTextView.setText(describe);
            }

            //h5的链接
            String url = bean.getUrl();
            // The URL is kept only when it is not empty. It feeds showQrCode here, and shareMore
            // and shareWeibo later.
            if (!TextHelper.isEmpty(url)) {
                // The local variable shadows the field, so this. is needed to store the value.
                this.url = url;
                showQrCode(url);
            }
        }

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Log.i(TAG, "onCancel: 分享取消：" + share_media.getName());
        // Each callback shows a toast through getContext, so it expects the dialog to still be
        // attached when the share finishes.
        ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.umeng_share_cancel));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Log.i(TAG, "onError: 分享异常：" + share_media.getName());
        ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.umeng_share_failed));
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Log.i(TAG, "onResult: 分享成功：" + share_media.getName());
        ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.umeng_share_success));
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Log.i(TAG, "onStart: 分享开始:" + share_media.getName());
    }

    @Override
    public void onImageSaved(String saveFilePath) {
        // An empty or null path is treated as a failed save.
        if (!TextHelper.isEmpty(saveFilePath)) {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_save_picture));
        } else {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_save_picture_failure));
        }
    }

    @Override
    public void shareImage(String message) {
        // Uses the same toast choice as onImageSaved, based only on whether message is empty.
        if (!TextHelper.isEmpty(message)) {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_save_picture));
        } else {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_save_picture_failure));
        }
    }

    @Override
    public void shareMore() {
        // Without a configured URL, nothing is copied and no toast is shown.
        if (!TextHelper.isEmpty(url)) {
            ToastUtils2.show(getContext(), ResourceUtils.getString(getContext(), R.string.ymj_share_copy));
            ClipboradUtil.getInstance(getContext()).copyText(this.url);
        }
    }

    @Override
    public void shareWeChatMoments() {
        shareImageAsync(SHARE_MEDIA.QZONE, TargetSuccessShareView.this);
    }

    @Override
    public void shareWeibo() {
        // The caption is the ymj_share_content_title string with url appended directly, with no
        // separator.
        shareImageWithText(ResourceUtils.getString(getContext(), R.string.ymj_share_content_title) + url,
                SHARE_MEDIA.SINA, TargetSuccessShareView.this);
    }

    @Override
    public void shareQq() {
        shareImageAsync(SHARE_MEDIA.WEIXIN, TargetSuccessShareView.this);
    }

    @Override
    public int getLayoutId() {
        // initView expects this layout to contain share_describe, share_challenge and
        // share_bottom_time.
        return R.layout.view_share_target_success;
    }

}
