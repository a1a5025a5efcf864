/*
 * Wires YPageWebviewActivity's views by id after the base binding has run. It fills the toolbar,
 * WebView, progress bar and loading layout fields, and routes clicks on the back, close and
 * right-text views to the activity's onClick through debouncing listeners. unbind reverses this by
 * nulling the fields and removing the listeners, and it may be called only once.
 */
package cn.garnetor.goal.mvp.webview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;

import com.tencent.smtt.sdk.WebView;

public class YPageWebviewActivity_ViewBinding extends BasePageActivity_ViewBinding {
  /**
   * Held only until unbind; its null value also marks that unbind has already run.
   */
  private YPageWebviewActivity target;

  /**
   * Kept so unbind can remove the click listeners set on these views.
   */
  private View toolbarBackView;
  private View toolbarOutView;
  private View toolbarRightView;

  @UiThread
  public YPageWebviewActivity_ViewBinding(YPageWebviewActivity target) {
    // Binds against the window's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YPageWebviewActivity_ViewBinding(final YPageWebviewActivity target, View source) {
    super(target, source);

    this.target = target;

    // The findRequired calls throw IllegalStateException naming the field when the layout lacks
    // the id, so each of these views must exist in the layout.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_out, "field 'toolbarRight' and method 'onClick'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_out, "field 'toolbarRight'", RelativeLayout.class);
    toolbarOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wvResumeDetail = Utils.findRequiredViewAsType(source, R.id.wv_resume_detail, "field 'wvResumeDetail'", WebView.class);
    target.pbResumeDetail = Utils.findRequiredViewAsType(source, R.id.pb_resume_detail, "field 'pbResumeDetail'", ProgressBar.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    // tv_toolbar_right only gets a click listener; no field holds it.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "method 'onClick'");
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YPageWebviewActivity target = this.target;
    // A second unbind throws; target is cleared first so that this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.toolbarBack = null;
    target.toolbarRight = null;
    target.wvResumeDetail = null;
    target.pbResumeDetail = null;
    target.ll_loading = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarOutView.setOnClickListener(null);
    toolbarOutView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
