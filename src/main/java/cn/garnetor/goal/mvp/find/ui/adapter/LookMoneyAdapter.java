/*
 * Binds wallet record rows into LookMoneyViewHolder, whose constructor finds the child views once
 * per holder. convert maps the record type to a title, shows the description, and takes its amount
 * text from getDisplayAmont, which also sets the amount colour. It finishes by attaching
 * RulesClickListener to intimacyTv.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.MyWalletRecordEntity;

public class LookMoneyAdapter extends BaseQuickAdapter<MyWalletRecordEntity.ResultsBean, LookMoneyAdapter.LookMoneyViewHolder> {

    Activity mContext;
    private Fragment fragment;

    /**
     * resId is the row layout passed to BaseQuickAdapter; the Activity is used for string and
     * colour lookups.
     */
    public LookMoneyAdapter(Activity context, Fragment fragment, int resId) {
        super(resId);
        this.mContext = context;
        this.fragment = fragment;
    }

    @Override
    protected void convert(LookMoneyViewHolder viewHolder, MyWalletRecordEntity.ResultsBean balanceRecordsEntity, int i) {
        // A null holder or record returns before any view is touched.
        if (viewHolder == null || balanceRecordsEntity == null) return;
        // The empty click listener on intimacyTv is replaced at the end of convert by
        // RulesClickListener.
        viewHolder.balanceView.setOnClickListener(view -> { });
        viewHolder.intimacyTv.setOnClickListener(view -> { });
        // Only record types 1 to 6 set a title. Other types clear the recycled view's title.
        switch (balanceRecordsEntity.getRecord_type()) {
            case 1:
                viewHolder.mTvTitle.setText(ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_type_1));
                break;
            case 2:
                viewHolder.mTvTitle.setText(ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_type_2));
                break;
            case 3:
                viewHolder.mTvTitle.setText(ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_type_3));
                break;
            case 4:
                viewHolder.mTvTitle.setText(ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_type_4));
                break;
            case 5:
                viewHolder.mTvTitle.setText(ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_type_5));
                break;
            case 6:
                viewHolder.mTvTitle.setText(ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_type_6));
                break;
            default:
                viewHolder.mTvTitle.setText("");
                break;
        }
        viewHolder.contentTv.setText(balanceRecordsEntity.getDescribe());
        // Must run before setText, and the call also sets balanceTv's colour as a side effect.
        String balanceMoney = getDisplayAmont(viewHolder, balanceRecordsEntity);
        viewHolder.balanceTv.setText(balanceMoney);
        viewHolder.intimacyTv.setOnClickListener(new RulesClickListener(this));
    }

    // Builds the signed amount text and colours it by whether the amount is a deduction
    private String getDisplayAmont(LookMoneyViewHolder viewHolder, MyWalletRecordEntity.ResultsBean balanceRecordsEntity) {
        // getAmount() must not be null. If it contains the low marker, its first character is
        // dropped, so with marker M and amount "M5" the text is M, then the unit, then "5", in
        // red. Otherwise the add marker and unit are put in front of the whole amount, in green.
        String balance = balanceRecordsEntity.getAmount();
        String balanceMoney;
        if (balance.contains(ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_money_low))) {
            String unit = ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_money_unit);
            balance = balance.substring(1, balance.length());
            balanceMoney = ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_money_low) + unit + balance;
            viewHolder.balanceTv.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_e02020));
        } else {
            String unit = ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_money_unit);
            balanceMoney = ResourceUtils.getString(mContext, R.string.ymj_my_wallet_item_money_add) + unit + balance;
            viewHolder.balanceTv.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_my_wallet_balance_16A862));
        }
        return balanceMoney;
    }

    /**
     * Inner, non-static holder whose fields are looked up by id once when the holder is made and
     * read directly by convert.
     */
    public class LookMoneyViewHolder extends BaseViewHolder {

        View balanceView;
        TextView mTvTitle;
        TextView balanceTv;
        TextView intimacyTv;
        TextView contentTv;
        ImageView balanceImage;

        public LookMoneyViewHolder(@NonNull View itemView) {
            super(itemView);
            balanceView = itemView.findViewById(R.id.item_my_wallet_balance_view);
            mTvTitle = itemView.findViewById(R.id.item_my_wallet_balance_tv_title);
            balanceTv = itemView.findViewById(R.id.item_my_wallet_balance_tv);
            intimacyTv = itemView.findViewById(R.id.item_my_wallet_balance_tv_intimacy);
            contentTv = itemView.findViewById(R.id.item_my_wallet_balance_tv_content);
            balanceImage = itemView.findViewById(R.id.item_my_wallet_balance_iv);
        }
    }
}
