/*
 * Shows goal categories from a list of Money items, each with a title and an image, as selectable
 * chips. One position at a time is drawn selected, with a half-transparent background and blue
 * text; the others are opaque and grey. Each bind attaches a TargetClickListener for its position.
 * That listener updates selectedPosition, refreshes the list and reports the choice through
 * selectionListener. The constructor makes index 5 the initial selection, so the sixth item starts
 * highlighted if the list has at least six entries.
 */
package cn.garnetor.goal.mvp.target.ui.activity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.Money;

import java.util.ArrayList;

public class Adapter_Target extends RecyclerView.Adapter {


    private Context context;
    private ArrayList<Money> targetItems;
    public Adapter_Target(Context context, ArrayList<Money> rn) {
        this.context = context;
        this.targetItems = rn;
        // Field initializers run before the constructor body, so this 5 replaces the -5 set where
        // the field is declared.
        int i = 5;
        selectedPosition = i;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_target_rlvchild, null);
        Adapter_Target.TargetViewHolder targetViewHolder=new TargetViewHolder(inflate);
        return targetViewHolder;
    }
    /**
     * This -5 is only the value before the constructor runs; every instance starts with 5.
     */
    int selectedPosition = -5;

    public void setSelectionListener(TargetSelectionListener receiver) {
        selectionListener = receiver;
    }

    /**
     * Must be set before the first click, since TargetClickListener calls it directly.
     */
    TargetSelectionListener selectionListener;

    public interface TargetSelectionListener {
        void onItemSelected(int selectedPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        TargetViewHolder targetViewHolder = (TargetViewHolder) viewHolder;

        // The title getter name is used exactly as the Money class spells it.
        String select_titles = targetItems.get(i).getSlelect_Title();
        int select_imgs = targetItems.get(i).getSelect_Img();
        targetViewHolder.rlvchild_target_text_study.setText(select_titles);
        targetViewHolder.rlvchild_target_img_study.setImageResource(select_imgs);
        // Only the row whose index equals selectedPosition is highlighted; all others are reset,
        // because recycled holders may carry old styling.
        if (selectedPosition==i){
            targetViewHolder.lin_study.setSelected(true);
            targetViewHolder.lin_study.getBackground().setAlpha(127);
            targetViewHolder.rlvchild_target_text_study.setTextColor(context.getResources().getColor(R.color.ymj_dilog_0091ff));
        }else{
            targetViewHolder.lin_study.setSelected(false);
            targetViewHolder.lin_study.getBackground().setAlpha(255);
            targetViewHolder.rlvchild_target_text_study.setTextColor(context.getResources().getColor(R.color.ymj_goal_select_ABABAB));
        }
        // The position is fixed when the row is bound, so a click reports the index this row had
        // at its last bind.
        targetViewHolder.itemView.setOnClickListener(new TargetClickListener(this,i));
    }

    @Override
    public int getItemCount() {
        return targetItems.size();
    }

    /**
     * Being a non-static inner class, each holder keeps a reference to its adapter instance.
     */
    public class TargetViewHolder extends RecyclerView.ViewHolder {
        TextView rlvchild_target_text_study;
        ImageView rlvchild_target_img_study;
        LinearLayout lin_study;
        public TargetViewHolder(@NonNull View itemView) {
            super(itemView);
            rlvchild_target_text_study = itemView.findViewById(R.id.rlvchild_target_text_study);
            rlvchild_target_img_study=itemView.findViewById(R.id.rlvchild_target_img_study);
            lin_study= itemView.findViewById(R.id.lin_study);
        }
    }
}
