/*
 * Receives the MessageActivity binding and its target, and forwards every debounced click to the
 * target's onClick, so repeated quick taps reach the activity only once.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageActivityClickListener2 extends DebouncingOnClickListener {
  final /* synthetic */ MessageActivity_ViewBinding this$0;
  final /* synthetic */ MessageActivity val$target;

  MessageActivityClickListener2(MessageActivity_ViewBinding this$0, MessageActivity messageActivity) {
    this.this$0 = this$0;
    this.val$target = messageActivity;
  }

  @Override
  public void doClick(View view) {
    this.val$target.onClick(view);
  }
}
