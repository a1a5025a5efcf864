package cn.garnetor.goal.app.rx;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Finds fragments a FragmentManager holds, e.g. the ones it restored after a restart.
 */
public class FragmentUtils {

    public static Fragment findFragment(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }
}
