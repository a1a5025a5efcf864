/*
 * Every setter only stores its value; build() does the work. It creates one weighted tab per text,
 * adds every fragment hidden under the tag TAG plus its index (or reuses the one the manager
 * already holds under that tag), then selects the default tab. selectTab maps the tab position to
 * a fragment index through fragmentIndex, shows that fragment, hides the rest and recolours every
 * tab. After a middle tab without fragment, tab positions run one ahead of fragment indexes.
 */
package cn.garnetor.goal.app.easynavigation.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.garnetor.goal.R;

/**
 * Bottom tab bar over a fragment container. Each tab shows an icon and a text; the fragments go
 * to the tabs in order, and when there is one fragment fewer than tabs the middle tab has none:
 * tapping it only tells the OnTabClickListener. A listener returning true keeps the tab from
 * being selected. Set everything, then build().
 */
public class EasyNavigationBar extends LinearLayout {
    /**
     * Tag prefix: fragment i gets the tag easy_navigation_i, the key by which build finds
     * fragments the manager restored.
     */
    private static final String TAG = "easy_navigation_";
    private final LinearLayout tabLayout;
    private String[] tabTexts = new String[0];
    private int[] normalIcons = new int[0];
    private int[] selectedIcons = new int[0];
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * A tab position, not a fragment index; only setDefaultTab sets it, only build reads it, and
     * selectTab leaves it unchanged.
     */
    private int selectPosition;
    private int iconSize;
    private OnTabClickListener onTabClickListener;

    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.easy_navigation_bar, this);
        tabLayout = findViewById(R.id.easy_navigation_tabs);
        // Default icon edge of 24dp in px; it only affects tabs made by a later build, so
        // setIconSize must come before build.
        iconSize = dp(24);
    }

    public EasyNavigationBar setTabTexts(String[] tabTexts) {
        this.tabTexts = tabTexts;
        return this;
    }

    public EasyNavigationBar setNormalIcons(int[] normalIcons) {
        this.normalIcons = normalIcons;
        return this;
    }

    public EasyNavigationBar setSelectedIcons(int[] selectedIcons) {
        this.selectedIcons = selectedIcons;
        return this;
    }

    public EasyNavigationBar setFragments(List<Fragment> fragments) {
        // Copied, so that build replacing entries with restored fragments leaves the caller's list
        // unchanged.
        this.fragments = new ArrayList<>(fragments);
        return this;
    }

    public EasyNavigationBar setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * The tab selected by build(); a tab without fragment gives the first tab instead.
     */
    public EasyNavigationBar setDefaultTab(int position) {
        selectPosition = position;
        return this;
    }

    public EasyNavigationBar setSelectPosition(int position) {
        return setDefaultTab(position);
    }

    /**
     * Icon edge in px.
     */
    public EasyNavigationBar setIconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    public EasyNavigationBar build() {
        // Drops the tabs of an earlier build before making new ones.
        tabLayout.removeAllViews();
        for (int i = 0; i < tabTexts.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(5), 0, dp(5));
            // Child 0 is the icon and child 1 the text; selectTab finds both by these indexes.
            tab.addView(new ImageView(getContext()), new LayoutParams(iconSize, iconSize));
            TextView text = new TextView(getContext());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            text.setText(tabTexts[i]);
            // A null or empty text hides the view, but it still stays at child 1.
            text.setVisibility(tabTexts[i] == null || tabTexts[i].isEmpty() ? GONE : VISIBLE);
            tab.addView(text);
            int position = i;
            tab.setOnClickListener(v -> {
                if (onTabClickListener == null || !onTabClickListener.onTabClickEvent(v, position)) {
                    selectTab(position);
                }
            });
            // Width 0 with weight 1 makes all tabs share the bar's width equally.
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // fragments the manager restored after a restart take the place of the new ones; every
        // tab's fragment is added (hidden) at once, so that each tab page loads with the bar
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                // For example, a fragment tagged easy_navigation_2 that the manager kept across a
                // restart replaces fragments[2], so the new instance is never added and no
                // duplicate is stacked in the container.
                Fragment restored = fragmentManager.findFragmentByTag(TAG + i);
                if (restored != null) {
                    fragments.set(i, restored);
                } else {
                    transaction.add(R.id.easy_navigation_container, fragments.get(i), TAG + i);
                }
                // Every fragment starts hidden; selectTab then shows exactly one.
                transaction.hide(fragments.get(i));
            }
            // Committed synchronously, so that the show and hide in selectTab below act on
            // fragments already added; allowing state loss keeps the commit from throwing after
            // the state is saved.
            transaction.commitNowAllowingStateLoss();
        }
        // A negative index means the default tab has no fragment or is out of range, so tab 0 is
        // selected instead.
        selectTab(fragmentIndex(selectPosition) < 0 ? 0 : selectPosition);
        return this;
    }

    /**
     * Shows the tab's fragment and marks the tab; a tab without fragment is left alone.
     */
    public void selectTab(int position) {
        int index = fragmentIndex(position);
        // Without a manager nothing happens at all, so the tab colours stay unchanged as well.
        if (index < 0 || fragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabLayout.getChildAt(i);
            // Icons are indexed by tab position; a tab past the end of the array keeps its current
            // image.
            int[] icons = i == position ? selectedIcons : normalIcons;
            if (i < icons.length) {
                ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            }
            ((TextView) tab.getChildAt(1)).setTextColor(i == position ? 0xFF0091FF : 0xFF999999);
        }
    }

    private int fragmentIndex(int position) {
        // Example: with 5 tabs and 4 fragments, middle = 2, so positions 0 and 1 give 0 and 1,
        // position 2 gives -1, and positions 3 and 4 give 2 and 3. When there are at least as many
        // fragments as tabs, middle = -1 and a position is its own index.
        int middle = fragments.size() < tabTexts.length ? tabTexts.length / 2 : -1;
        int index = middle >= 0 && position > middle ? position - 1 : position;
        // Also -1 for a negative position or one past the last fragment.
        return position == middle || index < 0 || index >= fragments.size() ? -1 : index;
    }

    private int dp(float value) {
        // The cast truncates: 5dp at density 2.75 is 13.75, which gives 13 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
