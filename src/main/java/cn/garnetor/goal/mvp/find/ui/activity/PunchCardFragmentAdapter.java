/*
 * Pages a view pager over PunchCardDetailsActivity's fragments list. Both methods read the list
 * live on each call, so it must hold its pages before the pager asks. FragmentPagerAdapter calls
 * getItem only for positions it has not yet added.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages come straight from activity.fragments: 0 comments, 1 praises.
 */
class PunchCardFragmentAdapter extends FragmentPagerAdapter {
    private final PunchCardDetailsActivity activity;

    PunchCardFragmentAdapter(PunchCardDetailsActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }
}
