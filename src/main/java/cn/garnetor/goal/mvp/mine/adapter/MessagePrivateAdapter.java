package cn.garnetor.goal.mvp.mine.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.mvp.common.model.entity.PrivateMessage;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import me.jessyan.art.http.imageloader.glide.GlideArt;

/**
 * ================================================
 * 私信列表适配器
 * <p>
 * ================================================
 */

public class MessagePrivateAdapter extends BaseQuickAdapter<PrivateMessage.ResultsBean, MessagePrivateAdapter.MessagePrivateViewHodler> {
    private Context context;
    /**
     * Stored through setListener. convert does not call it directly.
     */
    OnItemClickListener listener;
    public String str;


    public MessagePrivateAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }


    @Override
    protected void convert(final MessagePrivateViewHodler hodler, PrivateMessage.ResultsBean item, final int position) {
        final String user_id = item.getSender().getUser_id();
        final boolean read_status = item.isRead_status();
        Log.i("userId", user_id);
        String created_at = item.getCreated_at();
        String nickname = item.getSender().getNickname();
        String avatar_url = item.getSender().getAvatar_url();
        PrivateMessage.ResultsBean.DetailInfoBean detail_info = item.getDetail_info();
        detail_info.getImage();
        detail_info.getSubtitle();
        String title = detail_info.getTitle();
        Log.i("title", title);
        // The unread dot shows only when read status is false.
        if (!read_status) {
            hodler.mReadCiycleTipe.setVisibility(View.VISIBLE);
        } else {
            hodler.mReadCiycleTipe.setVisibility(View.GONE);
        }
        if (created_at != null) {
            hodler.mMessageTvTime.setText(created_at);
        }
        if (nickname != null) {
            hodler.mMessageTitle.setText(nickname);
        }
        // The title is flattened from HTML, cut to at most 15 characters, and always followed by
        // "...". For example, "Hello" becomes "Hello...", and a 20-character title becomes its
        // first 15 characters plus "...".
        if (title != null) {
            Spanned spanned1 = Html.fromHtml(title);
            String title1 = spanned1.toString();
            if (title1.length() > 15) {
                title1 = title1.substring(0, 15);
            }
            hodler.mMessageSubTitle.setText(title1 + "...");
        }
        // An empty avatar url shows the default head drawable. Otherwise the avatar is
        // circle-cropped.
        if (avatar_url.length() > 0) {
            GlideArt.with(context).asBitmap().transforms(new CircleCrop()).load(avatar_url).into(hodler.mMessageImg);
        } else {
            hodler.mMessageImg.setImageResource(R.drawable.head_default);
        }

        // The whole row is clickable. The listener gets this adapter, the bound position and the
        // holder.
        hodler.itemView.setOnClickListener(new PrivateItemClickListener(this, position, hodler));
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the clicked row's position and its holder.
     */
    public interface OnItemClickListener {
        void onItemClick(int position,MessagePrivateAdapter.MessagePrivateViewHodler hodler);
    }

    public class MessagePrivateViewHodler extends BaseViewHolder {

        @BindView(R.id.message_img)
        ImageView mMessageImg;
        @BindView(R.id.message_title)
        TextView mMessageTitle;
        @BindView(R.id.message_subtitle)
        TextView mMessageSubTitle;
        @BindView(R.id.message_tv_time)
        TextView mMessageTvTime;
        @BindView(R.id.red_ciycle_tips)
        View mReadCiycleTipe;


        public MessagePrivateViewHodler(View view) {
            super(view);
            ButterKnife.bind(this,itemView);
        }
    }

}
