/*
 * Binds each comment of a check-in to a list row and builds its styled text. For every non-null
 * item, convert sets the avatar with a tap callback and the nickname. It then picks between a
 * reply button and an owner badge by comparing the author's id with the id stored in UserPrefs.
 * The content is filled last, prefixed through buildCommentText when the comment replies to
 * someone. Two optional listeners, one for avatar taps and one for reply taps, receive the bound
 * CommentBean; either may stay unset, and then its taps do nothing.
 */
package cn.garnetor.goal.mvp.find.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailCommentEntity;
import cn.garnetor.goal.mvp.common.widget.listener.ValueCallback2;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import me.jessyan.art.http.imageloader.glide.GlideArt;

public class PunchCardCommentAdapter extends BaseQuickAdapter<PunchCardDetailCommentEntity.CommentBean, BaseViewHolder> {
    private Context context;
    /**
     * Raw-typed, so onReply is handed the bound CommentBean; null until setListener is called.
     */
    private OnReplyListener listener;
    private ValueCallback2 avatarClickListener;

    public PunchCardCommentAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public void setAvatarClickListener(ValueCallback2 avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
    }

    public interface OnReplyListener<T>{
        void onReply(T entity);
    }

    public void setListener(OnReplyListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PunchCardDetailCommentEntity.CommentBean item, final int position) {
        // Every step below calls item.getUser() with no null check, so each bound comment needs a
        // user object.
        if (item != null) {
            //头像
            ImageView iv_head=helper.getView(R.id.item_comment_user_iv_head);
            iv_head.setOnClickListener(v -> {
                if (avatarClickListener != null) {
                    avatarClickListener.accept(item);
                }
            });
            String avatarUrl = item.getUser().getAvatar_url();
            if (!TextHelper.isEmpty(avatarUrl)) {
                GlideArt.with(context)
                        .asBitmap()
                        .transforms(new CircleCrop())
                        .load(avatarUrl)
                        .into(iv_head);
            } else {
                // Unlike time, the avatar is always set on both paths, so a reused
                // row never shows an earlier avatar.
                iv_head.setImageResource(R.drawable.head_default);
            }

            //name
            String name=item.getUser().getNickname();
            TextView tv_name=helper.getView(R.id.item_comment_user_name);
            tv_name.setText(!TextHelper.isEmpty(name) ? name : "");

            //本人标识
            String user_id=item.getUser().getUser_id();
            String myUserId = UserPrefs.getUserId(context);
            String comment_content = item.getContent();
            String reply_nick_name = item.getReply_nick_name();

            ImageView iv_owner=helper.getView(R.id.item_comment_is_owner);
            TextView tv_replay = helper.getView(R.id.item_comment_reply);
            TextView tv_content = helper.getView(R.id.item_comment_content);

            //如果不是自己  就显示回复
            if (!TextHelper.isEmpty(user_id) && !TextHelper.isEmpty(myUserId) && !user_id.equals(myUserId)) {
                tv_replay.setVisibility(View.VISIBLE);
                iv_owner.setVisibility(View.GONE);
                if (!TextHelper.isEmpty(reply_nick_name)) {
                    // With reply nickname "Ann" and content "hi", the text reads 回复, two tabs,
                    // Ann, then ：, two tabs and hi, with the nickname in its own colour.
                    tv_content.setText(buildCommentText(reply_nick_name, comment_content));
                } else {
                    tv_content.setText(comment_content);
                }
            } else {
                iv_owner.setVisibility(View.VISIBLE);
                tv_replay.setVisibility(View.GONE);
                if (!TextHelper.isEmpty(item.getReply_nick_name())) {
                    tv_content.setText(buildCommentText(reply_nick_name, comment_content));
                } else {
                    tv_content.setText(comment_content);
                }
            }

            // Attached on every bind, including rows where the button is GONE; a gone view
            // receives no touches, so only rows with a visible reply button trigger onReply.
            tv_replay.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onReply(item);
                }
            });

            //评论时间
            String time=item.getCreated_at();
            if (!TextHelper.isEmpty(time)){
                TextView tv_time=helper.getView(R.id.item_comment_time);
                tv_time.setText(time);
            }
        }
    }

    /**
     * Concatenates up to three spans: the reply label with two tabs, then the target nickname when
     * it is non-empty, then a full-width colon, two tabs and the comment. Each span subclasses
     * UnderlineSpan only to hook updateDrawState: super turns underline on, then the override
     * turns it off and sets a colour, so the visible effect is colouring alone.
     */
    private SpannableStringBuilder buildCommentText(String targetNickName, String comment) {
        SpannableString ss1 = new SpannableString("回复" + "\t\t");
        ss1.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // The colour is looked up from resources on each draw pass rather than once when
                // the span is built.
                ds.setColor(ResourceUtils.getColor(mContext, R.color.ymj_me_313131));
            }
        }, 0, ss1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Stays null for an empty nickname, and then the label runs straight into the colon,
        // giving 回复, two tabs, ：, two tabs, then the comment.
        SpannableString ss2 = null;
        if (!TextHelper.isEmpty(targetNickName)) {
            ss2 = new SpannableString(targetNickName);
            ss2.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ResourceUtils.getColor(mContext, R.color.ymj_detail_ed4d00));
                    ds.setUnderlineText(false);
                }
            }, 0, ss2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        SpannableString ss3 = new SpannableString("：" + "\t\t" + comment);
        ss3.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(mContext, R.color.ymj_me_313131));
                ds.setUnderlineText(false);
            }
        }, 0, ss3.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(ss1);
        if (ss2 != null) {
            ssb.append(ss2);
        }
        ssb.append(ss3);
        return ssb;
    }

}
