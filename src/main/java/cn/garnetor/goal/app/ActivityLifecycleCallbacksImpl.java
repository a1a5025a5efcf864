/*
 * Keeps one list of the activities in the process, in creation order: each created activity is
 * logged and appended, each destroyed one logged and removed, and the other callbacks do nothing.
 * The list is static, so every instance and every caller of getActivities shares the same live
 * list, and constructing any instance empties it.
 */
package cn.garnetor.goal.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

/**
 * 绑定在Application的Activity生命周期上, 记录正在运行的Activity
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    /**
     * Static and shared by every instance; an activity stays referenced here until
     * onActivityDestroyed removes it.
     */
    private static final List<Activity> activities = new ArrayList<>();

    /** A new application starts with no activity running. */
    public ActivityLifecycleCallbacksImpl() {
        activities.clear();
    }

    /** The running activities, oldest first; read on the main thread. */
    public static List<Activity> getActivities() {
        return activities;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.log(activity + " - onActivityCreated");
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.log(activity + " - onActivityDestroyed");
        activities.remove(activity);
    }
}
