/*
 * Handles a click on the holder's item at the position fixed at construction.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
  final int position;
  final PageViewHolder holder;

  ItemClickListener(PageViewHolder pageViewHolder, int pos) {
    this.holder = pageViewHolder;
    this.position = pos;
  }

  @Override // android.view.View.OnClickListener
  public void onClick(View view) {
    // Finishing comes first, so the item's own listener, if it has one, runs afterward.
    if (this.holder.items.get(this.position).finishOnClick) {
      this.holder.finish();
    }
    if (this.holder.items.get(this.position).clickListener != null) {
      this.holder.items.get(this.position).clickListener.onClick(this.holder.context, view);
    }
  }
}
