/*
 * Forwards a click on a price row to the adapter's itemClickListener, passing the clicked view,
 * the holder as an RlvHolder and the position read at click time.
 */
package cn.garnetor.goal.mvp.target.ui.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SetMoneyClickListener implements View.OnClickListener {
    final Adapter_SetMoney adapter;
    final RecyclerView.ViewHolder holder;

    SetMoneyClickListener(Adapter_SetMoney adapterSetMoney, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapterSetMoney;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the row is being removed,
        // and the listener receives that value unchanged.
        this.adapter.itemClickListener.onItemClick(view, (Adapter_SetMoney.RlvHolder) this.holder, this.holder.getAdapterPosition());
    }
}
