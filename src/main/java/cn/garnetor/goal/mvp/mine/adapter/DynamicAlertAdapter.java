/*
 * Shows conversation results as rows of title and content text. convert copies each ResultsBean's
 * detail info title and subtitle into the two TextViews of DynamicAlertViewHolder, which Butter
 * Knife fills when the holder is built. The layout id and data list go to the BaseQuickAdapter
 * superclass.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.mvp.common.model.entity.PrivateConversation;

import java.util.List;

/**
 * 动态提醒列表
 */
public class DynamicAlertAdapter extends BaseQuickAdapter<PrivateConversation.ResultsBean, DynamicAlertAdapter.DynamicAlertViewHolder> {

    private Context context;

    /**
     * Keeps the Context although convert does not use it.
     */
    public DynamicAlertAdapter(int layoutResId, List<PrivateConversation.ResultsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(DynamicAlertViewHolder helper, PrivateConversation.ResultsBean bean, int position) {
        // detail_info must be non-null on every bean, because both getters are called on it with
        // no check.
        String title = bean.getDetail_info().getTitle();
        String subtitle = bean.getDetail_info().getSubtitle();
        helper.mDynamicTitle.setText(title);
        helper.mDynamicContent.setText(subtitle);

    }

    /**
     * Butter Knife fills both fields in the constructor, so convert can use them right away.
     */
    public class DynamicAlertViewHolder extends BaseViewHolder {
        @BindView(R.id.dynamic_title)
        TextView mDynamicTitle;
        @BindView(R.id.dynamic_content)
        TextView mDynamicContent;

        public DynamicAlertViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
