/*
 * Shows group-related messages. For each row, convert fills in the sender's avatar, nickname and
 * time, a describing line chosen by the adapter-wide type, and the message content. It then
 * attaches click handlers to the avatar and to the content. The holder looks up its five views
 * once, in its constructor. type is fixed at construction and applies to every row, whereas
 * message_type is read from each item and passed to the content click handler along with the group
 * id.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.mvp.common.model.entity.MessageEntity;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import me.jessyan.art.http.imageloader.glide.GlideArt;

/**
 * ================================================
 * 群消息相关的适配器
 * <p>
 * ================================================
 */

public class MessageCrowdAdapter extends BaseQuickAdapter<MessageEntity.ResultsBean, MessageCrowdAdapter.MessageCrowdViewHolder> {
    /**
     * Chooses the description string for all rows; only 1, 2 and 3 set it, and any other value
     * leaves the describing text as it was.
     */
    private int type;
    Context context;
    public MessageCrowdAdapter(int layoutResId, Context context, int type) {

        super(layoutResId);
        this.type = type;
        this.context = context;

    }

    @Override
    protected void convert(MessageCrowdViewHolder hodler, MessageEntity.ResultsBean item, int position) {
        int message_type = item.getMessage_type();
        // Falls back to null when the item has no detail info; the value is only handed to the
        // content click handler.
        String groupId = item.getDetail_info() != null ? item.getDetail_info().getId() : null;

        if (hodler != null && item != null) {
            MessageEntity.ResultsBean.SenderBean sender = item.getSender();
            // Without a sender, avatar, nickname and time are all left unchanged, since the time
            // update also sits inside this block.
            if (sender != null) {
                //do头像
                String avatar_url = sender.getAvatar_url();
                // An empty URL skips loading and leaves any earlier image in place; CircleCrop
                // draws the avatar as a circle.
                if (!TextHelper.isEmpty(avatar_url)) {
                    GlideArt.with(context).asBitmap().transforms(new CircleCrop()).load(avatar_url).into(hodler.ivHead);
                }
                //do昵称
                String nickname = sender.getNickname();
                if (!TextHelper.isEmpty(nickname)) {
                    hodler.mTvUsername.setText(nickname);
                }
                //设置时间
                String created_at = item.getCreated_at();
                if (!TextHelper.isEmpty(created_at)){
                    hodler.mTvTime.setText(created_at);
                }
            }
            // The mapping is not in numeric order: for example type 2 shows
            // ymj_item_message_crowd_describe_1 and type 1 shows the _2 string.
            switch (type) {
                case 1:
                    hodler.tvDescribe.setText(context.getString(R.string.ymj_item_message_crowd_describe_2));
                    break;
                case 2:
                    hodler.tvDescribe.setText(context.getString(R.string.ymj_item_message_crowd_describe_1));
                    break;
                case 3:
                    hodler.tvDescribe.setText(context.getString(R.string.ymj_item_message_crowd_describe));
                    break;
            }

            MessageEntity.ResultsBean.DetailInfoBean detail_info = item.getDetail_info();
            // Missing detail info or empty content leaves the content text as it was rather than
            // clearing it.
            if (detail_info!=null){
                String content = detail_info.getContent();
                if (!TextHelper.isEmpty(content)) {
                    hodler.mTvContent.setText(content);
                }
            }
            // Both listeners are replaced on every bind, so they always refer to the current item;
            // userid is null when there is no sender and is passed on as it is.
            String userid = sender != null ? sender.getUser_id() : null;
            hodler.ivHead.setOnClickListener(new CrowdUserClickListener(this,userid));
            hodler.mTvContent.setOnClickListener(new CrowdDetailClickListener(this,message_type,groupId));

        }

    }

    /**
     * Row holder that finds its five views once, in the constructor; findViewById gives null for
     * an id not in the row, so the layout must contain all five ids for convert to work.
     */
    public class MessageCrowdViewHolder extends BaseViewHolder{

        TextView tvDescribe;
        TextView mTvContent;
        TextView mTvTime;
        TextView mTvUsername;
        ImageView ivHead;

        public MessageCrowdViewHolder(@NonNull View view) {
            super(view);
            tvDescribe = view.findViewById(R.id.item_message_crowd_tv_describe);
            mTvContent = view.findViewById(R.id.item_message_crowd_tv_content);
            mTvTime = view.findViewById(R.id.item_message_crowd_tv_time);
            mTvUsername = view.findViewById(R.id.item_message_crowd_tv_username);
            ivHead = view.findViewById(R.id.item_message_crowd_iv_head);
        }
    }
}
