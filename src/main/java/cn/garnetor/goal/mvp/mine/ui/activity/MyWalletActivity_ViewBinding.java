/*
 * Binds the wallet RecyclerView into MyWalletActivity and releases it again. The one-argument
 * constructor searches the window's decor view; unbind clears the field before the base class
 * unbinds, and a second unbind throws IllegalStateException.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;

public class MyWalletActivity_ViewBinding extends BasePageActivity_ViewBinding {
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws when the layout has no my_wallet_recycle view of type RecyclerView, so the field is
    // never left null after binding.
    target.myWalletRecycle = Utils.findRequiredViewAsType(source, R.id.my_wallet_recycle, "field 'myWalletRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWalletRecycle = null;

    super.unbind();
  }
}
