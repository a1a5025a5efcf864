/*
 * Hands a ViewPager a fixed list of fragments through FragmentStatePagerAdapter, returning the
 * fragment at each index and a count of 0 when the list is null.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FindViewPageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public FindViewPageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        // The caller's list replaces the default empty one and is kept by reference.
        this.fragments = fragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0 ;
    }
}
