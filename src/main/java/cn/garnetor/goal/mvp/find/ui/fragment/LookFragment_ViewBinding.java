/*
 * Binds LookFragment's tab indicator view on construction and clears it on unbind; the binding can
 * be cleared only once, since a second unbind throws.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LookFragment_ViewBinding implements Unbinder {
    private LookFragment target;

    /**
     * The indicator id must exist in the layout as a MagicIndicator, or binding throws.
     */
    @UiThread
    public LookFragment_ViewBinding(LookFragment target, View source) {
        this.target = target;
        //tab
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator,"field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookFragment target = this.target;
        if (target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        target.magicIndicator=null;
    }
}
