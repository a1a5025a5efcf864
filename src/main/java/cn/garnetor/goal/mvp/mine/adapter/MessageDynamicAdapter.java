/*
 * Shows dynamic notification messages. For each row, convert takes the entry at that position from
 * the list given to the constructor, not from the item argument. It turns that entry's title and
 * content from HTML into plain text and sets them, together with the creation time, on the row's
 * text views. ButterKnife binds the holder's views in its constructor.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.mvp.common.model.entity.PrivateMessageDetailEntity;

import java.util.ArrayList;

/**
 * ================================================
 *  动态消息适配器
 * <p>
 * ================================================
 */

public class MessageDynamicAdapter extends BaseQuickAdapter<PrivateMessageDetailEntity.ResultsBean,MessageDynamicAdapter.MessageDynamicViewHolder> {
private Context context;
private ArrayList<PrivateMessageDetailEntity.ResultsBean> dataList = new ArrayList<>();
    /**
     * Source of each row's data in convert, indexed by position, so it must line up with the
     * adapter's rows and hold at least as many entries.
     */
    private ArrayList<PrivateMessageDetailEntity.ResultsBean> list;

    public MessageDynamicAdapter(ArrayList<PrivateMessageDetailEntity.ResultsBean> list, int layoutResId, Context context) {
        super(layoutResId);
           this.context=context;
           this.list=list;
    }

    @Override
    protected void convert(MessageDynamicViewHolder helper, PrivateMessageDetailEntity.ResultsBean item, int position) {
        Log.i("dunamicadapterlist", list.size() + "kkkkkkkkkkkkkkkkkkkkkkk" + list.get(position).getDetail_info().getContent() + "ppppppppppppppppppppppppp");
        PrivateMessageDetailEntity.ResultsBean.DetailInfoBean detail_info = list.get(position).getDetail_info();
        String created_at = list.get(position).getCreated_at();
        String content = detail_info.getContent();
        String title = detail_info.getTitle();
        // Content is made visible on every bind; nothing in this adapter hides it.
        helper.mTvContent.setVisibility(View.VISIBLE);
        // fromHtml parses tags and entities and toString then drops the styling, so for example
        // "<b>Hi</b> &amp; bye" shows as "Hi & bye".
        Spanned spanned1 = Html.fromHtml(title);
        Spanned spanned = Html.fromHtml(content);
        String title1 = spanned1.toString();
        String content1 = spanned.toString();
        helper.mTvTime.setText(created_at);
        helper.mTvTitle.setText(title1);
        helper.mTvContent.setText(content1);

    }


    /**
     * Row holder whose three text views are filled by ButterKnife.bind in the constructor.
     */
    public class MessageDynamicViewHolder extends BaseViewHolder{
        @BindView(R.id.item_message_dynamic)
       TextView mTvTime;
        @BindView(R.id.dynamic_title)
       TextView mTvTitle;
        @BindView(R.id.dynamic_content)
       TextView mTvContent;
             public MessageDynamicViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
