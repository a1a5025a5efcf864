/*
 * Handles taps on the preset amount items. It stores the holder, marks the tapped position
 * selected, and refreshes that row and its neighbours. It then copies the item text into
 * pendingAmount and money and sets the preset and custom-entry flags, depending on whether the
 * item is the "188元" entry.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.View;

import cn.garnetor.goal.mvp.target.ui.activity.adapter.Adapter_SetMoney;

class PriceItemClickListener implements Adapter_SetMoney.SetMoneyItemClickListener {
    final SetMoneyActivity setMoneyActivity;

    PriceItemClickListener(SetMoneyActivity SetMoneyActivity) {
        this.setMoneyActivity = SetMoneyActivity;
    }

    @Override
    public void onItemClick(View v, Adapter_SetMoney.RlvHolder holder, int pos) {
        this.setMoneyActivity.holder = holder;
        // This is an exact string match; any other item text takes the else branch, which also
        // calls setFlag(false) and sets customMoneyEntered to true.
        if (this.setMoneyActivity.moneyList.get(pos).equals("188元")) {
            this.setMoneyActivity.moneyAdapter.setSelectedPosition(pos);
            // selectedPosition is read back from the adapter rather than copied from pos, so it
            // follows whatever the adapter stores.
            this.setMoneyActivity.selectedPosition = this.setMoneyActivity.moneyAdapter.getSelectedPosition();
            this.setMoneyActivity.moneyAdapter.notifyItemChanged(this.setMoneyActivity.selectedPosition);
            // Adjacent rows are refreshed so they redraw too: for pos 2, rows 2, 3 and 1 are
            // notified; for pos 0, only rows 0 and 1.
            this.setMoneyActivity.moneyAdapter.notifyItemChanged(this.setMoneyActivity.selectedPosition + 1);
            if (this.setMoneyActivity.selectedPosition >= 1) {
                this.setMoneyActivity.moneyAdapter.notifyItemChanged(this.setMoneyActivity.selectedPosition - 1);
            }
            // The amount is the item text at the selected index; for example, tapping the "188元"
            // row puts that exact string into both pendingAmount and money.
            this.setMoneyActivity.pendingAmount = this.setMoneyActivity.moneyList.get(this.setMoneyActivity.selectedPosition);
            this.setMoneyActivity.money = this.setMoneyActivity.pendingAmount;
            this.setMoneyActivity.hasPresetMoney = true;
            // Choosing the "188元" item clears the custom-entry flag; PriceTextWatcher also has a
            // path that clears it when the field empties.
            this.setMoneyActivity.customMoneyEntered = false;
        } else {
            this.setMoneyActivity.moneyAdapter.setSelectedPosition(pos);
            this.setMoneyActivity.selectedPosition = this.setMoneyActivity.moneyAdapter.getSelectedPosition();
            this.setMoneyActivity.moneyAdapter.notifyItemChanged(this.setMoneyActivity.selectedPosition);
            this.setMoneyActivity.moneyAdapter.notifyItemChanged(this.setMoneyActivity.selectedPosition + 1);
            if (this.setMoneyActivity.selectedPosition >= 1) {
                this.setMoneyActivity.moneyAdapter.notifyItemChanged(this.setMoneyActivity.selectedPosition - 1);
            }
            this.setMoneyActivity.pendingAmount = this.setMoneyActivity.moneyList.get(this.setMoneyActivity.selectedPosition);
            this.setMoneyActivity.money = this.setMoneyActivity.pendingAmount;
            this.setMoneyActivity.hasPresetMoney = true;
            this.setMoneyActivity.moneyAdapter.setFlag(false);
            this.setMoneyActivity.customMoneyEntered = true;
            this.setMoneyActivity.money = this.setMoneyActivity.pendingAmount;
        }
        // After either branch, the same selection and notifications run again with the same pos,
        // so every tap ends with pos selected and hasPresetMoney true.
        this.setMoneyActivity.moneyAdapter.setSelectedPosition(pos);
        this.setMoneyActivity.selectedPosition = this.setMoneyActivity.moneyAdapter.getSelectedPosition();
        this.setMoneyActivity.moneyAdapter.notifyItemChanged(this.setMoneyActivity.selectedPosition);
        this.setMoneyActivity.moneyAdapter.notifyItemChanged(this.setMoneyActivity.selectedPosition + 1);
        if (this.setMoneyActivity.selectedPosition >= 1) {
            this.setMoneyActivity.moneyAdapter.notifyItemChanged(this.setMoneyActivity.selectedPosition - 1);
        }
        this.setMoneyActivity.hasPresetMoney = true;
    }
}
