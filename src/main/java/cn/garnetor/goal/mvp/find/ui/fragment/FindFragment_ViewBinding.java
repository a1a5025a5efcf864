/*
 * Binds FindFragment's title TextView from the fragment's root view with ButterKnife. The
 * constructor fills mTitle, and unbind, which may run only once, clears both the kept target and
 * that field.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    @UiThread
    public FindFragment_ViewBinding(FindFragment target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_state_title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragment target = this.target;
        // A second unbind finds the target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitle = null;
    }
}
