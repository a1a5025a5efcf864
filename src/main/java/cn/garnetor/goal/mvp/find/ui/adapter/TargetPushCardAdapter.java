/*
 * Binds push-card entries: day count, creation time, optional expandable text, a nine-image grid
 * and several click listeners. For rows with text, a ViewModelWithFlag holding the content is
 * created once and stored on the item, and the ExpandableTextView is bound to it. Line-count and
 * toggle listeners then manage the R.id.zhankai label. Clicks on the row, text, day area and like
 * selector go to listener classes built with this adapter and the row position. actionListener is
 * the callback set through setActionListener.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.mvp.common.model.entity.TargetPushCardEntity;
import cn.garnetor.goal.mvp.common.model.entity.ViewModelWithFlag;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.ExpandableTextView;
import cn.garnetor.goal.mvp.common.widget.nineImageview.ImageAttr;
import cn.garnetor.goal.mvp.common.widget.nineImageview.NineImageView;
import cn.garnetor.goal.mvp.common.widget.nineImageview.NineImageViewEventAdapter;

import java.util.ArrayList;

public class TargetPushCardAdapter extends BaseQuickAdapter<TargetPushCardEntity.ResultsBean, BaseViewHolder> {



    private Fragment fragment;
    Activity mContext;
    ActionListener actionListener;

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * 推卡适配器
     */
    public TargetPushCardAdapter(Activity activity, Fragment mfragment, int res) {
        super(res);
        mContext = activity;
        fragment = mfragment;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TargetPushCardEntity.ResultsBean item, final int position) {
        // The like selector listener gets the holder, item and position so its popup can report
        // back for this row.
        helper.getView(R.id.rl_pup_select).setOnClickListener(new LikeToggleClickListener(this,helper,item,position));

        helper.setText(R.id.tv_pushcard_num, item.getDay() + "");
        helper.setText(R.id.tv_pushcard_time, item.getCreated_at());

        //判断是否输入文字
        if (TextHelper.isEmpty(item.getContent()) || TextHelper.isEmpty(item.getContent())) {
            helper.setVisible(R.id.rl_expanded_text, false);
        } else {
            helper.setVisible(R.id.rl_expanded_text, true);

            ExpandableTextView tv = helper.getView(R.id.expanded_text);

            // The model is created only on the first bind of an item; later binds reuse it, along
            // with any status saved on it.
            if (null==item.getmViewModelWithFlag()){
                ViewModelWithFlag mViewModelWithFlag=new ViewModelWithFlag();
                mViewModelWithFlag.setTitle(item.getContent());
                item.setmViewModelWithFlag(mViewModelWithFlag);
            }

            tv.setCloseInNewLine(true);
            tv.bind(item.getmViewModelWithFlag());
            tv.setContent(item.getmViewModelWithFlag().getTitle());
            tv.setNeedAlwaysShowRight(false);
            // PushCardClickListener and PushCardCommentClickListener receive only the position,
            // not the item.
            tv.setOnClickListener(new PushCardClickListener(this,position));

            tv.setOnGetLineCountListener(new LineCountVisibilityListener(this,helper,tv));
            helper.getView(R.id.zhankai).setOnClickListener(new ExpandToggleClickListener(this,tv,helper,item));

        }
        helper.getView(R.id.ll_pushcard_day).setOnClickListener(new PushCardCommentClickListener(this,position));


        NineImageView nineImageView = helper.getView(R.id.nine_image_view);
        ArrayList<ImageAttr> imageAttrList = new ArrayList<>();
        imageAttrList.clear();
        int count = 0;
        if (null!=item.getAlbum()&&item.getAlbum().getThumbnail_list()!=null&&item.getAlbum().getImage_list()!=null){
            // The thumbnail list decides the picture count, capped at the number of image_list
            // entries.
            count = Math.min(item.getAlbum().getThumbnail_list().size(), item.getAlbum().getImage_list().size());
        }
        // With 5 thumbnails and 3 images, count is 3, so indexes 0 to 2 are read from both lists.
        // A missing album or list leaves count at 0 and gives the grid an empty list.
        for (int i = 0; i < count; i++) {
            ImageAttr imageAttr = new ImageAttr();
            imageAttr.url = item.getAlbum().getImage_list().get(i);
            // originalUrl and thumbnailUrl both come from thumbnail_list; only url comes from
            // image_list.
            imageAttr.originalUrl = item.getAlbum().getThumbnail_list().get(i);
            imageAttr.thumbnailUrl = item.getAlbum().getThumbnail_list().get(i);
            imageAttr.setSelected(true);
            imageAttrList.add(imageAttr);
        }

        // A new grid adapter is set on every bind, so a recycled grid always shows this item's
        // pictures, or none.
        nineImageView.setAdapter(new NineImageViewEventAdapter(mContext,imageAttrList));

        // The whole-row listener is set last and, like the others, is rebuilt each bind with the
        // current position.
        helper.getView(R.id.find_item_layout).setOnClickListener(new PositionClickListener(this,position));
    }




    /**
     * Callback with a type code and a row position, set through setActionListener.
     */
    public interface ActionListener {
        void onAction(int type, int position);
    }
}
