/*
 * Supplies the two pages of the share panel's ViewPager, each a SharePlatformFragment, and sends
 * every platform click from either page to one listener held by the adapter.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.share;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.garnetor.goal.mvp.common.widget.listener.ValueCallback2;

public class ShareFragmentAdapter extends FragmentPagerAdapter {

    ValueCallback2 listener;

    public ShareFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setListener(ValueCallback2 listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        SharePlatformFragment f;
        // Even positions get page 0 and odd ones page 1; with a getCount of 2, that yields exactly
        // one page of each kind.
        if (position % 2 == 0) {
            f = SharePlatformFragment.getInstance(0);
        } else {
            f = SharePlatformFragment.getInstance(1);
        }
        // The bridge reads listener only when a click happens, so setListener may be called before
        // or after the pages are built.
        f.setListener(new AdapterListenerBridge(this));
        return f;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
