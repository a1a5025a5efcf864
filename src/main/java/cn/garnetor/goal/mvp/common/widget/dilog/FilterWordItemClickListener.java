/*
 * Dismisses the DislikeDialog on any item tap, then, when a dislikeListener is set, passes it the
 * tapped FilterWord.
 */
package cn.garnetor.goal.mvp.common.widget.dilog;

import android.view.View;
import android.widget.AdapterView;

import com.bytedance.sdk.openadsdk.FilterWord;

class FilterWordItemClickListener implements AdapterView.OnItemClickListener {
    final DislikeDialog dislikeDialog;

    FilterWordItemClickListener(DislikeDialog dislikeDialog) {
        this.dislikeDialog = dislikeDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissal comes first, so the dialog closes even when no listener is set.
        dislikeDialog.dismiss();
        if (dislikeDialog.dislikeListener != null) {
            FilterWord wd = null;
            try {
                // If the lookup or cast fails, wd stays null and the listener is still called with
                // null.
                wd = (FilterWord) parent.getAdapter().getItem(position);
            } catch (Throwable throwable) {
            }
            dislikeDialog.dislikeListener.onFilterWordSelected(wd);
        }
    }
}
