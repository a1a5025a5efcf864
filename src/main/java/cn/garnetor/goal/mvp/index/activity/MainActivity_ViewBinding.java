/*
 * Fills MainActivity's four view fields by looking up their ids under a root view, and clears them
 * again in unbind.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.easynavigation.view.EasyNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has the wrong type.
    target.lineView = Utils.findRequiredView(source, R.id.title_line, "field 'lineView'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ymj_title, "field 'mTitle'", Toolbar.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", EasyNavigationBar.class);
    target.mMianView = Utils.findRequiredViewAsType(source, R.id.rl_mian, "field 'mMianView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineView = null;
    target.mTitle = null;
    target.navigationBar = null;
    target.mMianView = null;
  }
}
