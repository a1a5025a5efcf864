/*
 * Static helpers that reach resources, dimensions, an MD5 hex digest, the app's component and the
 * list of running activities, each from whatever context is at hand. The activity helpers read
 * ActivityLifecycleCallbacksImpl.getActivities to start an activity or finish activities. The many
 * same-result methods give the screens alternative names for these calls.
 */
package cn.garnetor.goal.app.rx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import cn.garnetor.goal.app.ActivityLifecycleCallbacksImpl;
import cn.garnetor.goal.mvp.common.utils.TextHelper;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.base.App;

/**
 * Resources, the running activities and the framework's app component, reached from any context.
 */
public class ResourceUtils {

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static String getAppName(Context context, int id) {
        return getString(context, id);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /** A dimension in pixels. */
    public static int getDimen(Context context, int id) {
        // Truncates instead of rounding: 10.7px becomes 10.
        return (int) getDimension(context, id);
    }

    public static float getDimens(Context context, int id) {
        return getDimension(context, id);
    }

    public static float getDimension(Context context, int id) {
        return context.getResources().getDimension(id);
    }

    public static int dp2px(Context context, float dp) {
        return TextHelper.dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        // Gives the same result as dp2px.
        return TextHelper.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The MD5 of the text, as 32 lower-case hex digits. */
    public static String digest(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The signum 1 keeps a digest whose first byte is 0x80 or above positive. The %032x
            // zero-pads a digest that begins with zero bytes back to 32 digits.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a standard algorithm the platform provides, so this wraps a checked exception
            // that is not expected here.
            throw new IllegalStateException(e);
        }
    }

    /** The framework's app component, held by the application. */
    public static a_2 obtainAppComponentFromContext(Context context) {
        // Throws ClassCastException if the application object is not an App.
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    /**
     * This and the six methods below all return the same object as obtainAppComponentFromContext.
     */
    public static a_2 obtainAppComponent(Context context) { return obtainAppComponentFromContext(context); }

    public static a_2 getAppComponent(Context context) { return obtainAppComponentFromContext(context); }

    public static a_2 getRepositoryManager(Context context) { return obtainAppComponentFromContext(context); }

    public static a_2 obtainRepositoryManager(Context context) { return obtainAppComponentFromContext(context); }

    public static a_2 getRxManager(Context context) { return obtainAppComponentFromContext(context); }

    public static a_2 getModel(Context context) { return obtainAppComponentFromContext(context); }

    public static a_2 getMineModel(Context context) { return obtainAppComponentFromContext(context); }


    public static void startActivity(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        // A context that is not an activity has no task to start into, so the intent asks for a
        // new task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Starts the activity from the top running one, on the main thread; with none running there is nothing to show it over. */
    public static void startActivity(Class<?> activityClass) {
        // Posting lets this be called from any thread; the list is read only when the runnable
        // runs.
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Activity> activities = ActivityLifecycleCallbacksImpl.getActivities();
            // The last activity in the list is used as the one to start from.
            if (!activities.isEmpty()) startActivity(activities.get(activities.size() - 1), activityClass);
        });
    }

    /** Finishes every running activity of the class. */
    public static void killActivity(Class<?> activityClass) {
        // Iterates over a copy, so the loop does not depend on the list staying unchanged while
        // activities finish.
        for (Activity activity : new ArrayList<>(ActivityLifecycleCallbacksImpl.getActivities())) {
            // Matches the exact class, so subclasses are left running.
            if (activity.getClass() == activityClass) activity.finish();
        }
    }

    public static void finishActivity(Class<?> activityClass) {
        killActivity(activityClass);
    }

    /** Finishes every running activity. */
    public static void exitApp() {
        for (Activity activity : new ArrayList<>(ActivityLifecycleCallbacksImpl.getActivities())) activity.finish();
    }
}
