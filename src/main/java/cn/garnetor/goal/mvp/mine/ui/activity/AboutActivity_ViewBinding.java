/*
 * Binds AboutActivity's four views and two click rows to a view tree, and undoes all of it in
 * unbind. The one-argument constructor binds against the window's decor view. The two view fields
 * keep the clicked rows, so unbind can detach the listeners it set.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BasePageActivity_ViewBinding {
    private AboutActivity target;

    private View view2131232019;
    private View view2131232022;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        super(target, source);

        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must match each field.
        target.mAboutIvIcon = Utils.findRequiredViewAsType(source, R.id.about_iv_icon, "field 'mAboutIvIcon'", ImageView.class);
        target.mAboutTvAppname = Utils.findRequiredViewAsType(source, R.id.about_tv_appname, "field 'mAboutTvAppname'", TextView.class);
        target.mAboutTvBottom = Utils.findRequiredViewAsType(source, R.id.about_tv_bottom, "field 'mAboutTvBottom'", TextView.class);
        target.mAboutTvCopyright = Utils.findRequiredViewAsType(source, R.id.about_tv_copyright, "field 'mAboutTvCopyright'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.yonghu, "method 'onClick'");
        // The row is stored so unbind can remove this listener later; the listener forwards taps
        // to target.onClick.
        view2131232022 = view;
        view.setOnClickListener(new AboutViewClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.yingsi, "method 'onClick'");
        view2131232019 = view;
        view.setOnClickListener(new AboutViewClickListener2(this, target));
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAboutIvIcon = null;
        target.mAboutTvAppname = null;
        target.mAboutTvBottom = null;
        target.mAboutTvCopyright = null;

        // Clearing listeners drops their references to this binding and the activity, so the view
        // tree no longer holds either.
        view2131232022.setOnClickListener(null);
        view2131232022 = null;
        view2131232019.setOnClickListener(null);
        view2131232019 = null;

        // The base-class bindings are released last, after this class has cleared its own fields.
        super.unbind();
    }
}
