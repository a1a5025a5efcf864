package cn.garnetor.goal.mvp.common.widget.nineImageview;

import android.content.Context;

import java.util.List;

/**
 * Adapter of the detail pages' NineImageView2; cells and taps behave as in the list grid.
 */
public class NineImageViewEventAdapter2 extends NineImageViewEventAdapter {

    public NineImageViewEventAdapter2(Context context, List<ImageAttr> imageInfo) {
        super(context, imageInfo);
    }
}
