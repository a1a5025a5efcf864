package cn.garnetor.goal.mvp.common.widget.nineImageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Nine-grid of the detail pages: as NineImageView, but a lone picture takes the whole width.
 */
public class NineImageView2 extends NineImageView {

    public NineImageView2(Context context) {
        super(context);
    }

    public NineImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int singleImageSize(int innerWidth) {
        return innerWidth;
    }
}
