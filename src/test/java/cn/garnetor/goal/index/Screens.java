package cn.garnetor.goal.index;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;


import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.RuntimeEnvironment.getApplication;

/** Test helpers: the screens the app starts, and what a screen shows. */
public final class Screens {
    private Screens() {
    }

    /** The launcher intent of the manifest, as the home screen sends it. */
    public static Intent launcher() {
        return getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
    }

    /** The activities started since the last call (system intents such as permission requests included). */
    public static List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        for (Intent i; (i = shadowOf(getApplication()).getNextStartedActivity()) != null; ) all.add(i);
        return all;
    }

    /** Builds the screen an intent names, the way the system would start it. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent);
        return controller.setup().get();
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
