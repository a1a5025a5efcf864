/*
 * Wires a MessageAssistantAdapter row holder to its views: the constructor looks up six views in
 * the row and stores them in the holder's fields, and unbind later sets those same fields back to
 * null. The constructor has to run before unbind, and unbind works only once per binding.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;

public class MessageAssistantAdapter$MessageAssistantViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private MessageAssistantAdapter.MessageAssistantViewHolder target;

  @UiThread
  public MessageAssistantAdapter$MessageAssistantViewHolder_ViewBinding(
      MessageAssistantAdapter.MessageAssistantViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is not in the row or
    // the view is not of the requested class, so a layout lacking any of these six ids cannot be
    // bound.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_message_dynamic, "field 'mTvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.dynamic_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.dynamic_content, "field 'mTvContent'", TextView.class);
    target.mImg_TuBiao = Utils.findRequiredViewAsType(source, R.id.img_tubiao, "field 'mImg_TuBiao'", ImageView.class);
    target.mLinUrl = Utils.findRequiredViewAsType(source, R.id.lin_url, "field 'mLinUrl'", LinearLayout.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views are released, so a second call throws instead of
    // touching the holder again.
    MessageAssistantAdapter.MessageAssistantViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mImg_TuBiao = null;
    target.mLinUrl = null;
    target.subTitle = null;
  }
}
