/*
 * Opens a fixed web page with an empty title in PageWebviewActivity whenever its view is clicked.
 * The activity is started from the adapter's context.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

class RulesClickListener implements View.OnClickListener {
    final LookMoneyAdapter adapter;
    RulesClickListener(LookMoneyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        PageWebviewActivity.start(adapter.mContext, "",
                       "https://app.example/h5/qinmiduguize.html");
    }
}
