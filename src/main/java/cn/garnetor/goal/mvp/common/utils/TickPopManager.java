/*
 * Lazily created singleton that owns one TickPopWindow at a time and relays its item clicks,
 * through PopItemClickForwarder, to a single listener stored here. showPopWindow replaces the
 * window. setItemClickListener may be called before or after it, because the forwarder reads the
 * listener only when a click arrives.
 */
package cn.garnetor.goal.mvp.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import cn.garnetor.goal.mvp.common.widget.tickpopwindow.TickPopWindow;

/**
 * 提醒弹窗管理
 */
public class TickPopManager {
    public static TickPopManager mInstance;
    private TickPopWindow popWindow;
    /**
     * Package-private so PopItemClickForwarder can read it. When it is null, clicks are ignored
     * but still reported as handled.
     */
    OnItemClickListener itemClickListener;

    private TickPopManager() {

    }

    public static TickPopManager getInstance() {
        if (mInstance == null) {
            synchronized (TickPopManager.class) {
                if (mInstance == null) {
                    mInstance = new TickPopManager();
                }
            }
        }
        return mInstance;
    }


    public void dismissPopWindow() {
        // The reference is kept after dismissing, so isPopWindowShowing relies on the window's own
        // isShowing.
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    public boolean isPopWindowShowing() {
        try {
            if (popWindow != null && popWindow.isShowing()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Each call dismisses the previous window and then replaces the stored one. If construction
     * throws, popWindow still points to the previous window.
     */
    public void showPopWindow(Context context, View view, boolean centerChooseEnable) {
        try {
            dismissPopWindow();
            popWindow = new TickPopWindow(context, centerChooseEnable);

            popWindow.setAnchorView(view);

            popWindow.setItemClickListener(new PopItemClickForwarder(TickPopManager.this));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }




    // ====================================================================================获取点击项
    //点击项的接口
    public interface OnItemClickListener {

        /**
         * The forwarder ignores this boolean result.
         */
        boolean onItemClick(View adapterView, int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
