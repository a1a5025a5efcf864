/*
 * Serves MeFragment's fragments list to a pager, reading both the page count and each page from
 * that list on every call, so the list must hold its pages before the pager asks.
 */
package cn.garnetor.goal.mvp.mine.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MeFragmentPagerAdapter extends FragmentPagerAdapter {
    private final MeFragment fragment;

    MeFragmentPagerAdapter(MeFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment manager asks for a page here only when it has no fragment for that position
        // yet; position runs from 0 to size minus one.
        return fragment.fragments.get(position);
    }
}
