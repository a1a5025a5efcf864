/*
 * When run, sets MeFragment's balance TextView to the me_wallet format string filled with the
 * stored balance text; because it touches a view, it belongs on the UI thread.
 */
package cn.garnetor.goal.mvp.mine.ui.fragment;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

class BalanceTextUpdater implements Runnable {
    private final MeFragment fragment;
    private final String balanceContent;

    BalanceTextUpdater(MeFragment fragment, String balanceContent) {
        this.fragment = fragment;
        this.balanceContent = balanceContent;
    }

    @Override
    public void run() {
        fragment.meTvBalanceContent.setText(String.format(ResourceUtils.getString(fragment.mContext,R.string.me_wallet),balanceContent));
    }
}
