// Stand-in for MultiImageSelector (project fork, shrunk name b_2): starts the picker activity for a result.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import me.nereo.multi_image_selector.bean.SelectBean;

public class b_2 {
    private int count = 9;
    private boolean multi = true;
    private ArrayList<SelectBean> origin;

    public static b_2 create(Context context) {
        return new b_2();
    }

    /** Show camera: the system picker decides. */
    public b_2 Rb(boolean showCamera) {
        return this;
    }

    /** Most images to pick. */
    public b_2 If(int count) {
        this.count = count;
        return this;
    }

    public b_2 single() {
        multi = false;
        return this;
    }

    /** Multiple choice. */
    public b_2 Ry() {
        multi = true;
        return this;
    }

    /** Images picked before, handed back first. */
    public b_2 g(ArrayList<SelectBean> origin) {
        this.origin = origin;
        return this;
    }

    /** Starts the picker; the result's extra "SELECT_RESULTS" holds the SelectBeans. */
    public void i(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class)
                .putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, multi ? count : 1)
                .putExtra(MultiImageSelectorActivity.EXTRA_MULTI, multi);
        if (origin != null) {
            intent.putParcelableArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, origin);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
