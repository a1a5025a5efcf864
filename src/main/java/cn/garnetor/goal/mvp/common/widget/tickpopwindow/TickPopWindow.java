package cn.garnetor.goal.mvp.common.widget.tickpopwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.garnetor.goal.mvp.common.utils.TextHelper;

/**
 * 打卡操作弹窗 shown beside a card's "..." icon. Item positions are the action codes the lists
 * handle: 0 赞 (ticked once liked), 4 评论, 1–3 举报 reasons. A tap outside closes it.
 */
public class TickPopWindow extends PopupWindow {
    private static final String[] LABELS = {"赞", "不感兴趣", "内容低俗", "广告垃圾", "评论"};
    private static final int[] ORDER = {0, 4, 1, 2, 3};
    private final Context context;
    private final boolean centerChooseEnable;
    private final TextView[] items = new TextView[LABELS.length];
    private PopItemClickListener itemClickListener;

    /**
     * @param centerChooseEnable the card is already liked: the 赞 item shows its tick
     */
    public TickPopWindow(Context context, boolean centerChooseEnable) {
        super(context);
        this.context = context;
        this.centerChooseEnable = centerChooseEnable;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(6));
        root.setBackground(bg);
        for (int position : ORDER) {
            TextView item = new TextView(context);
            item.setText(LABELS[position]);
            item.setTextSize(14);
            item.setTextColor(0xFF333333);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(dp(16), dp(10), dp(24), dp(10));
            item.setOnClickListener(v -> onItemClick(v, position));
            items[position] = item;
            root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setTicked(centerChooseEnable);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setElevation(dp(4));
    }

    private int dp(float value) {
        return TextHelper.dp2px(context, value);
    }

    private void setTicked(boolean ticked) {
        items[0].setText(ticked ? "✓ 已赞" : LABELS[0]);
        items[0].setTextColor(ticked ? 0xFF0091FF : 0xFF333333);
    }

    /**
     * Shows the popup under the anchor, its right edge on the anchor's right edge.
     */
    public void setAnchorView(View anchor) {
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOff = anchor.getWidth() - getContentView().getMeasuredWidth();
        showAsDropDown(anchor, xOff, 0);
    }

    public void setItemClickListener(PopItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void onItemClick(View view, int position) {
        // A like ticks the item at once; the lists send it only for a card not liked yet.
        if (position == 0 && !centerChooseEnable) setTicked(true);
        if (itemClickListener != null) itemClickListener.onItemClick(view, position);
    }

    public interface PopItemClickListener {
        /**
         * @param position the action code of the item (see the class comment)
         */
        boolean onItemClick(View view, int position);
    }
}
