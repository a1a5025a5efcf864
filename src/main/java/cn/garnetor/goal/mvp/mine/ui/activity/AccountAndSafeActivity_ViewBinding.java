/*
 * Binds AccountAndSafeActivity's text views, icons and three click rows to a view tree, and
 * releases them in unbind. The one-argument constructor binds against the window's decor view. The
 * alipay and wechat rows are both fields and click targets. Each click view is kept in a field so
 * unbind can clear its listener.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;

public class AccountAndSafeActivity_ViewBinding extends BasePageActivity_ViewBinding {
    private AccountAndSafeActivity target;

    private View view2131230819;
    private View view2131230820;
    private View view2131231943;

    @UiThread
    public AccountAndSafeActivity_ViewBinding(AccountAndSafeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountAndSafeActivity_ViewBinding(final AccountAndSafeActivity target, View source) {
        super(target, source);

        this.target = target;
        // findRequiredViewAsType throws when an id is missing or has the wrong type, so the layout
        // must provide every field listed.
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.aas_tv_username, "field 'mTvUsername'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.aas_tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvWechatUsername = Utils.findRequiredViewAsType(source, R.id.aas_tv_wechat_username, "field 'mTvWechatUsername'", TextView.class);
        target.mTvAlipayUsername = Utils.findRequiredViewAsType(source, R.id.aas_tv_alipay_username, "field 'mTvAlipayUsername'", TextView.class);
        View view;
        // The view is fetched once and then cast, because the same row fills buttonZFB and also
        // gets the click listener.
        view = Utils.findRequiredView(source, R.id.ass_rl_alipay, "field 'buttonZFB' and method 'onViewClicked'");
        target.buttonZFB = Utils.castView(view, R.id.ass_rl_alipay, "field 'buttonZFB'", LinearLayout.class);
        // Keeping the view lets unbind detach the listener even after buttonZFB has been nulled.
        view2131230819 = view;
        // The listener forwards taps to target.onViewClicked, which switches on the view id.
        view.setOnClickListener(new AccountAndSafeClickListenerA(this, target));
        view = Utils.findRequiredView(source, R.id.ass_rl_wechat, "field 'buttonWX' and method 'onViewClicked'");
        target.buttonWX = Utils.castView(view, R.id.ass_rl_wechat, "field 'buttonWX'", LinearLayout.class);
        view2131230820 = view;
        view.setOnClickListener(new AccountAndSafeClickListenerB(this, target));
        target.iv_icon_wx = Utils.findRequiredViewAsType(source, R.id.ass_iv_wechat_setting, "field 'iv_icon_wx'", ImageView.class);
        target.iv_icon_alipay = Utils.findRequiredViewAsType(source, R.id.ass_iv_alipay_setting, "field 'iv_icon_alipay'", ImageView.class);
        // tv_unsubscribe has a click handler but no field, so only the saved view refers to it.
        view = Utils.findRequiredView(source, R.id.tv_unsubscribe, "method 'onViewClicked'");
        view2131231943 = view;
        view.setOnClickListener(new AccountAndSafeClickListenerC(this, target));
    }

    @Override
    public void unbind() {
        AccountAndSafeActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUsername = null;
        target.mTvPhone = null;
        target.mTvWechatUsername = null;
        target.mTvAlipayUsername = null;
        // Nulling the fields lets the activity's checks, such as buttonZFB != null, skip views
        // after unbinding.
        target.buttonZFB = null;
        target.buttonWX = null;
        target.iv_icon_wx = null;
        target.iv_icon_alipay = null;

        // Removing each listener breaks the view's reference back to this binding and the
        // activity.
        view2131230819.setOnClickListener(null);
        view2131230819 = null;
        view2131230820.setOnClickListener(null);
        view2131230820 = null;
        view2131231943.setOnClickListener(null);
        view2131231943 = null;

        // The base class releases its own bindings after this class.
        super.unbind();
    }
}
