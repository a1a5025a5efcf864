/*
 * Binds a MessagePrivateAdapter row holder to its views. The constructor looks up an image, three
 * text views and one untyped view, and stores them in the holder's fields. unbind sets those
 * fields back to null and works only once.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;

public class MessagePrivateAdapter$MessagePrivateViewHodler_ViewBinding implements Unbinder {
  private MessagePrivateAdapter.MessagePrivateViewHodler target;

  @UiThread
  public MessagePrivateAdapter$MessagePrivateViewHodler_ViewBinding(
      MessagePrivateAdapter.MessagePrivateViewHodler target, View source) {
    this.target = target;

    target.mMessageImg = Utils.findRequiredViewAsType(source, R.id.message_img, "field 'mMessageImg'", ImageView.class);
    target.mMessageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'mMessageTitle'", TextView.class);
    target.mMessageSubTitle = Utils.findRequiredViewAsType(source, R.id.message_subtitle, "field 'mMessageSubTitle'", TextView.class);
    target.mMessageTvTime = Utils.findRequiredViewAsType(source, R.id.message_tv_time, "field 'mMessageTvTime'", TextView.class);
    // findRequiredView only checks that the id exists and keeps the result as a plain View, so any
    // kind of view under that id is accepted.
    target.mReadCiycleTipe = Utils.findRequiredView(source, R.id.red_ciycle_tips, "field 'mReadCiycleTipe'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second call throws IllegalStateException instead
    // of running again.
    MessagePrivateAdapter.MessagePrivateViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageImg = null;
    target.mMessageTitle = null;
    target.mMessageSubTitle = null;
    target.mMessageTvTime = null;
    target.mReadCiycleTipe = null;
  }
}
