/*
 * Click listener that passes every click on its view to tryWithdraw on the MyWalletActivity it was
 * built with.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

class MyWalletBackListener implements View.OnClickListener {
    final MyWalletActivity activity;

    MyWalletBackListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tryWithdraw();
    }
}
