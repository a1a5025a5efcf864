/*
 * Shows a conversation's assistant messages in a list, with each row taking one of two shapes in
 * the same layout: an HTML-rendered body, or an icon with a subtitle. ButterKnife binds the
 * holder's views when the holder is built. convert then reads the item's detail info, picks the
 * shape by whether content is present and fills the views. It also loads any image through
 * GlideArt and attaches a click handler to the link area only when the item has a URL.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.mvp.common.model.entity.PrivateConversation;

import java.util.ArrayList;

import me.jessyan.art.http.imageloader.glide.GlideArt;

/**
 * ================================================
 *  小助手消息适配器
 * <p>
 * ================================================
 */

public class MessageAssistantAdapter extends BaseQuickAdapter<PrivateConversation.ResultsBean, MessageAssistantAdapter.MessageAssistantViewHolder> {
    /**
     * Passed to GlideArt.with whenever a row has an image to load.
     */
    Context context;
    private ArrayList<PrivateConversation.ResultsBean> list = new ArrayList<>();

    public MessageAssistantAdapter(ArrayList<PrivateConversation.ResultsBean> list, int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
        this.list = list;
    }

    /**
     * Row holder whose six view fields are filled by ButterKnife.bind in the constructor, so they
     * can be used as soon as the holder exists.
     */
    public class  MessageAssistantViewHolder  extends BaseViewHolder {
        @BindView(R.id.item_message_dynamic)
        TextView mTvTime;
        @BindView(R.id.dynamic_title)
        TextView mTvTitle;
        @BindView(R.id.dynamic_content)
        TextView mTvContent;
        @BindView(R.id.img_tubiao)
        ImageView mImg_TuBiao;
        @BindView(R.id.lin_url)
        LinearLayout mLinUrl;
        @BindView(R.id.subTitle)
        TextView subTitle;
        public MessageAssistantViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    @Override
    protected void convert(MessageAssistantViewHolder helper, PrivateConversation.ResultsBean item, int position) {

        String time = item.getCreated_at();
        // detail_info is dereferenced right away, so every item passed in must carry detail info.
        PrivateConversation.ResultsBean.DetailInfoBean detail_info = item.getDetail_info();
        String title = detail_info.getTitle();
        String subtitle = detail_info.getSubtitle();
        String image = detail_info.getImage();
        String url = detail_info.getUrl();
        String content = detail_info.getContent();

        // When time is null the text view is not updated and keeps whatever text it already shows.
        if (time!=null){
            helper.mTvTime.setText(time);
        }
        // Non-null content picks the text shape: the body is parsed as HTML into a Spanned, so
        // tags such as <b> render as styling, and the icon and subtitle are hidden. The else
        // branch does the reverse.
        if (content != null) {
           if (title!=null){
               helper.mTvTitle.setText(title);
           }
            helper.mTvContent.setVisibility(View.VISIBLE);
            Spanned spanned = Html.fromHtml(content);
            helper.mTvContent.setText(spanned);
            helper.mImg_TuBiao.setVisibility(View.GONE);
            helper.subTitle.setVisibility(View.GONE);
        } else {
            if (title!=null){
                helper.mTvTitle.setText(title);
            }
            helper.mTvContent.setVisibility(View.GONE);
            helper.mImg_TuBiao.setVisibility(View.VISIBLE);
            helper.subTitle.setVisibility(View.VISIBLE);
            if (subtitle!=null){
                helper.subTitle.setText(subtitle);
            }

        }
        // This runs for both shapes; clearing the drawable when there is no image keeps a reused
        // row from showing an earlier item's picture.
        if (image != null) {
            GlideArt.with(context).asBitmap().load(image).into(helper.mImg_TuBiao);
        } else {
            helper.mImg_TuBiao.setImageDrawable(null);
        }
        // Setting null removes a listener left by an earlier item, so the link area only carries a
        // handler for items that have a URL.
        if (url != null) {
            helper.mLinUrl.setOnClickListener(new AssistantLinkClickListener(this,title,url));
        } else {
            helper.mLinUrl.setOnClickListener(null);
        }
    }
}
