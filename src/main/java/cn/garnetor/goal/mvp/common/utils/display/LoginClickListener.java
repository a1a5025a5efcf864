package cn.garnetor.goal.mvp.common.utils.display;

import android.view.View;

import cn.garnetor.goal.mvp.login.ui.activity.LoginActivity;

/**
 * Starts LoginActivity with mode 1, whichever view was clicked.
 */
final class LoginClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        LoginActivity.startWithMode(1);
    }
}
