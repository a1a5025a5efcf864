/*
 * Butterknife view binding for OneClickLoginActivity: the constructors find the ymj_title Toolbar
 * in the activity's decor view or a given root and store it in mToolbar, and unbind clears both
 * the field and the stored target. findRequiredViewAsType fails when the view is missing or of
 * another type, and calling unbind twice throws IllegalStateException.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;

public class OneClickLoginActivity_ViewBinding implements Unbinder {
    private OneClickLoginActivity target;

    @UiThread
    public OneClickLoginActivity_ViewBinding(OneClickLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OneClickLoginActivity_ViewBinding(OneClickLoginActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.ymj_title, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneClickLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
