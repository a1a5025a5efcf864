/*
 * Binds a list of CalendarEntity cells into a RecyclerView grid, where the first seven positions
 * are week titles and later ones are days that report clicks to a ValueCallback2. Each signed day
 * is drawn from its sign_type as an icon, a label, coloured text or a mix of these.
 * setSelectedEntity stores one entity and rebinds everything. During binding, its sign data is
 * copied into the signed cell with the same month and value, so the list itself carries the update
 * afterwards.
 */
package cn.garnetor.goal.mvp.PunchCard.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.CalendarEntity;
import cn.garnetor.goal.mvp.common.widget.listener.ValueCallback2;

import java.util.ArrayList;
import java.util.List;

public class CalenderAdapter extends RecyclerView.Adapter<CalenderAdapter.CalenderViewHolder> {

    /**
     * Receives the clicked day entity; it is called without a null check, so set it before day
     * cells can be clicked.
     */
    private ValueCallback2<CalendarEntity> onClickListener;
    private String TAG = CalenderAdapter.class.getSimpleName();
    private Context ctx;
    /**
     * The constructor replaces this default, so a null constructor argument leaves the field null.
     */
    private List<CalendarEntity> values = new ArrayList<>();

    /**
     * Stays set after its data has been merged, so every later bind of the matching cell repeats
     * the copy.
     */
    private CalendarEntity selectedEntity = null;

    /**
     * The caller's list object is stored as is, so later changes to it show up on the next notify.
     */
    public CalenderAdapter(Context context, List<CalendarEntity> values) {
        ctx = context;
        this.values = values;
    }

    public void setOnItemClickListener(ValueCallback2<CalendarEntity> l) {
        onClickListener = l;
    }

    /**
     * Null is ignored and keeps the previous selection; otherwise every cell rebinds so the month
     * and value match below runs on each of them.
     */
    public void setSelectedEntity(CalendarEntity uiObj) {
        if (uiObj != null) {
            selectedEntity = uiObj;
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return values.size() > 0 ? values.size() : 0;
    }

    /**
     * Returns the adapter's own list, including cells changed by the merge in onBindViewHolder.
     */
    public List<CalendarEntity> getValues() {
        return values;
    }

    public void setValues(List<CalendarEntity> values) {
        // A null or empty list is ignored and the old cells stay, so this cannot clear the grid.
        if (values != null && values.size() > 0) {
            this.values = values;
            this.notifyDataSetChanged();
        }

    }

    @Override
    public void onBindViewHolder(@NonNull CalenderViewHolder holder, int position) {
        CalendarEntity calendarEntity = values.get(position);

        // the first seven cells are week titles and are not clickable
        holder.itemView.setOnClickListener((view)->{
            if(position>=7) {
                onClickListener.accept(calendarEntity);
            }
        });
        // Holders are recycled, so bold text left over from a week-title cell is cleared before
        // every bind.
        holder.timeText.getPaint().setFakeBoldText(false);
        if (calendarEntity.isSelected()) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }

        if (calendarEntity.isContainerSign()) {
            // Signed cells start with the icon shown and the text hidden; cases 2, 3, 4, 6 and 8
            // below keep the icon visible.
            holder.signIcon.setVisibility(View.VISIBLE);
            holder.timeText.setVisibility(View.GONE);
            int sign_type = calendarEntity.getSign_type();

            if (selectedEntity != null) {
                int month = selectedEntity.getMonth();
                String value = selectedEntity.getValue();
                // Matching uses month and value only, not year. Example: a selection with month 5,
                // value "12" and sign_type 3 updates the cell with month 5 and value "12", which
                // then shows the repair label with the signed icon.
                if (month == calendarEntity.getMonth() && value.equals(calendarEntity.getValue())) {
                    Log.i("CalendarAdapter", "onBindViewHolder:updateCalendarEntity ");
                    sign_type = selectedEntity.getSign_type();
                    //更新日历数据
                    calendarEntity.setSign_type(sign_type);
                    calendarEntity.setSign_time(selectedEntity.getSign_time());
                    calendarEntity.setYear(selectedEntity.getYear());
                    calendarEntity.setMonth(selectedEntity.getMonth());
                    calendarEntity.setValue(selectedEntity.getValue());
                    calendarEntity.setWeekTitle(selectedEntity.isWeekTitle());
                    calendarEntity.setContainerSign(selectedEntity.isContainerSign());
                }
            }

            Log.i(TAG, "onBindViewHolder: value:" + calendarEntity.getValue() + "sign_Type:" + sign_type);

            // Cases 1 and 5 draw the same green text in place of the icon. Cases 2, 6 and 8 show
            // only an icon, and cases 3 and 4 add a text label. Any other value falls back to grey
            // text with no icon.
            switch (sign_type) {
                case 1:
                    holder.signIcon.setVisibility(View.GONE);
                    holder.timeText.setVisibility(View.VISIBLE);
                    holder.signText.setVisibility(View.GONE);

                    holder.timeText.setTextColor(ResourceUtils.getColor(ctx, R.color.ymj_early_15BB84));
                    holder.timeText.setText(calendarEntity.getValue());
                    break;
                case 2:
                    holder.signText.setVisibility(View.GONE);
                    holder.signIcon.setImageDrawable(ResourceUtils.getDrawable(ctx, R.drawable.ic_early_calendar_signed));
                    break;
                case 3:

                    holder.signText.setVisibility(View.VISIBLE);
                    holder.signText.setText(ResourceUtils.getString(ctx, R.string.ymj_early_calendar_repair));
                    holder.signIcon.setImageDrawable(ResourceUtils.getDrawable(ctx, R.drawable.ic_early_calendar_signed));
                    break;
                case 4:
                    holder.signText.setVisibility(View.VISIBLE);
                    holder.signText.setText(ResourceUtils.getString(ctx, R.string.ymj_early_calendar_today));
                    holder.signIcon.setImageDrawable(ResourceUtils.getDrawable(ctx, R.drawable.ic_early_calendar_signed));
                    break;
                case 5:
                    holder.signIcon.setVisibility(View.GONE);
                    holder.timeText.setVisibility(View.VISIBLE);
                    holder.signText.setVisibility(View.GONE);

                    holder.timeText.setTextColor(ResourceUtils.getColor(ctx, R.color.ymj_early_15BB84));
                    holder.timeText.setText(calendarEntity.getValue());
                    break;
                case 6:
                    holder.signText.setVisibility(View.GONE);
                    holder.signIcon.setImageDrawable(ResourceUtils.getDrawable(ctx, R.drawable.ic_early_calender_no_signed));
                    break;
                case 8:
                    holder.signText.setVisibility(View.GONE);
                    holder.signIcon.setImageDrawable(ResourceUtils.getDrawable(ctx, R.drawable.ic_early_calender_no_signed));
                    break;
                default:
                    holder.timeText.setVisibility(View.VISIBLE);
                    holder.timeText.setTextColor(ResourceUtils.getColor(ctx, R.color.ymj_detail_666666));
                    holder.timeText.setText(calendarEntity.getValue());
                    holder.signIcon.setVisibility(View.GONE);
                    holder.signText.setVisibility(View.GONE);
                    break;

            }
        } else {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.signIcon.setVisibility(View.GONE);
            holder.signText.setVisibility(View.GONE);

            // Week titles use a darker colour and bold text.
            if (calendarEntity.isWeekTitle()) {
                holder.timeText.setTextColor(ResourceUtils.getColor(ctx, R.color.ymj_me_414141));
                holder.timeText.getPaint().setFakeBoldText(true);

            } else {
                // Outside the signed branch, sign_type 10 shows the selected icon and green text,
                // overriding the isSelected result above; other days get light grey text.
                if(calendarEntity.getSign_type()==10){
                    holder.selectedIcon.setVisibility(View.VISIBLE);
                    holder.timeText.setVisibility(View.VISIBLE);
                    holder.timeText.setTextColor(ResourceUtils.getColor(ctx, R.color.ymj_early_15BB84));
                }else{
                    holder.timeText.setTextColor(ResourceUtils.getColor(ctx, R.color.ymj_punch_card_e2e2e2));
                }
            }

            holder.timeText.setText(calendarEntity.getValue());
        }
    }

    @NonNull
    @Override
    public CalenderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // The parent is passed with attachToRoot false, so the item gets the parent's layout
        // params while RecyclerView attaches it itself.
        View rootView = inflater.inflate(R.layout.item_layout_calender, parent, false);

        CalenderViewHolder holder = new CalenderViewHolder(rootView);
        return holder;

    }

    /**
     * Holds the four child views looked up once per inflated item, so binds do not search the view
     * tree again.
     */
    public class CalenderViewHolder extends RecyclerView.ViewHolder {


        TextView timeText;
        ImageView signIcon;
        ImageView selectedIcon;
        TextView signText;

        public CalenderViewHolder(@NonNull View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.item_calender_tv_time);
            signIcon = itemView.findViewById(R.id.item_calender_iv);
            selectedIcon = itemView.findViewById(R.id.item_calendar_selected);
            signText = itemView.findViewById(R.id.item_calendar_tv_sign);
        }
    }


}
