/*
 * Binds the success screen's share button, sneak-efforts button and header to the activity's
 * fields, and gives each button a click listener built from this binding and the target. The two
 * clickable views are kept so unbind can remove their listeners. unbind nulls the target's fields
 * and this binding's references, then hands off to the base binding.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;

public class ReleaseGoalSuccessActivity_ViewBinding extends BasePageActivity_ViewBinding {
    private ReleaseGoalSuccessActivity target;
    private View shareView;
    private View sneakEffortsView;

    @UiThread
    public ReleaseGoalSuccessActivity_ViewBinding(ReleaseGoalSuccessActivity target) {
        // Binds against the window's decor view, so the ids are looked up in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseGoalSuccessActivity_ViewBinding(ReleaseGoalSuccessActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView fails with the given description if the id is not in the layout.
        View view = Utils.findRequiredView(source, R.id.release_goal_success_share, "field 'mShare' and method 'onClickView'");
        target.mShare = Utils.castView(view, R.id.release_goal_success_share, "field 'mShare'", LinearLayout.class);
        // Kept only so unbind can detach the listener.
        this.shareView = view;
        view.setOnClickListener(new ReleaseGoalFirstClickListener(this, target));
        View view2 = Utils.findRequiredView(source, R.id.release_goal_Sneak_efforts, "field 'mRelease_goal_Sneak_efforts' and method 'onClickView'");
        target.mRelease_goal_Sneak_efforts = Utils.castView(view2, R.id.release_goal_Sneak_efforts, "field 'mRelease_goal_Sneak_efforts'", LinearLayout.class);
        this.sneakEffortsView = view2;
        view2.setOnClickListener(new ReleaseGoalSecondClickListener(this, target));
        target.mReaHeadr = Utils.findRequiredViewAsType(source, R.id.rea_header, "field 'mReaHeadr'", RelativeLayout.class);
    }

    @Override // cn.garnetor.goal.app.base.BasePageActivity_ViewBinding, butterknife.Unbinder
    public void unbind() {
        ReleaseGoalSuccessActivity target2 = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target2 != null) {
            this.target = null;
            target2.mShare = null;
            target2.mRelease_goal_Sneak_efforts = null;
            target2.mReaHeadr = null;
            this.shareView.setOnClickListener(null);
            this.shareView = null;
            this.sneakEffortsView.setOnClickListener(null);
            this.sneakEffortsView = null;
            // The base binding is unbound only after this class has cleared its own fields and
            // listeners.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
