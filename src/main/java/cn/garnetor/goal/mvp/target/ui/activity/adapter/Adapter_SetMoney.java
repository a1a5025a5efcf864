/*
 * Shows a list of price strings as selectable chips in a RecyclerView. Each bind sets the text,
 * shows the badge for "888元" or "188元", styles the row as selected or not, and attaches a click
 * listener that forwards to itemClickListener. applyItemState then reapplies the styling so the
 * "188元" row stays selected while flag is true. Clicks do not change the selection here; the owner
 * must call setSelectedPosition, which redraws every row.
 */
package cn.garnetor.goal.mvp.target.ui.activity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetor.goal.R;

import java.util.ArrayList;

public class Adapter_SetMoney extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<String> list;
    /**
     * Must be set before any row is clicked, because SetMoneyClickListener calls it without a null
     * check.
     */
    SetMoneyItemClickListener itemClickListener;
    /**
     * -5 never equals a real position, so no row is selected through this field until
     * setSelectedPosition is called.
     */
    private int selectedPosition = -5;
    public void setItemClickListener(SetMoneyItemClickListener setMoneyItemClickListener){
        itemClickListener = setMoneyItemClickListener;
    }

    public interface SetMoneyItemClickListener{
        /**
         * 点击了某一项
         */
        void onItemClick(View view, RlvHolder holder, int position);
    }


    /**
     * The constructor looks up only the price text, the two badge images and the container; the
     * other view fields are not assigned here.
     */
    public static class RlvHolder extends RecyclerView.ViewHolder{
            public TextView rlvchild_money;
            ImageView rightMarkHot;
            ImageView rightMarkTuHao;
            public RelativeLayout money;
        TextView firstLabel;
        TextView secondLabel;
        TextView thirdLabel;
        TextView fourthLabel;
        TextView fifthLabel;
        TextView sixthLabel;
        TextView seventhLabel;
        ImageView imageIcon;
        public RlvHolder(@NonNull View itemView) {
            super(itemView);
            rlvchild_money = itemView.findViewById(R.id.rlvchild_money);
            rightMarkHot = itemView.findViewById(R.id.rightMarkHot);
            rightMarkTuHao = itemView.findViewById(R.id.rightMarkTuHao);
            money = itemView.findViewById(R.id.money);
        }
    }
    /**
     * Starts true, so the "188元" row is drawn selected on the first bind until setFlag(false) is
     * called.
     */
    private boolean flag = true;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns the holder from the most recent bind, which depends on which row RecyclerView bound
     * last, not on the selection.
     */
    public RlvHolder getHolder() {
        return boundHolder;
    }

    private RlvHolder boundHolder;
    public Adapter_SetMoney(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {//创建ViewHolder类
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_setmoney_rlvchild, null);
        RlvHolder setMoneyHolder = new RlvHolder(inflate);
        return setMoneyHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The holder is kept in a field so that applyItemState, called below, styles this same
        // row.
        boundHolder = (RlvHolder) viewHolder;
        boundHolder.rlvchild_money.setText(list.get(i));

        String s = list.get(i);
        if (s.equals("888元")) {
            boundHolder.rightMarkTuHao.setVisibility(View.VISIBLE);
        } else {
            boundHolder.rightMarkTuHao.setVisibility(View.GONE);
        }
        if (s.equals("188元")) {
            boundHolder.rightMarkHot.setVisibility(View.VISIBLE);
        } else {
            boundHolder.rightMarkHot.setVisibility(View.GONE);
        }
        // This styling is applied again by applyItemState right after, which can override it for
        // the "188元" row.
        if (selectedPosition == i) {
            boundHolder.money.setSelected(true);
            boundHolder.money.getBackground().setAlpha(127);
            boundHolder.rlvchild_money.setTextColor(context.getResources().getColor(R.color.ymj_dilog_0091ff));
        } else {
            boundHolder.money.setSelected(false);
            boundHolder.money.getBackground().setAlpha(255);
            boundHolder.rlvchild_money.setTextColor(context.getResources().getColor(R.color.ymj_goal_select_ABABAB));
        }


        // The listener keeps the holder and reads its position only when clicked, so it stays
        // correct if rows move.
        boundHolder.itemView.setOnClickListener(new SetMoneyClickListener(this, viewHolder));
        applyItemState(i);
    }

    // The default price stays highlighted while the flag is set
    private void applyItemState(int position) {
        // With flag true and selectedPosition 2 pointing at "888元", row 2 matches the inner branch
        // and the "188元" row matches here, so both show as selected.
        if (list.get(position).equals("188元") && flag) {
            boundHolder.money.setSelected(true);
            boundHolder.money.getBackground().setAlpha(127);
            boundHolder.rlvchild_money.setTextColor(context.getResources().getColor(R.color.ymj_dilog_0091ff));
        } else {
            if (selectedPosition == position) {
                boundHolder.money.setSelected(true);
                boundHolder.money.getBackground().setAlpha(127);
                boundHolder.rlvchild_money.setTextColor(context.getResources().getColor(R.color.ymj_dilog_0091ff));
            } else {
                boundHolder.money.setSelected(false);
                boundHolder.money.getBackground().setAlpha(255);
                boundHolder.rlvchild_money.setTextColor(context.getResources().getColor(R.color.ymj_goal_select_ABABAB));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegating to the base class gives every row the default type 0, so a single holder
        // layout serves all rows.
        return super.getItemViewType(position);
    }

    public void setSelectedPosition(int selectMoneyPosition) {
        this.selectedPosition = selectMoneyPosition;
        // A full refresh is needed because the previously selected row, wherever it is, must be
        // redrawn as unselected.
        notifyDataSetChanged();
    }

    public void setFlag(boolean flagSelect) {
        flag = flagSelect;
    }

    /**
     * Returns the same literal that applyItemState and the hot badge check compare against.
     */
    public String getDefaultPrice() {
      return "188元";
    }
}
