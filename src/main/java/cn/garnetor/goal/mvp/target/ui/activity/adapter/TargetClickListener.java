/*
 * Selects a goal-category row on click and redraws the rows. It then reports the chosen position
 * to the adapter's selectionListener, which must already be set.
 */
package cn.garnetor.goal.mvp.target.ui.activity.adapter;

import android.view.View;

class TargetClickListener implements View.OnClickListener{
    final Adapter_Target adapter;
    final int position;

    TargetClickListener(Adapter_Target adapterTarget, int i) {
        this.adapter = adapterTarget;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyItemChanged(this.adapter.selectedPosition);
        // For a click at position 3 this refreshes rows 3 and 4, then row 2 below.
        this.adapter.notifyItemChanged(this.adapter.selectedPosition + 1);
        // The guard skips the row above at position 0, where it would be -1.
        if (this.adapter.selectedPosition >= 1) {
            this.adapter.notifyItemChanged(this.adapter.selectedPosition - 1);
        }
        // The full refresh also redraws the previously selected row when it is not next to the new
        // one, so its highlight is cleared.
        this.adapter.notifyDataSetChanged();
        this.adapter.selectionListener.onItemSelected(this.position);
    }
}
