/*
 * Holds the binding and the MessageActivity passed in at construction, and sends each click that
 * ButterKnife's DebouncingOnClickListener lets through to that activity's onClick with the clicked
 * view.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageActivityClickListener extends DebouncingOnClickListener {
  final /* synthetic */ MessageActivity_ViewBinding this$0;
  final /* synthetic */ MessageActivity val$target;

  MessageActivityClickListener(MessageActivity_ViewBinding this$0, MessageActivity messageActivity) {
    this.this$0 = this$0;
    this.val$target = messageActivity;
  }

  @Override
  public void doClick(View view) {
    this.val$target.onClick(view);
  }
}
