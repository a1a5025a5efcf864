/*
 * Binds the four toolbar views of a BasePageActivity to its fields and clears them again on
 * unbind. The constructor finds each id under the source view and fails if a view is missing or
 * has the wrong type. A binding may be unbound only once.
 */
package cn.garnetor.goal.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;

public class BasePageActivity_ViewBinding
    implements Unbinder {
    private BasePageActivity target;

    @UiThread
    public BasePageActivity_ViewBinding(BasePageActivity target) {
        // With no source given, the window's decor view is searched, so the content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BasePageActivity_ViewBinding(BasePageActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error that is thrown when the view is missing.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
        target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mToolbarRight'", RelativeLayout.class);
        target.mToolbarRightText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mToolbarRightText'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right_save, "field 'tvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasePageActivity target = this.target;
        if(target == null) {
            // A second unbind throws instead of quietly passing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is dropped first, which is what marks this binding as cleared.
            this.target = null;
            target.mTitle = null;
            target.mToolbarRight = null;
            target.mToolbarRightText = null;
            target.tvSave = null;
        }
    }
}
