/*
 * Keeps the history tab count of a LookFragment in step with count changes, updating mResultData
 * when present and the second entry of numTexts, then refreshing the navigator.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

class LookHistoryCountUpdater implements LookCurrentFragment.CountListener {
    private final LookFragment lookFragment;

    LookHistoryCountUpdater(LookFragment lookFragment) {
        this.lookFragment = lookFragment;
    }

    @Override
    public void onCountChanged(int count) {
        if (lookFragment.mResultData != null) {
            // A count of -1 means one item fewer: the stored count drops by one, e.g. 7 becomes 6,
            // instead of being set to -1.
            if (count == -1) {
                //特殊处理
                lookFragment.mResultData.setHistory_num(lookFragment.mResultData.getHistory_num() - 1);
            } else {
                lookFragment.mResultData.setHistory_num(count);
            }
            lookFragment.numTexts.set(1, lookFragment.mResultData.getHistory_num() + "");
        } else {
            // Without result data there is no stored count to subtract from, so -1 leaves the
            // label unchanged.
            if (count != -1) {
                lookFragment.numTexts.set(1, count + "");
            }
        }
        if (lookFragment.navigator != null) {
            lookFragment.navigator.notifyDataSetChanged();
        }
    }
}
