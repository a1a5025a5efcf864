package cn.garnetor.goal.find;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.mvp.find.ui.fragment.RecommendFragment;
import cn.garnetor.goal.mvp.index.activity.MainActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the Find tests: the Find tab as MainActivity shows it, views by id and text. */
abstract class FindTestBase extends AppTestBase {

    /** MainActivity on the Find tab (type 1 leaves the centre tab, which has no page, so Find shows), its feed answered. */
    static FragmentActivity openFind() {
        FragmentActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("fragmnet_type", 1)).setup().get();
        waitFor(() -> {
            try {
                RecommendFragment page = fragment(a, RecommendFragment.class);
                RecyclerView list = view(page, R.id.find_recyclerview);
                return list.getAdapter().getItemCount() > 2 || view(page, R.id.ll_no_net).getVisibility() == View.VISIBLE;
            } catch (AssertionError | NullPointerException e) {
                return false;
            }
        });
        settle();
        return a;
    }

    /** Runs the main looper until actual() gives the expected value (answers may take a while), then asserts it. */
    static <T> void await(T expected, Supplier<T> actual) {
        long end = System.currentTimeMillis() + 9_000;
        idle();
        waitFor(() -> expected.equals(actual.get()) || System.currentTimeMillis() > end);
        assertEquals(expected, actual.get());
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static void later(Duration d) {
        shadowOf(getMainLooper()).idleFor(d);
        settle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        List<Fragment> all = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i)) && all.get(i).isAdded()) return (T) all.get(i);
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(Fragment f, int id) {
        return (T) f.getView().findViewById(id);
    }

    /** The visible TextView showing exactly this text under root, or null. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** The list row (direct child of the list) showing this text, scrolled into view. */
    static View row(RecyclerView list, String text) {
        list.scrollBy(0, -100000);
        for (int k = 0; k < 30; k++, list.scrollBy(0, list.getHeight() / 2))
            for (int i = 0; i < list.getChildCount(); i++)
                if (text(list.getChildAt(i), text) != null) return list.getChildAt(i);
        throw new AssertionError("no row " + text);
    }

    static String label(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) throw new AssertionError("nothing started");
        return i;
    }

    static String target(Intent i) {
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Scrolls to the list's end; its footer asks for the next page a second later. */
    static void loadMore(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        later(Duration.ofSeconds(1));
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

}
