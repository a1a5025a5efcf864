/*
 * Binds wallet transaction records into list rows, giving each row a title chosen by record type,
 * a description, a signed and coloured amount and a creation time. BaseQuickAdapter calls convert
 * for each row with a MyWalletViewHolder whose views are looked up once in its constructor. Types
 * 2 and 5 also show a link text with an icon. A click on that link opens either an explanatory web
 * page or the target detail screen for the record's object id.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.model.entity.MyWalletRecordEntity;
import cn.garnetor.goal.mvp.find.ui.activity.TargetDetailActivity;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

/**
 * 我的钱包适配器
 */

public class MyWalletAdapter extends BaseQuickAdapter<MyWalletRecordEntity.ResultsBean, MyWalletAdapter.MyWalletViewHolder> {
    /**
     * Used only as the context for TargetDetailActivity when a type 5 link is clicked.
     */
    private Activity activity;
    private Fragment fragment;
    /**
     * Caches the row's views by id so that convert does no lookups; the fields are package visible
     * so the adapter can read them directly.
     */
    public class MyWalletViewHolder extends BaseViewHolder {

        ImageView ivIcon;
        TextView tvIntimacy;
        TextView mTvTitle;
        TextView mTvTime;
        TextView tvContent;
        TextView tvBalance;
        View balanceView;

        public MyWalletViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.item_my_wallet_balance_tv_title);
            tvIntimacy = (TextView) itemView.findViewById(R.id.item_my_wallet_balance_tv_intimacy);
            balanceView = itemView.findViewById(R.id.item_my_wallet_balance_view);
            ivIcon = (ImageView) itemView.findViewById(R.id.item_my_wallet_balance_iv);
            tvContent = (TextView) itemView.findViewById(R.id.item_my_wallet_balance_tv_content);
            tvBalance = (TextView) itemView.findViewById(R.id.item_my_wallet_balance_tv);
            mTvTime = (TextView) itemView.findViewById(R.id.item_my_wallet_balance_time);
        }
    }

    public MyWalletAdapter(int layoutResId, Activity activity, Fragment fragment) {
        super(layoutResId);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    protected void convert(MyWalletViewHolder helper, MyWalletRecordEntity.ResultsBean item, int position) {
        if (helper == null || item == null) {
            return;
        }
        final int record_type = item.getRecord_type();
        // Rows are recycled, so the link text and icon are hidden first and shown again only for
        // types 2 and 5; without this reset, a reused row would keep the link of an earlier
        // record.
        helper.tvIntimacy.setVisibility(View.GONE);
        helper.ivIcon.setVisibility(View.GONE);
        // 0 跳转说明页面，1 跳转目标详情
        int target = 0;
        // Types 1 to 9 each pick a title string, and any other value leaves the title text as it
        // was. Only type 5 sets target to 1, so its link opens the target detail; type 2 keeps 0
        // and opens the web page.
        switch (record_type) {
            case 1:
                helper.mTvTitle.setText(ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_type_1));
                break;
            case 2:
                helper.mTvTitle.setText(ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_type_2));
                helper.tvIntimacy.setVisibility(View.VISIBLE);
                helper.tvIntimacy.setText(ResourceUtils.getString(mContext, R.string.ymj_dilog_look_button));
                helper.ivIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.mTvTitle.setText(ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_type_3));
                break;
            case 4:
                helper.mTvTitle.setText(ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_type_4));
                break;
            case 5:
                helper.mTvTitle.setText(ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_type_5));
                String string = ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_target_5);
                helper.tvIntimacy.setText(string);
                helper.tvIntimacy.setVisibility(View.VISIBLE);
                helper.ivIcon.setVisibility(View.VISIBLE);
                target = 1;
                break;
            case 6:
                helper.mTvTitle.setText(ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_type_6));
                break;
            case 7:
                helper.mTvTitle.setText(ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_type_7));
                break;
            case 8:
                helper.mTvTitle.setText(ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_type_8));
                break;
            case 9:
                helper.mTvTitle.setText(ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_type_9));
                break;
        }
        Log.i(TAG, "convert: record_type:" + record_type + ";position:" + position);


        // The lambda below needs an effectively final copy of target.
        final int finalTarget = target;
        // The listener is set on every row, even where the link is hidden. For target 0 it opens
        // the web page, titled with the same look-button string; for target 1 it starts
        // TargetDetailActivity with the stored activity.
        helper.tvIntimacy.setOnClickListener(v -> {
            if (finalTarget == 0) {
                // 跳转好感度说明页面
                PageWebviewActivity.start(mContext, ResourceUtils.getString(mContext, R.string.ymj_dilog_look_button), "https://app.example/h5/qinmiduguize.html");
            } else {
                // 跳转详情
                TargetDetailActivity.start(activity, item.getObject_id());
            }
        });

        helper.tvContent.setText(item.getDescribe());

        // 金额
        String balance = item.getAmount();
        // getAmount must not be null, because contains is called on it. An amount containing the
        // money_low string is drawn in the 16A862 colour; any other amount gets the money_add
        // string and is drawn in the e02020 colour. Both prefixes are followed by the unit string.
        if (balance.contains(ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_money_low))) {
            // substring(1) drops only the first character of the amount, and the prefix is then
            // rebuilt from the resources in a fixed order: the low string, the unit, then the
            // remaining characters.
            balance = balance.substring(1, balance.length());
            balance = ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_money_low) + ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_money_unit) + balance;
            helper.tvBalance.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_my_wallet_balance_16A862));
        } else {
            balance = ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_money_add) + ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_money_unit) + balance;
            helper.tvBalance.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_e02020));
        }
        helper.tvBalance.setText(balance);

        // 时间
        String time = item.getCreated_at();
        // An empty or missing time clears the text, so a recycled row never shows an older
        // record's time.
        if (!TextHelper.isEmpty(time))
            helper.mTvTime.setText(time);
        else
            helper.mTvTime.setText("");
    }
}
