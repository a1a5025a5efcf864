/*
 * Connects PageWebviewActivity's view fields to views found by id and routes toolbar back clicks
 * to its onClick. The constructor resolves every field at once through Utils, which throws when a
 * required id is missing or has the wrong type, quoting the field name in the message. unbind
 * reverses this by nulling each field and the click listener. A second unbind call throws
 * IllegalStateException because target is already cleared.
 */
package cn.garnetor.goal.mvp.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;

import com.tencent.smtt.sdk.WebView;

public class PageWebviewActivity_ViewBinding implements Unbinder {
  private PageWebviewActivity target;

  private View toolbarBackView;

  @UiThread
  public PageWebviewActivity_ViewBinding(PageWebviewActivity target) {
    // Uses the window's decor view as the root, so every id must appear somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageWebviewActivity_ViewBinding(final PageWebviewActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // The back view is kept in toolbarBackView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    toolbarBackView = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeats, before they reach
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wvResumeDetail = Utils.findRequiredViewAsType(source, R.id.wv_resume_detail, "field 'wvResumeDetail'", WebView.class);
    target.pbResumeDetail = Utils.findRequiredViewAsType(source, R.id.pb_resume_detail, "field 'pbResumeDetail'", ProgressBar.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.toolbarBack = null;
    target.wvResumeDetail = null;
    target.pbResumeDetail = null;
    target.ll_loading = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
