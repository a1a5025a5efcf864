/*
 * Click forwarder for MessageActivity that extends DebouncingOnClickListener, which filters rapid
 * repeat taps, then calls the stored activity's onClick with whatever view was clicked.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageActivityClickListener3 extends DebouncingOnClickListener {
  final /* synthetic */ MessageActivity_ViewBinding this$0;
  final /* synthetic */ MessageActivity val$target;

  MessageActivityClickListener3(MessageActivity_ViewBinding this$0, MessageActivity messageActivity) {
    this.this$0 = this$0;
    this.val$target = messageActivity;
  }

  @Override
  public void doClick(View view) {
    this.val$target.onClick(view);
  }
}
