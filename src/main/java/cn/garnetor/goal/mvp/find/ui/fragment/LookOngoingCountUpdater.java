/*
 * Keeps the ongoing tab count of a LookFragment in step with count changes, updating mResultData
 * when present and the first entry of numTexts, then refreshing the navigator.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

class LookOngoingCountUpdater implements LookCurrentFragment.CountListener {
    private final LookFragment lookFragment;

    LookOngoingCountUpdater(LookFragment lookFragment) {
        this.lookFragment = lookFragment;
    }

    @Override
    public void onCountChanged(int count) {
        if (lookFragment.mResultData != null) {
            // A count of -1 decrements the stored ongoing count by one instead of storing -1.
            if (count == -1) {
                //特殊处理
                lookFragment.mResultData.setOngoing_num(lookFragment.mResultData.getOngoing_num() - 1);
            } else {
                lookFragment.mResultData.setOngoing_num(count);
            }
            // The label shows count over attention limit, e.g. 4 with a limit of 30 gives "4/30".
            lookFragment.numTexts.set(0, lookFragment.mResultData.getOngoing_num() + "/" + lookFragment.mResultData.getAttention_limit());
        } else {
            if (count != -1) {
                // Without result data the label uses a fixed 30 as the limit, and -1 leaves it
                // unchanged.
                lookFragment.numTexts.set(0, count + "/30");
            }
        }
        if (lookFragment.navigator != null) {
            lookFragment.navigator.notifyDataSetChanged();
        }
    }
}
