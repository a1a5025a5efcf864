// Stand-in for MagicIndicator's LinePagerIndicator: draws a line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c_2;

public class LinePagerIndicator extends View implements c_2 {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View title;
    private int mode;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setColor(0xFF0091FF);
    }

    /** 0: the line is as wide as the title; otherwise a third of it, centred. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onPageSelected(View title) {
        this.title = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (title == null) {
            return;
        }
        float inset = mode == 0 ? 0 : title.getWidth() / 3f;
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(title.getLeft() + inset, getHeight() - height, title.getRight() - inset, getHeight(), paint);
    }
}
