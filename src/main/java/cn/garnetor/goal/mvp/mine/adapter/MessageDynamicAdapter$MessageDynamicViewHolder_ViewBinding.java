/*
 * Binds the three text views of a MessageDynamicAdapter row holder by id in the constructor, and
 * sets them back to null in unbind, which can be called only once.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;

public class MessageDynamicAdapter$MessageDynamicViewHolder_ViewBinding implements Unbinder {
  private MessageDynamicAdapter.MessageDynamicViewHolder target;

  @UiThread
  public MessageDynamicAdapter$MessageDynamicViewHolder_ViewBinding(
      MessageDynamicAdapter.MessageDynamicViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks the id or the view found there is not
    // a TextView.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_message_dynamic, "field 'mTvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.dynamic_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.dynamic_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any second unbind fail with IllegalStateException.
    MessageDynamicAdapter.MessageDynamicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
