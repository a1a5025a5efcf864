package cn.garnetor.goal.mvp.common.utils.display;

import android.app.Activity;
import android.view.View;

import cn.garnetor.goal.app.ActivityLifecycleCallbacksImpl;
import cn.garnetor.goal.mvp.login.ui.activity.LoginActivity;

import java.util.List;

/**
 * Starts LoginActivity with mode 1, whichever view was clicked. The view was made with the
 * application context, so the screen on top starts it.
 */
final class LoginClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        List<Activity> activities = ActivityLifecycleCallbacksImpl.getActivities();
        LoginActivity.startLoginWithMode(activities.get(activities.size() - 1), 1);
    }
}
